/*
 * Styles and wires up the media views. It gives the spannable text's links the theme colour and
 * opens plain links in the common web page. It sets image and video click handlers that open the
 * media viewer, and gives list rows card backgrounds, paddings and margins based on their position
 * in a group. componentDrawCardBg and baseItemDrawCardBg cast and edit the group's current layout
 * params, so those must already be MarginLayoutParams. The optional view argument is only shown or
 * hidden, and when shown it gets a 12dp top margin.
 */
package com.welmenia.media.style.extensions

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.welmenia.media.expandabletextview.SpannableTextView
import com.welmenia.media.expandabletextview.model.LinkType
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toDrawableNotNull
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.model.ViewerPhoto
import com.welmenia.media.ninegridview.NineGridView
import com.welmenia.media.style.R
import com.welmenia.media.style.common.startCommonWebActivity
import com.welmenia.media.style.model.ComponentStyleModel
import com.welmenia.media.style.widget.gsyvideo.player.EmptyVideoPlayer
import com.welmenia.media.style.widget.viewer.ViewerHelper
import com.welmenia.media.theme.SkinTheme
import com.welmenia.media.utils.PathUtils

/**
 * All four link colours get the same primary colour, read from the skin theme once, at call time.
 */
fun SpannableTextView.spannableViewColor() {
    expandTextColor = SkinTheme.colorPrimary()
    contractTextColor = SkinTheme.colorPrimary()
    selfTextColor = SkinTheme.colorPrimary()
    expandableLinkTextColor = SkinTheme.colorPrimary()
}

fun SpannableTextView.spannableViewClicked() {
    setLinkClickListener { type, content, selfContent ->
        // Only plain links are handled; they open in the common web page
        if (type == LinkType.LINK_TYPE) {
            startCommonWebActivity(content)
        }
    }
}

/**
 * A null activity or null list leaves the grid without a new click listener. The listener keeps
 * this list reference, so new images need a new call.
 */
fun NineGridView.previewModel(
    activity: FragmentActivity?,
    images: List<ViewerPhoto>?
) {
    if (activity == null || images == null) {
        return
    }
    setOnImageClickListener { position, view ->
        ViewerHelper.Builder().imageUrls(images).build().show(activity, position, view)
    }
}

/**
 * Works like previewModel, but takes plain URL strings and passes them through imageUrls2.
 */
fun NineGridView.preview(
    activity: FragmentActivity?,
    images: List<String>?,
) {
    if (activity == null || images == null) {
        return
    }
    setOnImageClickListener { position, view ->
        ViewerHelper.Builder().imageUrls2(images).build().show(activity, position, view)
    }
}


/**
 * With a null or empty video URL, no click handler is set. A throttled tap on the surface posts
 * the work to the player's queue. That work pauses the inline video and then opens the viewer with
 * this player as the source view.
 */
fun EmptyVideoPlayer.previewVideo(
    activity: FragmentActivity,
    coverUrl: String?,
    videoUrl: String?
) {
    if (videoUrl.isNullOrEmpty())
        return
    surfaceContainer?.throttleClick {
        post {
            onVideoPause()
            ViewerHelper.Builder()
                .videos(coverUrl, videoUrl)
                .onRelease { currentMediaPath, pagePosition ->
                    // Resume inline playback only when the viewer closed on this video
                    if (PathUtils.absolutePath(videoUrl) == currentMediaPath) {
                        onVideoResume()
                    }
                }
                .build()
                .show(activity, this@previewVideo)
        }
    }
}

/**
 * Always draws the full card background and hides the view. Horizontal padding is negative 6dp,
 * vertical padding is 4dp, the side and bottom margins are 8dp, and the top margin is 0.
 */
fun ViewGroup.componentDrawCardBg(view: View? = null) {
    view?.visibility = View.INVISIBLE
    background = R.drawable.bg_corner_card_all.toDrawableNotNull()
    setPadding(
        -6f.dp2px().toInt(),
        4f.dp2px().toInt(),
        -6f.dp2px().toInt(),
        4f.dp2px().toInt()
    )
    (layoutParams as ViewGroup.MarginLayoutParams).apply {
        leftMargin = 8f.dp2px().toInt()
        rightMargin = 8f.dp2px().toInt()
        topMargin = 0f.dp2px().toInt()
        bottomMargin = 8f.dp2px().toInt()
    }
}

/**
 * Excluded items keep their current background and margins. Elvis binds tighter than ||, so each
 * flag is the single model's flag (false if there is no single model) OR the item's own flag. For
 * example, with no singleModel and item.firstItem true, isFirst is true.
 */
fun ViewGroup.itemDrawCardBg(item: ComponentStyleModel, view: View? = null) {
    if (item.excludeCardStyle) return
    baseItemDrawCardBg(
        item.singleModel?.firstItem ?: false || item.firstItem,
        item.singleModel?.lastItem ?: false || item.lastItem,
        view
    )
}

/**
 * Side margins are always 8dp and the top margin is always 0. Only rows that are last, or both
 * first and last, get 8dp bottom padding and margin. First and middle rows get 0 bottom padding
 * and margin, so the next row sits directly below them. The view is visible, with a 12dp top
 * margin, only on first and middle rows.
 */
fun ViewGroup.baseItemDrawCardBg(
    isFirst: Boolean,
    isLast: Boolean,
    view: View? = null
) {
    val params = layoutParams as ViewGroup.MarginLayoutParams
    params.leftMargin = 8f.dp2px().toInt()
    params.rightMargin = 8f.dp2px().toInt()
    params.topMargin = 0f.dp2px().toInt()
    // The combined case must come first. Otherwise a single item (isFirst true, isLast true) would
    // take the isFirst branch.
    when {
        isFirst && isLast -> {
            view?.visibility = View.INVISIBLE
            background = R.drawable.bg_corner_card_all_selector.toDrawableNotNull()
            setPadding(
                -6f.dp2px().toInt(),
                4f.dp2px().toInt(),
                -6f.dp2px().toInt(),
                4f.dp2px().toInt()
            )
            params.bottomMargin = 8f.dp2px().toInt()
        }
        isFirst -> {
            view?.visibility = View.VISIBLE
            background = R.drawable.bg_corner_card_top_selector.toDrawableNotNull()
            setPadding(
                -6f.dp2px().toInt(),
                4f.dp2px().toInt(),
                -6f.dp2px().toInt(),
                0
            )
            params.bottomMargin = 0f.dp2px().toInt()
            if (view != null) {
                (view.layoutParams as ViewGroup.MarginLayoutParams).topMargin = 12f.dp2px().toInt()
            }
        }
        isLast -> {
            view?.visibility = View.INVISIBLE
            background = R.drawable.bg_corner_card_bottom_selector.toDrawableNotNull()
            setPadding(
                -6f.dp2px().toInt(),
                4f.dp2px().toInt(),
                -6f.dp2px().toInt(),
                4f.dp2px().toInt()
            )
            params.bottomMargin = 8f.dp2px().toInt()
        }
        else -> {
            view?.visibility = View.VISIBLE
            background = R.drawable.bg_corner_card_all_white_selector.toDrawableNotNull()
            setPadding(
                -6f.dp2px().toInt(),
                4f.dp2px().toInt(),
                -6f.dp2px().toInt(),
                0
            )
            params.bottomMargin = 0f.dp2px().toInt()
            if (view != null) {
                (view.layoutParams as ViewGroup.MarginLayoutParams).topMargin = 12f.dp2px().toInt()
            }
        }
    }
}

/**
 * Matches the middle-row case but with zero horizontal padding, and it leaves the group's own
 * margins unchanged.
 */
fun ViewGroup.mediaPersonalListItem(view: View? = null) {
    view?.visibility = View.VISIBLE
    background = R.drawable.bg_corner_card_all_white_selector.toDrawableNotNull()
    setPadding(
        0,
        4f.dp2px().toInt(),
        0,
        0
    )
    if (view != null) {
        (view.layoutParams as ViewGroup.MarginLayoutParams).topMargin = 12f.dp2px().toInt()
    }
}
