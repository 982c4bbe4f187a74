/*
 * Shows a long-press menu overlay on top of a list item. One inflated mask view is moved into
 * whichever FrameLayout show receives, createView picks and animates its buttons, and each button
 * click removes the overlay before reporting to the listener with the position given to show. The
 * mask view and the current root are shared state, so only one item can carry the overlay at a
 * time. Showing it on a new item first detaches it from the previous root.
 */
package com.welmenia.media.style.widget.mask

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import com.welmenia.media.coroutines.onLongClick
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.layoutInflater
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.ItemLongShieldBlackLayoutBinding
import com.welmenia.media.widget.RippleLayout

/**
 * description:列表item弹出菜单 遮罩
 *
 */
class AdapterItemMaskHelper<T : BaseMenuItem> constructor(val context: Context) {

    /**
     * Inflated once per helper and reused for every show, so show must remove it from its old
     * parent before adding it again, since a view can have only one parent.
     */
    private val maskItemLayout: View = context.layoutInflater(R.layout.item_long_shield_black_layout)

    private var itemMaskClickListener: ItemMaskClickListener? = null

    /**
     * Stays set after dismiss, so later dismiss or show calls try to remove the view from this
     * same root again.
     */
    private var rootFrameLayout: FrameLayout? = null

    @Synchronized
    fun show(rootView: FrameLayout?, item: T?, position: Int) {
        if (rootFrameLayout != null) {
            rootFrameLayout?.removeView(maskItemLayout)
        }
        rootFrameLayout = rootView
        createView(item, position)
        rootFrameLayout?.addView(maskItemLayout)
    }

    fun dismiss() {
        if (rootFrameLayout != null) {
            rootFrameLayout?.removeView(maskItemLayout)
        }
    }

    /**
     * The binding is re-created on the reused view on every show, so button visibility and click
     * handlers are reset each time. Own content shows only delete and plays just the background
     * animation. Other content shows black, shield and complain, with black and complain sliding
     * out in opposite directions.
     */
    private fun createView(item: T?, position: Int) {
        val binding = ItemLongShieldBlackLayoutBinding.bind(maskItemLayout)
        val animatorSet = AnimatorSet()
        val animator = binding.maskBg.run {
            if (this is RippleLayout) {
                this.radiusAnimator
            } else {
                null
            }
        }
        if (item != null && item.isMyselfContent()) {
            binding.tvDelete.visibility = View.VISIBLE
            binding.tvBlack.visibility = View.GONE
            binding.tvShield.visibility = View.GONE
            binding.tvComplain.visibility = View.GONE
            animatorSet.play(animator)
        } else {
            binding.tvDelete.visibility = View.GONE
            binding.tvBlack.visibility = View.VISIBLE
            binding.tvShield.visibility = View.VISIBLE
            binding.tvComplain.visibility = View.VISIBLE
            // Example: black and complain first move out 105 (after dp2px) from the centre
            // together with the background, then ease back to 95, a 10-unit settle.
            val itemMaskLayoutWidth = 105f
            val blackStartPosition = 95f
            val binH = itemMaskLayoutWidth.dp2px()
            val binM = blackStartPosition.dp2px()
            val blackAnimator = ObjectAnimator.ofFloat(binding.tvBlack, View.TRANSLATION_X, -binH, -binM)
            animatorSet.play(animator)
                .with(ObjectAnimator.ofFloat(binding.tvBlack, View.TRANSLATION_X, 0f, -binH))
                .with(ObjectAnimator.ofFloat(binding.tvComplain, View.TRANSLATION_X, 0f, binH))
            animatorSet.play(blackAnimator)
                .with(ObjectAnimator.ofFloat(binding.tvComplain, View.TRANSLATION_X, binH, binM))
            // the buttons settle into place only after the background has expanded
            animatorSet.play(animator).before(blackAnimator)
        }
        // The interpolator and the 200 ms duration set on the set apply to every child animation,
        // so each of the two slide phases takes 200 ms.
        animatorSet.run {
            this.interpolator = AccelerateDecelerateInterpolator()
            this.duration = 200
            start()
        }
        maskItemLayout.throttleClick {
            dismiss()
        }
        maskItemLayout.onLongClick(returnValue = true) {
            dismiss()
        }
        // Each button dismisses before calling the listener and passes the position captured when
        // show ran, not the item's current adapter position.
        binding.tvBlack.throttleClick {
            dismiss()
            itemMaskClickListener?.onBlack(it, position)
        }
        binding.tvShield.throttleClick {
            dismiss()
            itemMaskClickListener?.onShield(it, position)
        }
        binding.tvDelete.throttleClick {
            dismiss()
            itemMaskClickListener?.onDelete(it, position)
        }
        binding.tvComplain.throttleClick {
            dismiss()
            itemMaskClickListener?.onComplain(it, position)
        }
    }

    fun setMaskItemListener(listener: ItemMaskClickListener?) {
        itemMaskClickListener = listener
    }

    interface ItemMaskClickListener {
        fun onBlack(view: View, position: Int)
        fun onShield(view: View, position: Int)
        fun onDelete(view: View, position: Int)
        fun onComplain(view: View, position: Int)
    }

    abstract class SimpleItemMaskClickListener : ItemMaskClickListener {
        override fun onBlack(view: View, position: Int) {}
        override fun onShield(view: View, position: Int) {}
        override fun onDelete(view: View, position: Int) {}
        override fun onComplain(view: View, position: Int) {}
    }

}
