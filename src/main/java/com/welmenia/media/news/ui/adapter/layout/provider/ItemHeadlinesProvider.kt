/*
 * Binds one headline card in a component list: a header showing either a group or an author,
 * content text with an optional colored label, an interaction bar, and a media area chosen by the
 * headline type. convert fills the text and media, payloadInteract wires share, comment and like,
 * and payloadFollow fills the header. Each of these returns early when the item has no
 * singleModel, leaving the rest of the views as they were. Taps on the card, the comment action or
 * the expand link open detail screens through intro or startDetails, passing the column id and
 * name given to the constructor.
 */
package com.welmenia.media.news.ui.adapter.layout.provider

import android.graphics.Typeface
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.SpanUtils
import com.welmenia.media.adapter.BaseComponentItemProvider
import com.welmenia.media.expandabletextview.model.ExpandableStatusFix
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.getActivity
import com.welmenia.media.extensions.layoutParamsCompat
import com.welmenia.media.extensions.setPaddingEndCompat
import com.welmenia.media.extensions.setPaddingStartCompat
import com.welmenia.media.extensions.setRadius
import com.welmenia.media.extensions.singleImageSizeCompat
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toText
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.news.ui.comment
import com.welmenia.media.news.ui.intro
import com.welmenia.media.news.ui.like
import com.welmenia.media.news.ui.share
import com.welmenia.media.ninegridview.NineGridView
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.style.R
import com.welmenia.media.style.common.LazyInitializer
import com.welmenia.media.style.common.startDetails
import com.welmenia.media.style.databinding.AppCommonHeadlinesItemBinding
import com.welmenia.media.style.extensions.formatTime
import com.welmenia.media.style.extensions.itemDrawCardBg
import com.welmenia.media.style.extensions.preview
import com.welmenia.media.style.extensions.previewVideo
import com.welmenia.media.style.extensions.spannableViewClicked
import com.welmenia.media.style.extensions.spannableViewColor
import com.welmenia.media.style.extensions.videoCoverUrl
import com.welmenia.media.style.model.ComponentStyleModel
import com.welmenia.media.style.ui.adapter.NineGridImageAdapter
import com.welmenia.media.style.widget.gsyvideo.GSYVideo
import com.welmenia.media.style.widget.gsyvideo.helper.ItemVideoLifecycleHelper
import com.welmenia.media.theme.SkinTheme
import com.welmenia.media.utils.PathUtils

/**
 * The owner's lifecycle drives the video helper created in convert, and columnId and columnName
 * are forwarded to every intro and group detail navigation.
 */
class ItemHeadlinesProvider(
    private val owner: LifecycleOwner,
    private val columnId: String?,
    private val columnName: String?
) : BaseComponentItemProvider<ComponentStyleModel, AppCommonHeadlinesItemBinding>() {
    /**
     * These values are compared with singleModel.headlinesType; TEXT and any unknown value fall
     * into the else branch, which hides both media views.
     */
    companion object {
        const val TEXT = 1
        const val VIDEO = 2
        const val IMAGE_TEXT = 3
    }

    /**
     * Returns true for every item, so a headline card always takes the whole row instead of a
     * single span.
     */
    override fun isFullSpanItem(): Boolean = true

    override fun convert(
        binding: AppCommonHeadlinesItemBinding,
        position: Int,
        item: ComponentStyleModel
    ) {
        // These steps run before the singleModel check, so even an item without a model gets a
        // visible bar with 16dp insets on the share start and like end.
        binding.mediaInteractRoot.visibility = View.VISIBLE
        binding.mediaInteract.llShare.setPaddingStartCompat(16f.dp2px().toInt())
        binding.mediaInteract.llLike.setPaddingEndCompat(16f.dp2px().toInt())

        //typeface
        binding.mediaHeader.tvTime.setTypeface(binding.mediaHeader.tvTime.typeface, Typeface.BOLD)

        // Everything below reads singleModel, so a missing model stops binding here after the time
        // view is made bold.
        val singleModel = item.singleModel ?: return
        with(binding) {

            //头条时间
            binding.mediaHeader.tvTime.text = singleModel.publishTime?.formatTime()

            // SpanUtils colors the last appended segment, so only the label is tinted; labelTitle
            // "Sport" with content "Goal" gives "#Sport#Goal" with just "#Sport#" in the primary
            // color.
            val spanUtils = SpanUtils()
            spanUtils.run {
                if (!singleModel.labelTitle.isNullOrEmpty()) {
                    append("#${singleModel.labelTitle}#")
                    setForegroundColor(SkinTheme.colorPrimary())
                }
                // A null content is appended as an empty string, so a label-only headline still
                // builds a span.
                append(singleModel.content ?: "")
            }

            val text = spanUtils.create()
            // The cast throws ClassCastException unless the item type implements
            // ExpandableStatusFix.
            tvContent.bind(item as ExpandableStatusFix)
            tvContent.content = text
            tvContent.spannableViewColor()
            tvContent.spannableViewClicked()
            tvContent.expandString = toText(R.string.all_content)
            // The expand link opens the detail screen for jumpId rather than expanding the text in
            // place.
            tvContent.setExpandOrContractClickListener({
                startDetails(
                    tvContent.context,
                    "2",
                    "23",
                    jumpId = singleModel.jumpId,
                    jumpTitle = singleModel.content,
                    batchCode = singleModel.batchCode
                )
            }, false)

            // The card background and divider are drawn only when the tenant's uiStyle is 2; other
            // styles keep the layout's own background.
            if (MMKVTenantOwner.uiStyle == 2) {
                root.itemDrawCardBg(item, componentDivider)
            }

            //头条展示样式：视频，图文，纯文本
            when (singleModel.headlinesType) {
                // The grid is always hidden here, and the player is hidden too when mediaUrl is
                // null or empty, so a video headline without a URL shows text only.
                VIDEO -> {
                    videoPlayer.visibility =
                        if (singleModel.mediaUrl.isNullOrEmpty()) View.GONE else View.VISIBLE
                    nineGridView.visibility = View.GONE
                    if (!singleModel.mediaUrl.isNullOrEmpty()) {
                        // Display mode 2 picks the horizontal size; any other value, including
                        // null, picks the vertical one.
                        if (singleModel.commonThumbDisplayMode == 2) {
                            videoPlayer.layoutParamsCompat(LazyInitializer.viewSizeHorizontal)
                        } else {
                            videoPlayer.layoutParamsCompat(LazyInitializer.viewSizeVertical)
                        }

                        videoPlayer.setRadius(4f.dp2px())
                        // A new helper is built on every bind and tied to the owner's lifecycle
                        // under the headline's jumpId, the same tag set on the player.
                        ItemVideoLifecycleHelper(
                            id = singleModel.jumpId,
                            videoPlayer = videoPlayer
                        ).run {
                            bindLifecycle(owner.lifecycle)
                        }
                        videoPlayer.setPlayTag(singleModel.jumpId)

                        // The cover comes from mediaUrl, the play URL is resolved to an absolute
                        // path, and the adapter position is stored as the play position.
                        GSYVideo.initEmptyVideoPlayerWithBuilder(
                            context = context!!,
                            imageUrl = singleModel.mediaUrl?.videoCoverUrl(),
                            mode = singleModel.commonThumbDisplayMode,
                        ) {
                            setPlayTag(singleModel.jumpId)
                            setUrl(PathUtils.absolutePath(singleModel.mediaUrl))
                            setVideoTitle(singleModel.title)
                            setPlayPosition(position)
                        }.build(binding.videoPlayer)

                        // The video preview is attached only when the view's context resolves to
                        // an Activity; otherwise the player has no preview handler.
                        context?.getActivity()?.let {
                            videoPlayer.previewVideo(
                                it,
                                singleModel.mediaUrl!!.videoCoverUrl(),
                                singleModel.mediaUrl
                            )
                        }
                    }
                }
                // The grid draws headlinesImages, but single-image sizing reads the first entry of
                // the separate images list, so an empty images list leaves the size unchanged.
                IMAGE_TEXT -> {
                    nineGridView.visibility = View.VISIBLE
                    videoPlayer.visibility = View.GONE

                    val headlinesImages =
                        singleModel.headlinesImages
                    nineGridView.setAdapter(NineGridImageAdapter(context!!, headlinesImages))

                    singleModel.images?.getOrNull(0)?.let {
                        // Width equal to height counts as horizontal, so a 100x100 image gets the
                        // horizontal size.
                        if (it.getWidth() >= it.getHeight()) {
                            nineGridView.singleImageSizeCompat(LazyInitializer.viewSizeHorizontal)
                        } else {
                            nineGridView.singleImageSizeCompat(LazyInitializer.viewSizeVertical)
                        }
                    }

                    nineGridView.preview(context?.getActivity(), headlinesImages)
                }
                else -> {
                    nineGridView.visibility = View.GONE
                    videoPlayer.visibility = View.GONE
                }
            }
        }
    }

    /**
     * A card tap opens the headline intro with this column's id and name; nothing happens when
     * singleModel is null.
     */
    override fun onItemClick(itemView: View, position: Int, item: ComponentStyleModel) {
        item.singleModel?.let {
            it.intro(itemView.context, columnId, columnName)
        }
    }

    /**
     * Share and like both pass 23, the same code used in the expand link's startDetails call, and
     * the comment action opens the same intro as a card tap.
     */
    override fun payloadInteract(
        binding: AppCommonHeadlinesItemBinding,
        position: Int,
        item: ComponentStyleModel
    ) {
        val singleModel = item.singleModel ?: return
        with(binding) {
            //分享，点赞，评论
            mediaInteract.share(context!!, singleModel, 23)
            mediaInteract.comment(singleModel) {
                singleModel.intro(
                    context!!,
                    columnId,
                    columnName
                )
            }
            mediaInteract.like(context!!, singleModel, 23)
        }
    }

    /**
     * Fills the header from either the group or the author, depending on isMediaGroupForHeadline,
     * and makes both name and time bold.
     */
    override fun payloadFollow(
        binding: AppCommonHeadlinesItemBinding,
        position: Int,
        item: ComponentStyleModel
    ) {
        val singleModel = item.singleModel ?: return
        with(binding) {
            //头条数据的头部，关注隐藏
            binding.mediaHeader.tvName.setTypeface(
                binding.mediaHeader.tvName.typeface,
                Typeface.BOLD
            )
            binding.mediaHeader.tvTime.setTypeface(
                binding.mediaHeader.tvTime.typeface,
                Typeface.BOLD
            )
            if (singleModel.isMediaGroupForHeadline) {
                mediaHeader.tvName.text = singleModel.groupName
                //头像
                if (singleModel.groupImageUrl.isNullOrEmpty()) {
                    mediaHeader.ivHead.setImageResource(R.mipmap.pic_login_avatar_def)
                } else {
                    mediaHeader.ivHead.loadImage(
                        singleModel.groupImageUrl,
                        R.mipmap.pic_login_avatar_def,
                        R.mipmap.pic_login_avatar_def
                    )
                }

                // A throttled avatar click opens the group detail with code "24" and groupId,
                // passing the column info along.
                mediaHeader.ivHead.throttleClick {
                    startDetails(
                        it.context,
                        "2",
                        "24",
                        singleModel.groupId,
                        jumpTitle = singleModel.groupName,
                        columnId = columnId,
                        columnName = columnName, batchCode = singleModel.batchCode
                    )
                }
                // The follow button is hidden in both branches.
                mediaHeader.tvFocus.visibility = View.GONE
            } else {
                binding.mediaHeader.tvName.text = singleModel.author
                // Clearing the listener stops an author card from keeping the group avatar click
                // set in the other branch.
                mediaHeader.ivHead.setOnClickListener(null)
                if (singleModel.avatar.isNullOrEmpty()) {
                    // Like the group branch, this branch sets the image resource, so the default
                    // replaces any image the reused view showed before.
                    mediaHeader.ivHead.setImageResource(R.mipmap.pic_login_avatar_def)
                } else {
                    mediaHeader.ivHead.loadImage(
                        singleModel.avatar,
                        R.mipmap.pic_login_avatar_def,
                        R.mipmap.pic_login_avatar_def
                    )
                }
                // Hidden here as well, so no header ever shows the follow button.
                mediaHeader.tvFocus.visibility = View.GONE
            }
        }
    }
}
