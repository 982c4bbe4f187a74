/*
 * A title-only tab view for PageNavigationView. It inflates its layout into itself and marks
 * selection with an indicator bar and a title color, both taken from the theme when checked.
 */
package com.welmenia.media.center.extensions

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup

import com.welmenia.media.center.R
import com.welmenia.media.center.databinding.CenterLoginNormalTabBinding
import com.welmenia.media.extensions.getLayoutInflater
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.navigation.item.BaseTabItem
import com.welmenia.media.theme.SkinTheme

class NormalTab(context: Context) : BaseTabItem(context) {
    /**
     * Inflation attaches the layout to this view as its parent, so the cast only succeeds if
     * BaseTabItem is a ViewGroup.
     */
    private val binding =
        CenterLoginNormalTabBinding.inflate(context.getLayoutInflater(), this as ViewGroup, true)

    override fun setChecked(checked: Boolean, isAdaptTheme: Boolean) {
        // The indicator color is set again on every state change, so it follows the current
        // SkinTheme primary color in both branches.
        binding.indicator.setBackgroundColor(SkinTheme.colorPrimary())

        if (checked) {
            binding.indicator.visibility = View.VISIBLE
            binding.tvTitle.setTextColor(SkinTheme.colorPrimary())
        } else {
            // INVISIBLE keeps the indicator's space, unlike GONE, so checked and unchecked tabs
            // measure the same.
            binding.indicator.visibility = View.INVISIBLE
            binding.tvTitle.setTextColor(R.color.app_main_text_color_60.toColorInt())

        }
    }

    /**
     * Badges and icons are not supported here; this override and the three below do nothing.
     */
    override fun setHasMessage(hasMessage: Boolean) {

    }

    override fun setMessageNumber(number: Int) {

    }

    override fun setDefaultDrawable(drawable: Drawable) {

    }

    override fun setSelectedDrawable(drawable: Drawable) {

    }

    override fun setTitle(title: String) {
        binding.tvTitle.setText(title)
    }

    /**
     * Reads the title back from the TextView, so it returns whatever setTitle last wrote.
     */
    override fun getTitle(): String {
        return binding.tvTitle.text.toString()

    }
}
