/*
 * A rounded pill with an icon and a label for one of share, comment, like or collect, chosen by
 * the interactionView_type attribute. The icon is picked from the type once, in init. viewBuild
 * stores the checked state and rebuilds the background, whose color comes from sColor. Only types
 * 2 and 3 get a highlight color when checked.
 */
package com.welmenia.media.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.welmenia.media.background.drawable.DrawableCreator
import com.welmenia.media.basiclib.R
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.getLayoutInflater
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.extensions.toDrawable
import com.welmenia.media.extensions.toDrawableNotNull
import com.welmenia.media.factory.imageloader.loadImage

/**
 * 点赞、收藏、分享 控制点赞收藏
 */
class InteractionView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    // 0 分享，1 评论，2 点赞，其他 收藏
    private val interactionType: Int

    // Target of the background set in viewBuild; init sets none, so viewBuild has to be called for
    // the pill background to appear.
    private val root: View?

    private val interactionText: AppCompatTextView?

    private val interactionImage: AppCompatImageView?

    private var isChecked: Boolean = false

    fun getInteractionText(): AppCompatTextView? {
        return interactionText
    }

    fun getInteractionImage(): AppCompatImageView? {
        return interactionImage
    }

    // A null text keeps the current label. For example, type 2 with isChecked true gets
    // color_F23030, and type 0 always gets color_white_19.
    fun viewBuild(isChecked: Boolean = false, text: String? = null) {
        this.isChecked = isChecked

        root?.setBackground(
            DrawableCreator.Builder()
                .setCornersRadius(dp2px(90f))
                .setSolidColor(sColor)
                .build()
        )
        text?.let {
            interactionText?.text = it
        }
    }

    // Read only in init, so changing the checked state never swaps the icon. Any type other than
    // 0, 1 or 2 gets the collect icon.
    private val drawable: Drawable
        get() =
            when (interactionType) {
                2 -> R.mipmap.icon_like_white_24.toDrawableNotNull()

                1 -> R.mipmap.icon_video_comment_white_24.toDrawableNotNull()

                0 -> R.mipmap.icon_share_full_24.toDrawableNotNull()

                else -> R.mipmap.icon_cllection_white_full_24.toDrawableNotNull()
            }

    // A type such as 4 shows the collect icon but falls to the else branch here, so it never gets
    // color_E07B0E.
    private val sColor: Int
        get() =
            when {
                interactionType == 2 && isChecked -> R.color.color_F23030.toColorInt()

                interactionType == 3 && isChecked -> R.color.color_E07B0E.toColorInt()

                else -> R.color.color_white_19.toColorInt()
            }

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.InteractionView, defStyleAttr, 0)
        // With no attribute set, the type is 0, which is share.
        this.interactionType = ta.getInt(R.styleable.InteractionView_interactionView_type, 0)
        ta.recycle()

        context.getLayoutInflater().inflate(R.layout.layout_interaction_view, this, true)

        root = findViewById<View>(R.id.root)
        interactionText = findViewById<View>(R.id.tv_text) as? AppCompatTextView
        // The icon is loaded once, from the type read above.
        interactionImage = (findViewById<View>(R.id.iv_pic) as? AppCompatImageView)?.apply {
            loadImage(this@InteractionView.drawable)
        }
    }
}
