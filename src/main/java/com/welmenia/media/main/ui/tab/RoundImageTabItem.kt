/*
 * Tab view with a circular framed icon and a title, used for amplified columns. initialize copies
 * the image URLs and the always-selected flag from the model, and three text colors from the
 * caller. setChecked then picks colors and the icon URL from those fields, so initialize must run
 * first or the field defaults are used. The adapt-theme flag switches every background from white
 * and window colors to the navigation color resource.
 */
package com.welmenia.media.main.ui.tab

import android.content.Context
import android.util.AttributeSet
import com.welmenia.media.background.drawable.DrawableCreator
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.getLayoutInflater
import com.welmenia.media.extensions.toDrawable
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.main.R
import com.welmenia.media.main.databinding.MainRoundImageTabItemBinding
import com.welmenia.media.style.model.BottomTabModel
import com.welmenia.media.style.widget.BaseNavTabItem

class RoundImageTabItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BaseNavTabItem(context, attrs, defStyleAttr) {

    private val binding = MainRoundImageTabItemBinding.inflate(context.getLayoutInflater(), this)

    /**
     * Placeholder colors, kept until initialize replaces them.
     */
    private var mDefaultTextColor = 0x56000000
    private var mCheckedTextColor = 0x56000000
    private var mDarkTextColor = 0x56000000

    private var mChecked = false
    private var isAlwaysSelected = false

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
        isAlwaysSelected = tab.isAlwaysSelected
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
        // A corner radius of 90 with a 0.5dp stroke draws a round badge. In adapt-theme mode the
        // stroke color matches the fill, so the ring blends into the badge.
        binding.blCircle.background = DrawableCreator.Builder().run {
            setCornersRadius(90f)
            setSolidColor(
                if (isAdaptTheme) {
                    R.color.color_tiktok_navigation.toColorInt()
                } else {
                    R.color.white.toColorInt()
                }
            )
            setStrokeWidth(0.5f.dp2px())
            setStrokeColor(
                if (isAdaptTheme) {
                    R.color.color_tiktok_navigation.toColorInt()
                } else {
                    R.color.window_background.toColorInt()
                }
            )
            build()
        }
        // The block behind the circle takes the same background as the root view.
        binding.flBlock.background = (if (isAdaptTheme) {
            R.color.color_tiktok_navigation
        } else {
            R.color.white
        }).toDrawable()
        if (checked) {
            binding.icon.loadImage(mCheckedImageUrl)
            binding.title.setTextColor(mCheckedTextColor)
        } else {
            // For an unchecked tab, always-selected tabs keep the selected image even in
            // adapt-theme mode; otherwise that mode uses the dark image and the normal mode uses
            // the default one. Example: an always-selected, unchecked tab with adapt-theme on
            // loads coverUrlSelected but colors its title with mDarkTextColor.
            val url = if (isAlwaysSelected) {
                mCheckedImageUrl
            } else if (isAdaptTheme) {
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
