/*
 * Binds one MediaInfoPageModel.Record to a media header and an interaction bar inside a
 * BaseProviderMultiAdapter list. An instance is built per item with its adapter and list position.
 * bindMedia then sets visibility and padding, fills the header avatar and name, and wires share,
 * comment count and navigation, like, and an optional collect button. Collect state lives in the
 * isCollected field, seeded from item.isCollect on each bind. After the repository reports a
 * change, it is written back to the item. The adapter row is then notified with the
 * "payload_interact" payload, so the provider can rebind only the interaction part.
 */
package com.welmenia.media.news.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.view.View
import androidx.core.view.isVisible
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.notifyChanged
import com.welmenia.media.extensions.setPaddingEndCompat
import com.welmenia.media.extensions.setPaddingStartCompat
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.extensions.toDrawable
import com.welmenia.media.extensions.toText
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.news.model.MediaInfoPageModel
import com.welmenia.media.provider.news.startMediaPersonal
import com.welmenia.media.style.R
import com.welmenia.media.style.api.DefaultRepository
import com.welmenia.media.style.common.startDetails
import com.welmenia.media.style.databinding.AppCommonItemInclude3Binding
import com.welmenia.media.style.databinding.AppCommonItemInclude6Binding
import com.welmenia.media.style.extensions.execute
import com.welmenia.media.style.share.ShareModel
import com.welmenia.media.style.share.shareContent
import com.welmenia.media.style.widget.superLike.LikeHelper
import com.welmenia.media.style.widget.superLike.LikeUpdateHelper

/**
 * The adapter may be null. In that case, tapping collect still updates the text, color and
 * animation, but item.isCollect is never written and no row is notified.
 */
class MediaDetailListInteractTools(
    val context: Context,
    val item: MediaInfoPageModel.Record,
    val adapter: BaseProviderMultiAdapter<MediaInfoPageModel.Record>?,
    val position: Int = -1
) {

    /**
     * This field only holds real state after bindMedia runs with showCollect true, which copies
     * item.isCollect into it.
     */
    private var isCollected = false

    fun bindMedia(
        mediaHeaderRoot: View?,
        mediaHeader: AppCommonItemInclude6Binding?,
        mediaInteractRoot: View,
        mediaInteract: AppCommonItemInclude3Binding,
        contentType: Int = 1,
        showCollect: Boolean = false,
        position: Int = 0,
        canLike: Boolean = true,
        showMediaHeaderRoot: Boolean = false
    ) {
        // When the header root is null, the header steps are skipped. Otherwise it is shown only
        // when showMediaHeaderRoot is true.
        mediaHeaderRoot?.isVisible = showMediaHeaderRoot
        mediaInteractRoot.isVisible = true
        mediaInteract.llCollect.isVisible = showCollect
        // The share button gets 16dp of start padding and the like button 16dp of end padding.
        mediaInteract.llShare.setPaddingStartCompat(dp2px(16f).toInt())
        mediaInteract.llLike.setPaddingEndCompat(dp2px(16f).toInt())

        //媒体头部信息
        mediaHeader?.ivHead?.loadImage(
            item.groupImageUrl,
            R.mipmap.pic_login_avatar_def,
            R.mipmap.pic_login_avatar_def
        )

        // The click target is found through the nested ids media_header and rl_header. If either
        // is missing, no handler is set.
        mediaHeaderRoot?.findViewById<View>(R.id.media_header)
            ?.findViewById<View>(R.id.rl_header)?.throttleClick {
                // The personal page receives the group id as jumpId and the group name as
                // jumpTitle.
                startMediaPersonal {
                    withString("jumpId", item.groupId)
                    withString("jumpTitle", item.groupName)
                }
            }
        mediaHeader?.tvName?.text = item.groupName
        // The follow control is always hidden in this layout.
        mediaHeader?.tvFocus?.isVisible = false

        //分享
        mediaInteract.llShare.throttleClick {
            // Sharing uses the record's id and its shareInfo fields, read at tap time.
            shareContent(
                it.context, item.id, contentType, ShareModel(
                    shareUrl = item.shareInfo.shareUrl,
                    shareTitle = item.shareInfo.shareTitle,
                    shareImageUrl = item.shareInfo.shareImageUrl,
                    shareDescription = item.shareInfo.shareDescription
                )
            )
        }
        //评论
        mediaInteract.tvMessage.text =
            if (item.commentCount > 0) item.commentCount.toString()
            else toText(R.string.txt_soufa)

        // The label just set shows the count when it is above zero (5 shows "5") and the
        // placeholder string otherwise. Tapping opens the details screen for this record with "2"
        // as the first argument.
        mediaInteract.llMessage.throttleClick {
            startDetails(it.context, "2", item.jumpContentType, item.id, jumpTitle = item.title)
        }

        //点赞
        LikeUpdateHelper(
            context, item.id, item.title, contentType = contentType
        ).let {
            // Like wiring matches the shared helpers, but with the record's id and title. Tap
            // handling is enabled by bindMedia's canLike argument rather than by a field of the
            // record.
            LikeHelper(context, mediaInteract.llLike).apply {
                initView(
                    type = 4,
                    isLiked = item.isLike,
                    likeCount = item.likeCount?.toInt(),
                    imgView = mediaInteract.ivLike,
                    numTextView = mediaInteract.tvLikeNum
                )
                initEvent(canLike = canLike)
                setUpdateHelper(it)
            }
        }

        //收藏
        if (showCollect) {
            // The field is reseeded from the record on every bind, so a recycled row starts from
            // the record's stored state.
            isCollected = item.isCollect
            mediaInteract.tvCollect.text =
                if (isCollected) context.getString(R.string.txt_already_colleted) else context.getString(
                    R.string.txt_collect
                )
            mediaInteract.tvCollect.setTextColor(toColorInt(if (isCollected) R.color.color_E07B0E else R.color.app_main_text_color_60))
            mediaInteract.ivCollect.setImageDrawable(toDrawable(if (isCollected) R.mipmap.icon_interflow_cllection_orange_sel else R.mipmap.icon_interflow_cllection))
            // Each tap sends the current isCollected, and the callback's collected value becomes
            // the new state.
            mediaInteract.llCollect.throttleClick {
                DefaultRepository.updateCollectStatus(
                    it.context,
                    item.id,
                    item.title ?: "",
                    contentType,
                    isCollected
                ) { collected ->
                    isCollected = collected
                    // Strings come from the clicked view's context, not the constructor context.
                    mediaInteract.tvCollect.text =
                        if (isCollected) it.context.getString(R.string.txt_already_colleted) else it.context.getString(
                            R.string.txt_collect
                        )
                    mediaInteract.tvCollect.setTextColor(toColorInt(if (isCollected) R.color.color_E07B0E else R.color.app_main_text_color_60))
                    mediaInteract.ivCollect.execute(
                        "lottie/collect_com.json",
                        isCollected,
                        R.mipmap.icon_interflow_cllection
                    )
                    // Collecting waits for the animation to end before updating the record and
                    // refreshing the row, while uncollecting does both at once.
                    if (isCollected) {
                        mediaInteract.ivCollect.addAnimatorListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                // This is reached only when the adapter and its RecyclerView are
                                // both non-null. The record is updated inside the notifyChanged
                                // block, just before the row is notified.
                                adapter?.recyclerViewOrNull?.notifyChanged {
                                    item.isCollect = isCollected
                                    // The qualified name selects the constructor's position, not
                                    // bindMedia's parameter of the same name.
                                    adapter?.notifyItemChanged(this@MediaDetailListInteractTools.position, "payload_interact")
                                }
                            }
                        })
                    } else {
                        // This is the same record update and partial-row refresh as the collected
                        // branch, without waiting for an animation.
                        adapter?.recyclerViewOrNull?.notifyChanged {
                            item.isCollect = isCollected
                            adapter?.notifyItemChanged(this@MediaDetailListInteractTools.position, "payload_interact")
                        }
                    }
                }
            }
        }
    }

}
