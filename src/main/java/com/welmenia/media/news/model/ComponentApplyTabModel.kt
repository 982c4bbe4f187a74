/*
 * Adapts an appeal tab name to the tab layout's entry type; the tab has only a title and returns
 * null for both its selected and unselected icons.
 */
package com.welmenia.media.news.model

import android.graphics.drawable.Drawable
import com.welmenia.media.widget.tablayout.listener.CustomTabEntity

/**
 * A text-only tab of the appeal component.
 */
data class ComponentApplyTabModel(val name: String) : CustomTabEntity {
    override val tabTitle: String
        get() = name
    override val tabSelectedDrawable: Drawable?
        get() = null
    override val tabUnselectedDrawable: Drawable?
        get() = null
}
