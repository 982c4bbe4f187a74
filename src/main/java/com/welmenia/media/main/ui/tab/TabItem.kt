/*
 * Plain tab view with an icon and a title, used for columns that are neither amplified nor in
 * player mode. initialize copies three image URLs from the model and three colors from the caller.
 * setChecked repaints the divider and background for the theme, then picks the icon and title
 * color from the checked state and the adapt-theme flag. There is no always-selected branch here,
 * so an unchecked tab shows the default or the dark image.
 */
package com.welmenia.media.main.ui.tab

import android.content.Context
import android.util.AttributeSet
import com.welmenia.media.extensions.getLayoutInflater
import com.welmenia.media.extensions.toDrawable
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.main.R
import com.welmenia.media.main.databinding.MainTabItemBinding
import com.welmenia.media.style.model.BottomTabModel
import com.welmenia.media.style.widget.BaseNavTabItem

class TabItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BaseNavTabItem(context, attrs, defStyleAttr) {

    private val binding: MainTabItemBinding = MainTabItemBinding.inflate(context.getLayoutInflater(), this)

    /**
     * Placeholder colors, kept until initialize sets them.
     */
    private var mDefaultTextColor = 0x56000000
    private var mCheckedTextColor = 0x56000000
    private var mDarkTextColor = 0x56000000

    private var mChecked = false

    private var mDefaultImageUrl: String? = null
    private var mCheckedImageUrl: String? = null
    private var mDarkImageUrl: String? = null

    fun initialize(
        tab: BottomTabModel,
        defaultTextColor: Int,
        checkedTextColor: Int,
        darkTextColor: Int,
    ) {
        mDefaultImageUrl = tab.coverUrl
        mCheckedImageUrl = tab.coverUrlSelected
        mDarkImageUrl = tab.douyinUrl
        mDefaultTextColor = defaultTextColor
        mCheckedTextColor = checkedTextColor
        mDarkTextColor = darkTextColor
        binding.title.text = tab.title
    }

    override fun setChecked(checked: Boolean, isAdaptTheme: Boolean) {
        binding.divider.setBackgroundResource(
            if (isAdaptTheme) {
                R.color.color_tiktok_navigation
            } else {
                R.color.window_background
            }
        )
        binding.rootView.background = (if (isAdaptTheme) {
            R.color.color_tiktok_navigation
        } else {
            R.color.white
        }).toDrawable()
        if (checked) {
            binding.icon.loadImage(mCheckedImageUrl)
            binding.title.setTextColor(mCheckedTextColor)
        } else {
            // Example: an unchecked tab with adapt-theme on loads the dark URL and uses
            // mDarkTextColor; with it off, it loads coverUrl and uses mDefaultTextColor. A checked
            // tab uses the selected image and color in both themes.
            val url = if (isAdaptTheme) {
                mDarkImageUrl
            } else {
                mDefaultImageUrl
            }
            binding.icon.loadImage(url)
            binding.title.setTextColor(if (isAdaptTheme) mDarkTextColor else mDefaultTextColor)
        }
        mChecked = checked
    }
}
