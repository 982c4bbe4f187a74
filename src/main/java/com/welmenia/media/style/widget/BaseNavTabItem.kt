/*
 * Base class for bottom navigation tabs whose subclasses draw their own icon and title. It ignores
 * badges and drawables, and only stores the title for getTitle.
 */
package com.welmenia.media.style.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import com.welmenia.media.navigation.item.BaseTabItem

/**
 * 底部导航的标签：图标与标题由子类在 setChecked 中按选中状态自己绘制，
 * 因此角标与图标的设置在这里不做任何事，标题只记下供 getTitle 读取。
 */
abstract class BaseNavTabItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseTabItem(context, attrs, defStyleAttr) {

    override fun setHasMessage(hasMessage: Boolean) {
    }

    override fun setMessageNumber(number: Int) {
    }

    override fun setDefaultDrawable(drawable: Drawable) {
    }

    override fun setSelectedDrawable(drawable: Drawable) {
    }

    /**
     * Empty until setTitle runs.
     */
    private var mTitle = ""

    override fun setTitle(title: String) {
        mTitle = title
    }

    override fun getTitle(): String = mTitle
}
