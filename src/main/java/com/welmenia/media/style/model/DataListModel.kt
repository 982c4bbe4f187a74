/*
 * Models one feed item as Gson parses it from JSON. A single flat shape covers article, video,
 * live, headline, group and advertisement fields. Views read the raw fields together with derived
 * getters, which turn numeric or string codes into booleans and layout numbers and pick images
 * from the list by fixed position. Instances pass between Android components through the
 * hand-written writeToParcel and Creator.createFromParcel pair, which must read every field in
 * exactly the order it was written. Nested newsList and contentList items go through the same pair
 * recursively.
 */
package com.welmenia.media.style.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welmenia.media.extensions.toText
import com.welmenia.media.style.R
import java.io.Serializable

/**
 * All properties sit in the primary constructor, so the generated equals, hashCode and copy cover
 * every one of them. That includes mutable flags such as isLike, isCollect and isChoose, so
 * changing one after the item is put in a hash-based set or map changes its hash. The
 * SerializedName alternates let Gson accept either spelling of a key; for example, both likeCount
 * and likesCount fill likesCount. Only lastItem and firstItem have defaults.
 */
data class DataListModel(
    var lastItem: Boolean = false,
    var firstItem: Boolean = false,


    /* ==== 1. 公共部分参数 ==== */
    val title: String?,  //标题
    val relatedColumnName: String?, //相关栏目
    val author: String?, //作者
    val publishTime: String?,    //发布时间

    val hotCount: String?,      //热度
    var pageViewsCount: String?,    //浏览量

    val styleType: String?,      // 样式code
    /* ==== END - 公共部分参数 ==== */

    //点赞-----------统计
    @SerializedName(value = "likeCount", alternate = ["likesCount"])
    var likesCount: String?,      //点赞量
    var shareCount: String?,      //分享量
    @SerializedName(value = "commentCount", alternate = ["commentsCount"])
    var commentsCount: String?,   //评论量

    val topSort: Int,  //顶部排序，值<0是置顶内容
    val videoDuration: String?, //视频时长
    /* ==== 2. 图片部分 ==== */
    @SerializedName("imgs")
    val images: List<ImageUrlModel>?,   //图片
    @SerializedName(value = "checkedimgs", alternate = ["checkedImgs"])
    val checkedImages: List<ImageUrlModel>?,//选中的icon图片
    @SerializedName(value = "uncheckedimgs", alternate = ["uncheckedImgs"])
    val uncheckedImages: List<ImageUrlModel>?,//未选中的icon图片
    /* ==== END - 图片部分 ==== */

    /*直播专用字段*/
    val liveStatus: String?,//直播状态
    val mediaUrl: String?,

    val nodeComponentContentId: String?,
    val content: String?,//内容
    val labelTitle: String?,//标签名称
    val label: String?,
    val labelId: String?,

    //用户信息
    val userName: String?,//昵称
    val userId: String?,//用户id
    val userHeaderImage: String?,//头像地址

    val createTime: String?,//发布时间
    val location: String?,//发布地点

    val shotImageUrl: String?,

    val videoUrl: String?,

    val horizontalOrVertical: String?, //是否竖图（1--竖图，2--横图）

    val accessoryList: List<AccList>?,

    val shareInfo: ShareInfo?,

    val attribution: String?,

    val coverUrl: String?,

    val avatar: String?,

    /*头条专用字段*/
    val nodeComponentId: String?,    //专题id
    val mictopType: String?,//样式
    val displayMode: String?,//显示方式

    /* ==== 3. 跳转部分 ==== */
    //跳转类型
    var jumpType: String?,
    //跳转id
    @SerializedName(value = "jumpId", alternate = ["id"])
    var jumpId: String?,
    var jumpUrl: String?,
    //跳转内容类型
    var jumpContentType: String?,
    var shareDescription: String?,
    var shareImageUrl: String?,
    var shareTitle: String?,
    var shareUrl: String?,
    /* ==== END - 跳转部分 ==== */

    val isAdvertisement: Boolean,   // 是否为广告
    val form: Int?,
    val advertisementSource: Int?,   //广告来源
    val advertisementPlatform: Int?, //广告平台
    val postionId: String?,
    val channelId: String?,

    /*领域独有字段*/
    var groupName: String?,
    var groupIsFans: Boolean,
    var groupId: String?,
    var groupImageUrl: String?,
    var groupRemark: String?,

    /*是否收藏 0-未收藏 1-收藏过*/
    var isCollect: Int,
    var collectCount: String?,

    var isComment: Int,//是否允许评论 0-否 1-可以

    var isLike: Int?, //是否赞过
    val newsList: ArrayList<DataListModel>?, //新闻列表
    val liveStream: String?, //直播流地址
    val layerImg: String?,
    val publishName: String?,
    @Expose
    var isChoose: Boolean,  //是否选中
    val showStatus: Int?,
    val canLike: Int?,//是否可以点赞 0-不可用 1-可以
    val isPicWordLive: Int?,//是否图文直播 0=视频1=图文
    val checkStatus: Int,//审核状态
    val handleStatus: Int?,//处理状态
    val handleTime: String?,//处理时间
    val batchCode: String?,//批次code
    val isHot: Int?,

    val url: String?, //路由url

    val scrollAnimation: Int?,   //滚动动画

    val contentList: ArrayList<DataListModel>?,   //内容列表

    val playbackVideoUrl: String?,
    val subscribeVideoUrl: String?,

    val tags: List<String>?,// 标签

    val isAnonymous: Int?
) : Parcelable, Serializable {


    /*1- 通用公共方法*/
    /* 是否允许评论 */
    fun isComment(): Boolean = isComment == 1

    // Reads the 0/1 collect code; any value other than 1, such as 0 or 2, counts as not collected.
    val isCollected: Boolean
        get() = isCollect == 1

    // Stores the flag back into the integer isCollect, so the change is carried by writeToParcel
    // and by data-class equality.
    fun setCollected(isCollected: Boolean) {
        this.isCollect = if (isCollected) 1 else 0
    }

    // Boolean view over the nullable isLike: null and 0 both read as false, and only 1 reads as
    // true.
    var isLiked: Boolean
        get() = isLike == 1
        set(value) {
            // Setting always leaves isLike non-null, so a later parcel writes the presence flag 1
            // followed by 1 or 0.
            isLike = if (value) 1 else 0
        }

    /* 是否匿名 */
    fun isNotAnonymous(): Boolean = isAnonymous == 0

    /*是否是领域文章*/
    val isMediaGroupForHeadline: Boolean get() = !groupId.isNullOrEmpty()

    /*是否为置顶内容*/
    val isTop: Boolean get() = topSort < 0

    /*获取头条样式*/
    val headlinesType: Int get() {
        // A missing or unparseable mictopType falls back to 1: "3" gives 3, while null or "a"
        // gives 1.
        return mictopType?.toIntOrNull() ?: 1
    }

    /*2- 公共方法*/

    /*缩略图 图1 */
    val minImageUrl: String? get() {
        // Images are picked by fixed index, so the server's order decides their meaning. With
        // three images, minImageUrl, bigImageUrl and firstMultiImageUrl get items 0 to 2, and the
        // next two getters return null. A null or short list gives null rather than throwing.
        return images?.getOrNull(0)?.url
    }

    /*大图 图2 */
    val bigImageUrl: String? get() {
        // Index 1; null whenever fewer than two images are present.
        return images?.getOrNull(1)?.url
    }

    /*三图 图3 */
    val firstMultiImageUrl: String? get() {
        return images?.getOrNull(2)?.url
    }

    /*三图 图4 */
    val secondMultiImageUrl: String? get() {
        return images?.getOrNull(3)?.url
    }

    /*三图 图5 */
    val threeMultiImageUrl: String? get() {
        // Index 4 is the last fixed slot; images beyond the fifth are reached only through
        // headlinesImages.
        return images?.getOrNull(4)?.url
    }

    /*头条列表 全部图片 */
    val headlinesImages: List<String> get() {
        // Maps every image, in order, through url(); a null list yields an empty list, so callers
        // never see null here.
        return images?.map { it.url() } ?: emptyList()
    }

    // Same mapping over the attachments; orEmpty turns a null accessoryList into an empty list.
    val accessoryUrls: List<String> get() = accessoryList?.map { it.url() }.orEmpty()

    /*附件第一张图 */
    val singleImageUrl: String? get() {
        // Built on accessoryUrls, so it is null both when accessoryList is null and when it is
        // empty.
        return accessoryUrls.getOrNull(0)
    }


    /*平台属性*/
    val attr: String get() = attribution ?: (toText(R.string.str_unknown_text))

    /*是否可以点赞 false：不可点赞 true：可点赞 */
    val isCanLike: Boolean
        get() = canLike == null || canLike != 0

    /*是否是图文直播 */
    fun isGraphic(): Boolean {
        // Only 1 counts as picture-and-text live; null, 0 or any other value returns false.
        return isPicWordLive == 1
    }

    /* 平台模板的缩略图类型
     * displayMode==2 平台大图模板，==1平台小图模板
     */
    val commonThumbDisplayMode: Int get() {
        // The two constants are local to the getter. displayMode "2" maps to 2, while "1", null or
        // any other string maps to 1.
        val RCV_STYLE_TYPE_SMALL = 1
        val RCV_STYLE_TYPE_LARGE = 2
        return when (displayMode) {
            "1" -> RCV_STYLE_TYPE_SMALL
            "2" -> RCV_STYLE_TYPE_LARGE
            else -> RCV_STYLE_TYPE_SMALL
        }
    }

    /*
     * 图文直播左上图标 图1 */
    val topMessageIcon: String? get() {
        // Reads the same slot as minImageUrl, index 0 of images, so both always return the same
        // value.
        return images?.getOrNull(0)?.url
    }

    /*
    * 栏目 icon 是否显示，选中/未选中图片都存在时显示 */
    val isIconVisible: Boolean get() {
        // Both lists must be non-empty, and each first entry must carry a non-empty url. For
        // example, checkedImages with one url and an empty uncheckedImages gives false. The smart
        // cast after each isNullOrEmpty check lets the following getOrNull call skip the safe call
        // on the list.
        return !checkedImages.isNullOrEmpty() &&
                !checkedImages.getOrNull(0)?.url.isNullOrEmpty() &&
                !uncheckedImages.isNullOrEmpty() &&
                !uncheckedImages.getOrNull(0)?.url.isNullOrEmpty()
    }

    /*栏目 icon 图片，选中/未选中 */
    fun getImageUrl(isSelected: Boolean): String? {
        // Only the first entry of each list is used, and null comes back when that list is null or
        // empty; isIconVisible checks these same two entries.
        return if (isSelected) {
            checkedImages?.getOrNull(0)?.url
        } else {
            uncheckedImages?.getOrNull(0)?.url
        }
    }

    /*栏目 icon 图片宽，选中/未选中，无法解析时为 -1 */
    fun getImageWidth(isSelected: Boolean): Int {
        return if (isSelected) {
            // width is parsed as an integer string: "48" gives 48, while "48px", a missing entry
            // or a null width all give -1.
            checkedImages?.getOrNull(0)?.width?.toIntOrNull() ?: -1
        } else {
            uncheckedImages?.getOrNull(0)?.width?.toIntOrNull() ?: -1
        }
    }

    /*
     * 栏目 icon 图片高，选中/未选中，无法解析时为 -1
     */
    fun getImageHeight(isSelected: Boolean): Int {
        // Same rules as getImageWidth applied to height, so -1 marks any size that could not be
        // read.
        return if (isSelected) {
            checkedImages?.getOrNull(0)?.height?.toIntOrNull() ?: -1
        } else {
            uncheckedImages?.getOrNull(0)?.height?.toIntOrNull() ?: -1
        }

    }

    /* 平台缩略图类型：horizontalOrVertical 为 "2" 时为小图，其余为大图 */
    val platformThumbDisplayMode: Int get() {
        // "1" and null both give 2 (large), and only "2" gives 1 (small). The return inside a
        // branch ends the getter just as the else value does.
        val RCV_STYLE_TYPE_SMALL = 1
        val RCV_STYLE_TYPE_LARGE = 2
        return when (horizontalOrVertical) {
            "1" -> return RCV_STYLE_TYPE_LARGE
            "2" -> return RCV_STYLE_TYPE_SMALL
            else -> RCV_STYLE_TYPE_LARGE
        }

    }

    /*
     * 平台的模板类型
     */
    val platformItemType: Int get() {
        // Branches are tested top to bottom: a non-empty videoUrl gives 1 regardless of
        // attachments. One attachment gives 2 when platformThumbDisplayMode is 2 and 3 when
        // it is 1; two or more give 5; no attachments and no video fall through to 4.
        return when {
            !videoUrl.isNullOrEmpty() -> 1
            // With exactly one attachment, platformThumbDisplayMode only ever returns 1 or 2,
            // so one of this line and the next always matches.
            !accessoryList.isNullOrEmpty() && accessoryList.size == 1 && platformThumbDisplayMode == 2 -> 2
            !accessoryList.isNullOrEmpty() && accessoryList.size == 1 && platformThumbDisplayMode == 1 -> 3
            !accessoryList.isNullOrEmpty() && accessoryList.size > 1 -> 5
            else -> 4
        }
    }

    // Alias of form with its type inferred as Int?, so a missing form gives null.
    val adType get() = form

    // True only when advertisementSource is 2 and advertisementPlatform is 1; either being null
    // gives false.
    val isReportAd: Boolean
        get() = advertisementSource == 2 && advertisementPlatform == 1

    // Returns 0 to report no special objects, such as file descriptors, in the flattened data.
    override fun describeContents(): Int = 0

    // Writes fields in constructor order, using three encodings that createFromParcel mirrors.
    // Booleans go out as 1 or 0. Nullable Ints and objects get a presence int: 0 for null, or 1
    // followed by the value. Lists get presence, then size, then each element. Any field added,
    // removed or reordered here must change the reader in the same place, or every later read is
    // shifted.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // run makes dest the receiver, so the bare write calls go to dest while property names
        // still resolve to this item.
        dest.run {
            writeInt(if (lastItem) 1 else 0)
            writeInt(if (firstItem) 1 else 0)
            writeString(title)
            writeString(relatedColumnName)
            writeString(author)
            writeString(publishTime)
            writeString(hotCount)
            writeString(pageViewsCount)
            writeString(styleType)
            writeString(likesCount)
            writeString(shareCount)
            writeString(commentsCount)
            // Non-null Ints such as topSort, isCollect, isComment and checkStatus are written
            // bare, without the presence flag used for nullable ones.
            writeInt(topSort)
            writeString(videoDuration)
            // Example: images null writes just 0; two images write 1, 2, then both entries, so the
            // reader knows how many to rebuild.
            if (images == null)
                writeInt(0)
            else {
                writeInt(1)
                writeInt(images.size)
                images.forEach { it.writeToParcel(dest, flags) }
            }
            if (checkedImages == null)
                writeInt(0)
            else {
                writeInt(1)
                writeInt(checkedImages.size)
                checkedImages.forEach { it.writeToParcel(dest, flags) }
            }
            if (uncheckedImages == null)
                writeInt(0)
            else {
                writeInt(1)
                writeInt(uncheckedImages.size)
                uncheckedImages.forEach { it.writeToParcel(dest, flags) }
            }
            writeString(liveStatus)
            writeString(mediaUrl)
            writeString(nodeComponentContentId)
            writeString(content)
            writeString(labelTitle)
            writeString(label)
            writeString(labelId)
            writeString(userName)
            writeString(userId)
            writeString(userHeaderImage)
            writeString(createTime)
            writeString(location)
            writeString(shotImageUrl)
            writeString(videoUrl)
            writeString(horizontalOrVertical)
            // Attachments use the same presence, size and elements layout as the image lists.
            if (accessoryList == null) writeInt(0) else {
                writeInt(1)
                writeInt(accessoryList.size)
                accessoryList.forEach { it.writeToParcel(dest, flags) }
            }
            // A single object gets only the presence flag before its own fields.
            if (shareInfo == null) writeInt(0) else {
                writeInt(1)
                shareInfo.writeToParcel(dest, flags)
            }
            writeString(attribution)
            writeString(coverUrl)
            writeString(avatar)
            writeString(nodeComponentId)
            writeString(mictopType)
            writeString(displayMode)
            writeString(jumpType)
            writeString(jumpId)
            writeString(jumpUrl)
            writeString(jumpContentType)
            writeString(shareDescription)
            writeString(shareImageUrl)
            writeString(shareTitle)
            writeString(shareUrl)
            writeInt(if (isAdvertisement) 1 else 0)
            // A form of 0 writes 1 then 0, which the reader keeps apart from null because the flag
            // comes first.
            if (form == null) writeInt(0) else {
                writeInt(1)
                writeInt(form)
            }
            if (advertisementSource == null) writeInt(0) else {
                writeInt(1)
                writeInt(advertisementSource)
            }
            if (advertisementPlatform == null) writeInt(0) else {
                writeInt(1)
                writeInt(advertisementPlatform)
            }
            writeString(postionId)
            writeString(channelId)
            writeString(groupName)
            writeInt(if (groupIsFans) 1 else 0)
            writeString(groupId)
            writeString(groupImageUrl)
            writeString(groupRemark)
            writeInt(isCollect)
            writeString(collectCount)
            writeInt(isComment)
            // isLike is mutable, so it is read once into a local
            val isLike = this@DataListModel.isLike
            if (isLike == null) writeInt(0) else {
                writeInt(1)
                writeInt(isLike)
            }
            // Each nested item is written by calling this same method on it, so a tree of newsList
            // and contentList items is flattened depth first into this parcel.
            if (newsList == null) writeInt(0) else {
                writeInt(1)
                writeInt(newsList.size)
                newsList.forEach { it.writeToParcel(dest, flags) }
            }
            writeString(liveStream)
            writeString(layerImg)
            writeString(publishName)
            writeInt(if (isChoose) 1 else 0)
            if (showStatus == null) writeInt(0) else {
                writeInt(1)
                writeInt(showStatus)
            }
            if (canLike == null) writeInt(0) else {
                writeInt(1)
                writeInt(canLike)
            }
            if (isPicWordLive == null) writeInt(0) else {
                writeInt(1)
                writeInt(isPicWordLive)
            }
            writeInt(checkStatus)
            if (handleStatus == null) writeInt(0) else {
                writeInt(1)
                writeInt(handleStatus)
            }
            writeString(handleTime)
            writeString(batchCode)
            if (isHot == null) writeInt(0) else {
                writeInt(1)
                writeInt(isHot)
            }
            writeString(url)
            if (scrollAnimation == null) writeInt(0) else {
                writeInt(1)
                writeInt(scrollAnimation)
            }
            if (contentList == null) writeInt(0) else {
                writeInt(1)
                writeInt(contentList.size)
                contentList.forEach { it.writeToParcel(dest, flags) }
            }
            writeString(playbackVideoUrl)
            writeString(subscribeVideoUrl)
            // writeStringList carries null in its own length encoding, so tags needs no presence
            // flag; createStringArrayList reads it back.
            writeStringList(tags)
            if (isAnonymous == null) writeInt(0) else {
                writeInt(1)
                writeInt(isAnonymous)
            }
        }
    }

    // Reads values into locals strictly in the order writeToParcel wrote them. It then builds the
    // item with named arguments, so constructor order does not matter at that step.
    class Creator : Parcelable.Creator<DataListModel> {
        override fun createFromParcel(parcel: Parcel): DataListModel {
            // Any non-zero int reads as true, matching the 1 written for true.
            val lastItem = parcel.readInt() != 0
            val firstItem = parcel.readInt() != 0
            val title = parcel.readString()
            val relatedColumnName = parcel.readString()
            val author = parcel.readString()
            val publishTime = parcel.readString()
            val hotCount = parcel.readString()
            val pageViewsCount = parcel.readString()
            val styleType = parcel.readString()
            val likesCount = parcel.readString()
            val shareCount = parcel.readString()
            val commentsCount = parcel.readString()
            val topSort = parcel.readInt()
            val videoDuration = parcel.readString()
            // Reads the presence flag, then the count, and rebuilds that many images through
            // ImageUrlModel.CREATOR; ArrayList(count) presizes to that count.
            val images = if (parcel.readInt() == 0) null else {
                val count = parcel.readInt()
                ArrayList<ImageUrlModel>(count).apply {
                    repeat(count) { add(ImageUrlModel.CREATOR.createFromParcel(parcel)) }
                }
            }
            val checkedImages = if (parcel.readInt() == 0) null else {
                val count = parcel.readInt()
                ArrayList<ImageUrlModel>(count).apply {
                    repeat(count) { add(ImageUrlModel.CREATOR.createFromParcel(parcel)) }
                }
            }
            val uncheckedImages =
                if (parcel.readInt() == 0) null else {
                    val count = parcel.readInt()
                    ArrayList<ImageUrlModel>(count).apply {
                        repeat(count) { add(ImageUrlModel.CREATOR.createFromParcel(parcel)) }
                    }
                }
            val liveStatus = parcel.readString()
            val mediaUrl = parcel.readString()
            val nodeComponentContentId = parcel.readString()
            val content = parcel.readString()
            val labelTitle = parcel.readString()
            val label = parcel.readString()
            val labelId = parcel.readString()
            val userName = parcel.readString()
            val userId = parcel.readString()
            val userHeaderImage = parcel.readString()
            val createTime = parcel.readString()
            val location = parcel.readString()
            val shotImageUrl = parcel.readString()
            val videoUrl = parcel.readString()
            val horizontalOrVertical = parcel.readString()
            val accessoryList =
                if (parcel.readInt() == 0) null else {
                    val count = parcel.readInt()
                    ArrayList<AccList>(count).apply {
                        repeat(count) { add(AccList.CREATOR.createFromParcel(parcel)) }
                    }
                }
            // ShareInfo.CREATOR must consume exactly what ShareInfo.writeToParcel produced, or
            // every field after it is misread.
            val shareInfo =
                if (parcel.readInt() == 0) null else ShareInfo.CREATOR.createFromParcel(parcel)
            val attribution = parcel.readString()
            val coverUrl = parcel.readString()
            val avatar = parcel.readString()
            val nodeComponentId = parcel.readString()
            val mictopType = parcel.readString()
            val displayMode = parcel.readString()
            val jumpType = parcel.readString()
            val jumpId = parcel.readString()
            val jumpUrl = parcel.readString()
            val jumpContentType = parcel.readString()
            val shareDescription = parcel.readString()
            val shareImageUrl = parcel.readString()
            val shareTitle = parcel.readString()
            val shareUrl = parcel.readString()
            val isAdvertisement = parcel.readInt() != 0
            // The flag is read first, and the value only when the flag was non-zero; with form
            // null, the next int read is advertisementSource's flag.
            val form = if (parcel.readInt() == 0) null else parcel.readInt()
            val advertisementSource = if (parcel.readInt() == 0) null else parcel.readInt()
            val advertisementPlatform = if (parcel.readInt() == 0) null else parcel.readInt()
            val postionId = parcel.readString()
            val channelId = parcel.readString()
            val groupName = parcel.readString()
            val groupIsFans = parcel.readInt() != 0
            val groupId = parcel.readString()
            val groupImageUrl = parcel.readString()
            val groupRemark = parcel.readString()
            val isCollect = parcel.readInt()
            val collectCount = parcel.readString()
            val isComment = parcel.readInt()
            // isLike comes back null only when the writer saw null; once isLiked has been set, it
            // is always 0 or 1.
            val isLike = if (parcel.readInt() == 0) null else parcel.readInt()
            // Recursion through DataListModel.CREATOR rebuilds nested items, each consuming its
            // own full field block before the next begins.
            val newsList = if (parcel.readInt() == 0) null else {
                val count = parcel.readInt()
                ArrayList<DataListModel>(count).apply {
                    repeat(count) { add(DataListModel.CREATOR.createFromParcel(parcel)) }
                }
            }
            val liveStream = parcel.readString()
            val layerImg = parcel.readString()
            val publishName = parcel.readString()
            val isChoose = parcel.readInt() != 0
            val showStatus = if (parcel.readInt() == 0) null else parcel.readInt()
            val canLike = if (parcel.readInt() == 0) null else parcel.readInt()
            val isPicWordLive = if (parcel.readInt() == 0) null else parcel.readInt()
            val checkStatus = parcel.readInt()
            val handleStatus = if (parcel.readInt() == 0) null else parcel.readInt()
            val handleTime = parcel.readString()
            val batchCode = parcel.readString()
            val isHot = if (parcel.readInt() == 0) null else parcel.readInt()
            val url = parcel.readString()
            val scrollAnimation = if (parcel.readInt() == 0) null else parcel.readInt()
            val contentList = if (parcel.readInt() == 0) null else {
                val count = parcel.readInt()
                ArrayList<DataListModel>(count).apply {
                    // CREATOR here resolves to the companion field, the same creator newsList
                    // uses.
                    repeat(count) { add(CREATOR.createFromParcel(parcel)) }
                }
            }
            val playbackVideoUrl = parcel.readString()
            val subscribeVideoUrl = parcel.readString()
            // Returns null when the writer passed a null tags list.
            val tags = parcel.createStringArrayList()
            val isAnonymous = if (parcel.readInt() == 0) null else parcel.readInt()
            return DataListModel(
                lastItem = lastItem,
                firstItem = firstItem,
                title = title,
                relatedColumnName = relatedColumnName,
                author = author,
                publishTime = publishTime,
                hotCount = hotCount,
                pageViewsCount = pageViewsCount,
                styleType = styleType,
                likesCount = likesCount,
                shareCount = shareCount,
                commentsCount = commentsCount,
                topSort = topSort,
                videoDuration = videoDuration,
                images = images,
                checkedImages = checkedImages,
                uncheckedImages = uncheckedImages,
                liveStatus = liveStatus,
                mediaUrl = mediaUrl,
                nodeComponentContentId = nodeComponentContentId,
                content = content,
                labelTitle = labelTitle,
                label = label,
                labelId = labelId,
                userName = userName,
                userId = userId,
                userHeaderImage = userHeaderImage,
                createTime = createTime,
                location = location,
                shotImageUrl = shotImageUrl,
                videoUrl = videoUrl,
                horizontalOrVertical = horizontalOrVertical,
                accessoryList = accessoryList,
                shareInfo = shareInfo,
                attribution = attribution,
                coverUrl = coverUrl,
                avatar = avatar,
                nodeComponentId = nodeComponentId,
                mictopType = mictopType,
                displayMode = displayMode,
                jumpType = jumpType,
                jumpId = jumpId,
                jumpUrl = jumpUrl,
                jumpContentType = jumpContentType,
                shareDescription = shareDescription,
                shareImageUrl = shareImageUrl,
                shareTitle = shareTitle,
                shareUrl = shareUrl,
                isAdvertisement = isAdvertisement,
                form = form,
                advertisementSource = advertisementSource,
                advertisementPlatform = advertisementPlatform,
                postionId = postionId,
                channelId = channelId,
                groupName = groupName,
                groupIsFans = groupIsFans,
                groupId = groupId,
                groupImageUrl = groupImageUrl,
                groupRemark = groupRemark,
                isCollect = isCollect,
                collectCount = collectCount,
                isComment = isComment,
                isLike = isLike,
                newsList = newsList,
                liveStream = liveStream,
                layerImg = layerImg,
                publishName = publishName,
                isChoose = isChoose,
                showStatus = showStatus,
                canLike = canLike,
                isPicWordLive = isPicWordLive,
                checkStatus = checkStatus,
                handleStatus = handleStatus,
                handleTime = handleTime,
                batchCode = batchCode,
                isHot = isHot,
                url = url,
                scrollAnimation = scrollAnimation,
                contentList = contentList,
                playbackVideoUrl = playbackVideoUrl,
                subscribeVideoUrl = subscribeVideoUrl,
                tags = tags,
                isAnonymous = isAnonymous
            )
        }

        /**
         * Used by the framework for typed arrays; every slot starts null.
         */
        override fun newArray(size: Int): Array<DataListModel?> = arrayOfNulls(size)

    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field on DataListModel, which is where Android
         * looks for the creator when unparcelling by class.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<DataListModel> = Creator()
    }
}
