/*
 * A bottom bar for one piece of content with a comment input, a comment count, and collect, like
 * and share entries, drawn in a light or dark style. XML attributes pick which entries show and
 * which style applies. Callers push server state through the status setters and wire taps through
 * initClickEvent. Those setters and the click handlers share the fields collected, commentCount
 * and canComment. The comment dialog, collect requests and the like update helper all go through a
 * BottomToolViewHelper, so it should be set before setLikeStatus and before any taps; without it,
 * those actions are silently skipped.
 */
package com.welmenia.media.style.widget.bottomToolView

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.extensions.getActivity
import com.welmenia.media.extensions.getLayoutInflater
import com.welmenia.media.extensions.obtainStyledAttributesTypedArray
import com.welmenia.media.extensions.toColorDrawable
import com.welmenia.media.extensions.toDrawable
import com.welmenia.media.extensions.toText
import com.welmenia.media.extensions.toast
import com.welmenia.media.global.Configuration
import com.welmenia.media.style.R
import com.welmenia.media.style.common.ThemeStyle
import com.welmenia.media.style.databinding.BottomToolLayoutBinding
import com.welmenia.media.style.extensions.execute
import com.welmenia.media.style.extensions.formatNumberHandle
import com.welmenia.media.style.widget.superLike.LikeHelper

class BottomToolView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Passing this with attach true makes the inflated layout the view's own child.
     */
    private val binding: BottomToolLayoutBinding = BottomToolLayoutBinding.inflate(context.getLayoutInflater(), this, true)
    /**
     * Holds the last known collect state; it drives the icon and label and is sent to the helper
     * as the current status when the entry is tapped.
     */
    private var collected = false
    /**
     * Later setters read this field to choose colours and icons, so it must match what
     * internalStyle last applied.
     */
    private var style: ThemeStyle = ThemeStyle.LIGHT
    private var btvHelper: BottomToolViewHelper? = null
    /**
     * Set by setCommentStatus and raised by one after each successful comment, so the label
     * updates without new data from the caller.
     */
    private var commentCount = 0

    /**
     * Already combines the caller's permission with the global one, and it gates taps on the input
     * box.
     */
    private var canComment = true

    init {
        // In the layout preview nothing is read and internalStyle is not run, so the views keep
        // their layout defaults.
        if (!isInEditMode) {
            val typedArray = context.obtainStyledAttributesTypedArray(attrs, R.styleable.BottomToolViewGroup, defStyleAttr)
            val isShowComment = typedArray.getBoolean(R.styleable.BottomToolViewGroup_bt_show_comment, true)
            val isShowCollect = typedArray.getBoolean(R.styleable.BottomToolViewGroup_bt_show_collect, true)
            val isShowLike = typedArray.getBoolean(R.styleable.BottomToolViewGroup_bt_show_like, true)
            val isShowShare = typedArray.getBoolean(R.styleable.BottomToolViewGroup_bt_show_share, true)
            // Only 2 selects the dark style; the default 1 and any other value, for example 3,
            // give the light style.
            val styleType = typedArray.getInt(R.styleable.BottomToolViewGroup_bt_style, 1)
            typedArray.recycle()

            this.style = if (styleType == 2) ThemeStyle.DARK else ThemeStyle.LIGHT
            internalStyle(style)

            binding.llComment.visibility = if (isShowComment) View.VISIBLE else View.GONE
            binding.llCollect.visibility = if (isShowCollect) View.VISIBLE else View.GONE
            binding.llLike.visibility = if (isShowLike) View.VISIBLE else View.GONE
            binding.llShare.visibility = if (isShowShare) View.VISIBLE else View.GONE

        }
    }


    /**
     * Resets every icon to its plain variant, including the collect icon. It is only called from
     * init, before any status setter runs; setCollectStatus later replaces the collect icon when
     * needed.
     */
    private fun internalStyle(style: ThemeStyle) {
        this.style = style
        when (style) {
            ThemeStyle.LIGHT -> {
                binding.divider.visibility = View.VISIBLE
                binding.rootView.background = R.color.white.toColorDrawable()
                binding.tvInputComment.background = R.drawable.bg_corner_gray_36.toDrawable()
                binding.tvInputComment.setTextColor(R.color.app_main_text_color_60.toColorInt())
                binding.tvLikeNum.setTextColor(R.color.app_main_text_color_90.toColorInt())
                binding.tvCommentNum.setTextColor(R.color.app_main_text_color_90.toColorInt())
                binding.tvCollectNum.setTextColor(R.color.app_main_text_color_90.toColorInt())
                binding.tvShareNum.setTextColor(R.color.app_main_text_color_90.toColorInt())

                binding.ivCollect.setImageResource(R.mipmap.icon_interflow_cllection_black)
                binding.ivShare.setImageResource(R.mipmap.icon_interflow_share_black)
                binding.ivLike.setImageResource(R.mipmap.icon_interflow_like_black_24)
                binding.ivComment.setImageResource(R.mipmap.icon_interflow_message_black)
            }

            ThemeStyle.DARK -> {
                binding.divider.visibility = View.GONE
                binding.rootView.background = R.color.dark.toColorDrawable()
                binding.tvInputComment.background = R.drawable.bg_corner_dark_gray_36.toDrawable()
                binding.tvInputComment.setTextColor(R.color.darkGray.toColorInt())
                binding.tvLikeNum.setTextColor(R.color.color_white_60.toColorInt())
                binding.tvCommentNum.setTextColor(R.color.color_white_60.toColorInt())
                binding.tvCollectNum.setTextColor(R.color.color_white_60.toColorInt())
                binding.tvShareNum.setTextColor(R.color.color_white_60.toColorInt())

                binding.ivCollect.setImageResource(R.mipmap.icon_interflow_cllection_gray)
                binding.ivShare.setImageResource(R.mipmap.icon_interflow_share_gray)
                binding.ivLike.setImageResource(R.mipmap.icon_interflow_like_gray_24)
                binding.ivComment.setImageResource(R.mipmap.icon_interflow_message_gray)
            }
        }
    }

    fun setBottomToolViewHelper(bottomToolViewHelper: BottomToolViewHelper) {
        this.btvHelper = bottomToolViewHelper
    }

    /**
     * The stored permission is true only if both the caller and the global configuration allow
     * comments. For example, passing true while globalCanComment is false leaves commenting off,
     * fades the input text and makes taps show a toast. Omitting the count resets it to 0, which
     * shows the plain comment label.
     */
    fun setCommentStatus(canComment: Boolean, commentCount: Int = 0) {
        this.commentCount = commentCount
        this.canComment = canComment && Configuration.getInstance().globalCanComment()
        if (style == ThemeStyle.LIGHT) {
            binding.tvInputComment.setTextColor(if (this.canComment) R.color.app_main_text_color_90.toColorInt() else R.color.app_main_text_color_20.toColorInt())
        } else {
            binding.tvInputComment.setTextColor(if (this.canComment) R.color.darkGray.toColorInt() else R.color.color_444444.toColorInt())
        }
        updateCommentNum()
    }

    /**
     * Builds a new LikeHelper on every call and returns it to the caller. The style is encoded as
     * 2 for dark and 1 for light, the same as the XML attribute. An update helper is attached only
     * if setBottomToolViewHelper ran first.
     */
    fun setLikeStatus(isLike: Boolean, likeCount: Int, canLike: Boolean): LikeHelper {
        val likeHelper = LikeHelper(getContext().getActivity(), binding.llLike)
        likeHelper.initView(if (style == ThemeStyle.DARK) 2 else 1, isLike, likeCount, binding.ivLike, binding.tvLikeNum, true)
        likeHelper.initEvent(canLike)
        btvHelper?.getLikeUpdateHelper()?.let { likeHelper.setUpdateHelper(it) }
        return likeHelper
    }

    fun setCollectStatus(isCollect: Boolean) {
        collected = isCollect
        // The orange selected icon is the same in both styles; when not collected, the icon
        // depends on the style.
        binding.ivCollect.setImageResource(if (collected) R.mipmap.icon_interflow_cllection_orange_sel else getCollectIcon())
        updateCollectNum()
    }

    /**
     * The LikeHelper returned by setLikeStatus is discarded here, so callers that need it must
     * call setLikeStatus directly.
     */
    fun setViewStatus(isLike: Boolean, likeCount: Int, canLike: Boolean, commentCount: Int, canComment: Boolean, isCollect: Boolean) {
        setLikeStatus(isLike, likeCount, canLike)
        setCommentStatus(canComment, commentCount)
        setCollectStatus(isCollect)
    }

    private fun updateCollectNum() {
        if (collected) {
            binding.tvCollectNum.text = R.string.collected.toText()
            binding.tvCollectNum.setTextColor(R.color.color_E07B0E.toColorInt())
        } else {
            binding.tvCollectNum.text = R.string.collect.toText()
            binding.tvCollectNum.setTextColor(if (style == ThemeStyle.DARK) R.color.color_white_60.toColorInt() else R.color.app_main_text_color_90.toColorInt())
        }
    }

    private fun updateCommentNum() {
        // A count of zero or less shows the plain comment label instead of a number; for example,
        // 0 shows the label and 12 shows the formatted "12".
        if (commentCount > 0) {
            binding.tvCommentNum.text = "$commentCount".formatNumberHandle()
        } else {
            binding.tvCommentNum.text = R.string.txt_comment.toText()
        }
    }

    fun initClickEvent(
        isShowAiAssistant: Boolean = false,
        inputAction: (() -> Unit)? = null,
        commentAction: (() -> Unit)? = null,
        shareAction: (() -> Unit)? = null,
        collectAction: ((collected: Boolean) -> Unit)? = null
    ) {
        binding.tvInputComment.throttleClick {
            if (canComment) {
                // Content types 3 and 21 hand the input over to inputAction instead of the comment dialog
                when (btvHelper?.contentType) {
                    3 -> inputAction?.invoke()
                    21 -> inputAction?.invoke()
                    else -> {
                        // With no helper set, the tap does nothing. After a successful comment,
                        // the local count goes up by one and the label is redrawn, then
                        // inputAction also runs.
                        btvHelper?.showCommentInput(style, isShowAiAssistant) {
                            commentCount++
                            updateCommentNum()
                            inputAction?.invoke()
                        }
                    }
                }
            } else {
                // Shown whenever canComment is false, whether the caller or the global
                // configuration disabled commenting.
                R.string.txt_canot_comment.toast()
            }
        }
        binding.llComment.throttleClick {
            commentAction?.invoke()
        }
        binding.llCollect.throttleClick {
            // Sends the current state. The callback's value becomes the new state, so the icon,
            // label and collectAction follow what the repository reports, not a local toggle. An
            // empty contentId means no callback runs and nothing changes.
            btvHelper?.collect(collected) {
                collected = it
                // Hands execute the asset path, the new state and the style's plain icon, so the
                // unselected look matches the current style.
                binding.ivCollect.execute("lottie/collect_com.json", collected, getCollectIcon())
                updateCollectNum()
                collectAction?.invoke(collected)
            }
        }
        binding.llShare.throttleClick { shareAction?.invoke() }

    }

    /**
     * Plain collect icon for the current style; it is used whenever the content is not collected.
     */
    private fun getCollectIcon(): Int {
        return when (style) {
            ThemeStyle.LIGHT -> R.mipmap.icon_interflow_cllection_black
            ThemeStyle.DARK -> R.mipmap.icon_interflow_cllection_gray
        }
    }

}
