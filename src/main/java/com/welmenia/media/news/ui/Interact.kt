/*
 * Extension functions on AppCommonItemInclude3Binding that wire one DataListModel item to a row of
 * share, comment, like and collect controls. Each function is independent, so a caller binds only
 * the buttons it needs. Share, comment and collect react to taps through throttleClick. Like hands
 * its tap handling to LikeHelper. Collect keeps its own state in a captured local across taps and
 * reports each change on the "event_collect" LiveEventBus channel.
 */
package com.welmenia.media.news.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.extensions.toDrawable
import com.welmenia.media.extensions.toText
import com.welmenia.media.style.R
import com.welmenia.media.style.api.DefaultRepository
import com.welmenia.media.style.databinding.AppCommonItemInclude3Binding
import com.welmenia.media.style.extensions.execute
import com.welmenia.media.style.model.DataListModel
import com.welmenia.media.style.model.EventCollectModel
import com.welmenia.media.style.share.ShareModel
import com.welmenia.media.style.share.shareContent
import com.welmenia.media.style.widget.superLike.LikeHelper
import com.welmenia.media.style.widget.superLike.LikeUpdateHelper

/**
 *
 * 分享按钮
 */
fun AppCommonItemInclude3Binding.share(context: Context, item: DataListModel, contentType: Int) {
    // The ShareModel is built inside the click handler, so the item's share fields are read when
    // the user taps, not when the row is bound.
    llShare.throttleClick {
        shareContent(context, item.jumpId, contentType, ShareModel(
            shareUrl = item.shareUrl,
            shareTitle = item.shareTitle,
            shareImageUrl = item.shareImageUrl,
            shareDescription = item.shareDescription
        ))
    }
}

/**
 *
 * 评论按钮
 */
fun AppCommonItemInclude3Binding.comment(item: DataListModel,action:()->Unit) {
    // A null, empty or non-positive count shows the placeholder string instead. For example, "0"
    // gives the placeholder and "12" gives "12".
    tvMessage.text = if (item.commentsCount.isNullOrEmpty()
        || item.commentsCount!!.toInt() <= 0
    ) toText(R.string.txt_grab_the_sofa) else item.commentsCount
    // Navigation is left to the caller's action; this function only sets the label and the tap
    // handler.
    llMessage.throttleClick {
        action()
    }
}

/**
 *
 * 点赞按钮
 */
fun AppCommonItemInclude3Binding.like(context: Context, item: DataListModel, contentType: Int) {
    // The like text is the item's content, falling back to the title when content is null or
    // empty.
    LikeUpdateHelper(
        context, item.jumpId, if (item.content.isNullOrEmpty()) item.title
        else item.content, contentType = contentType
    ).let {
        // initView sets the starting icon and count (a null likesCount passes null), initEvent
        // enables taps according to isCanLike, and the update helper is attached last.
        LikeHelper(context, llLike).apply {
            initView(
                type = 4,
                isLiked = item.isLiked,
                likeCount = item.likesCount?.toInt(),
                imgView = ivLike,
                numTextView = tvLikeNum
            )
            initEvent(canLike = item.isCanLike)
            setUpdateHelper(it)
        }
    }
}

/**
 *
 * 收藏按钮
 */
fun AppCommonItemInclude3Binding.collect(item: DataListModel, contentType: Int) {
    // The captured local, not item.isCollected, carries the state between taps. Each request sends
    // the latest value, and the callback replaces it with the result.
    var isCollect = item.isCollected
    tvCollect.text = toText(if (isCollect) R.string.txt_already_colleted else R.string.txt_collect)
    tvCollect.setTextColor(toColorInt(if (isCollect) R.color.color_E07B0E else R.color.app_main_text_color_60))
    ivCollect.setImageDrawable(toDrawable(if (isCollect) R.mipmap.icon_interflow_cllection_orange_sel else R.mipmap.icon_interflow_cllection))
    llCollect.throttleClick {
        DefaultRepository.updateCollectStatus(
            it.context,
            item.jumpId ?: "",
            item.title ?: "",
            contentType,
            isCollect
        ) {
            // The callback's argument is the new collect state reported by updateCollectStatus.
            isCollect = it
            tvCollect.text =
                toText(if (isCollect) R.string.txt_already_colleted else R.string.txt_collect)
            tvCollect.setTextColor(toColorInt(if (isCollect) R.color.color_E07B0E else R.color.app_main_text_color_60))
            // The Lottie animation plays according to the new state, with the plain collection
            // icon as the fallback image.
            ivCollect.execute(
                "lottie/collect_com.json",
                isCollect,
                R.mipmap.icon_interflow_cllection
            )
            // Collecting posts the event only after the animation ends, while uncollecting posts
            // it at once.
            if (isCollect) ivCollect.addAnimatorListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // The event carries the item's jumpId and its new collect state.
                    LiveEventBus.get("event_collect", EventCollectModel::class.java).post(
                        EventCollectModel(
                            item.jumpId, isCollect
                        )
                    )
                }
            })
            else LiveEventBus.get("event_collect", EventCollectModel::class.java).post(
                EventCollectModel(
                    item.jumpId, isCollect
                )
            )
        }
    }
}
