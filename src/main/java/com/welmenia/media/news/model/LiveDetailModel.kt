/*
 * Holds the details of one live broadcast and lets them travel between Android components through
 * a Parcel. The secondary constructor reads fields in exactly the order writeToParcel writes them,
 * so both must change together. Booleans are stored as 1 or 0. Each nullable Int and the nested
 * LinkInfo are preceded by a 1/0 presence flag. A few computed properties turn raw fields into
 * flags and pick cover images.
 */
package com.welmenia.media.news.model

import android.os.Parcel
import android.os.Parcelable

/**
 * LiveDetailModel
 * 直播详情的响应数据模型
 */
data class LiveDetailModel(
    val id: String, // 主键id
    val title: String, // 标题
    val description: String?, // 描述
    val stream: String?, // 媒体流状态
    val startTime: String?, // 开始时间
    val liveStatus: String?, // 直播状态
    val groupId: String?, // 分组id : 为媒体组
    val groupImageUrl: String?, // 媒体组头像
    val groupIsFans: Boolean, // 是否关注媒体组
    val groupName: String?, // 媒体组名称
    val userName: String?, // 创建者名称
    val headImage: String?, // 创建者头像
    val isAppointment: Boolean, // 是否预约
    val isComment: Boolean, // 是否允许评论
    val viewCount: String?, // 观看人数
    val picWordTopImage: String?, // 图文直播直播头图
    val isPicWordLive: Int?, // 是否是图文直播
    val defaultPage: Int?, // 图文直播在app中默认详情TAB页
    val playbackVideoUrl: String?, // 回放视频地址
    val subscribeVideoUrl: String?, // 直播下流地址
    val listImages: List<String>?, // 直播图片
    val shareImageUrl: String?, // 分享图片地址
    val shareTitle: String?, // 分享标题
    val shareUrl: String?, // 分享路径
    val shareDescription: String?, // 分享描述
    val liveForm: Int?, // 直播形式 1 横版 2 竖版
    val placeholderUrl: String?, // 未开播状态图片地址
    val backgroundUrl: String?, // 直播背景图片地址
    val showAudience: Boolean, // 是否显示观看人数
    val showLiveStreamingRoom: Boolean, // 是否显示直播页面
    val showChatRoom: Boolean, // 是否显示聊天室
    val showMoreLive: Boolean, // 是否显示精选直播
    val enableExternalLink: Boolean, // 是否开启直播插链
    val externalLinkImage: String?, // 直播插链入口图标
    val externalLinkName: String?, // 直播插链入口文字
    val linkInfo: LinkInfo?, // 直播插链跳转信息
    val tenantName: String?, // 直播组织名称
    val tenantLogo: String?, // 直播组织Logo
    val livePassword: String?, //直播访问密码
    val isEncryption: Boolean // 是否启动直播密码访问
) : Parcelable {

    // An empty string counts the same as null, so groupId "" gives false.
    val isMediaGroup: Boolean get() = !groupId.isNullOrEmpty()

    // Only the exact value 1 gives true; null, 0 or any other number gives false.
    val isGraphic: Boolean get() = isPicWordLive == 1

    // Going by the liveForm field comment, 2 means vertical; null, 1 or any other value gives
    // false.
    val isVertical: Boolean get() = liveForm == 2

    // Both conditions must hold. An enabled link with a null or empty externalLinkImage gives
    // false.
    val isShowLink: Boolean get() = enableExternalLink && !externalLinkImage.isNullOrEmpty()


    // Calling orEmpty() first means the !! is reached only when listImages is non-null and
    // non-empty. A null or empty list gives null.
    val minImageUrl: String?
        get() = if (listImages.orEmpty().isNotEmpty()) {
            listImages!![0]
        } else {
            null
        }

    // Needs at least two images. For a one-item list, minImageUrl returns element 0 while this
    // returns null.
    val bigImageUrl: String?
        get() = if (listImages.orEmpty().size > 1) {
            listImages!![1]
        } else {
            null
        }

    // Reads values in the same sequence writeToParcel wrote them. id and title are asserted
    // non-null to match their types. For a nullable Int, a flag is read first, and the value is
    // read only when the flag is non-zero. For example, isPicWordLive = 1 was written as 1 then 1,
    // while null was written as a single 0.
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else LinkInfo.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        ) {
    }


    // The write order here is the wire format. A new field must be written at the same position it
    // is read in the Parcel constructor, or every later value shifts.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(stream)
        parcel.writeString(startTime)
        parcel.writeString(liveStatus)
        parcel.writeString(groupId)
        parcel.writeString(groupImageUrl)
        parcel.writeInt(if (groupIsFans) 1 else 0)
        parcel.writeString(groupName)
        parcel.writeString(userName)
        parcel.writeString(headImage)
        parcel.writeInt(if (isAppointment) 1 else 0)
        parcel.writeInt(if (isComment) 1 else 0)
        parcel.writeString(viewCount)
        parcel.writeString(picWordTopImage)
        // The presence flag lets null be told apart from any real Int value. A null takes one
        // slot; a value takes two.
        if (isPicWordLive == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(isPicWordLive)
        }
        if (defaultPage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(defaultPage)
        }
        parcel.writeString(playbackVideoUrl)
        parcel.writeString(subscribeVideoUrl)
        // This pairs with createStringArrayList on the read side, which restores a null list as
        // null.
        parcel.writeStringList(listImages)
        parcel.writeString(shareImageUrl)
        parcel.writeString(shareTitle)
        parcel.writeString(shareUrl)
        parcel.writeString(shareDescription)
        if (liveForm == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(liveForm)
        }
        parcel.writeString(placeholderUrl)
        parcel.writeString(backgroundUrl)
        parcel.writeInt(if (showAudience) 1 else 0)
        parcel.writeInt(if (showLiveStreamingRoom) 1 else 0)
        parcel.writeInt(if (showChatRoom) 1 else 0)
        parcel.writeInt(if (showMoreLive) 1 else 0)
        parcel.writeInt(if (enableExternalLink) 1 else 0)
        parcel.writeString(externalLinkImage)
        parcel.writeString(externalLinkName)
        // When linkInfo is present, its four strings are written inline right after the flag. The
        // outer constructor reads them back through LinkInfo.CREATOR.
        if (linkInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            linkInfo.writeToParcel(parcel, flags)
        }
        parcel.writeString(tenantName)
        parcel.writeString(tenantLogo)
        parcel.writeString(livePassword)
        // This is the last value written. It matches the final readInt in the Parcel constructor.
        parcel.writeInt(if (isEncryption) 1 else 0)
    }

    // Returns 0 because no file descriptors are written into the Parcel.
    override fun describeContents(): Int {
        return 0
    }

    // Four nullable strings that are read and written in the same order. An absent value
    // round-trips as null.
    data class LinkInfo(
        val jumpContentType: String?,
        val jumpType: String?,
        val jumpUrl: String?,
        val jumpId: String?
    ) : Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(jumpContentType)
            parcel.writeString(jumpType)
            parcel.writeString(jumpUrl)
            parcel.writeString(jumpId)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Naming the companion CREATOR exposes it as the static field that Android uses to rebuild
         * LinkInfo from a Parcel.
         */
        companion object CREATOR : Parcelable.Creator<LinkInfo> {
            override fun createFromParcel(parcel: Parcel): LinkInfo {
                return LinkInfo(parcel)
            }

            override fun newArray(size: Int): Array<LinkInfo?> {
                return arrayOfNulls(size)
            }
        }

    }

    // Android looks up this static CREATOR to rebuild LiveDetailModel instances, and newArray
    // sizes the arrays for parcelled arrays.
    companion object CREATOR : Parcelable.Creator<LiveDetailModel> {
        override fun createFromParcel(parcel: Parcel): LiveDetailModel {
            return LiveDetailModel(parcel)
        }

        override fun newArray(size: Int): Array<LiveDetailModel?> {
            return arrayOfNulls(size)
        }
    }
}
