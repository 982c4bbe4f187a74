/*
 * Turns a channel name and two icon resource ids into a tab entry. The selected icon is re-read
 * and tinted with the theme's primary color on every access, while the unselected icon stays
 * untinted.
 */
package com.welmenia.media.news.model

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import com.welmenia.media.extensions.toDrawable
import com.welmenia.media.theme.SkinTheme
import com.welmenia.media.widget.tablayout.listener.CustomTabEntity

/**
 * @description 频道tab
 */
data class ChannelTabModel(val name: String, val selectedIcon: Int, val unselectedIcon: Int) : CustomTabEntity {

    override val tabTitle: String
        get() = name
    override val tabSelectedDrawable: Drawable?
        get() = selectedIcon.toDrawable()?.apply {
            // The tint is applied only when the conversion gives a drawable; a null result is
            // returned as is.
            setTintList(ColorStateList.valueOf(SkinTheme.colorPrimary()))
        }
    override val tabUnselectedDrawable: Drawable?
        get() = unselectedIcon.toDrawable()
}
