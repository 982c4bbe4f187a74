/*
 * Sets up the status and navigation bars for an activity or fragment through ImmersionBar. Each
 * entry point builds a bar with a white navigation bar and dark navigation icons, lets
 * configTitleBar apply the chosen Style to the status bar and the given title view, and calls init
 * last so the queued settings take effect. Only the activity version wires a TitleBar's back
 * button to onBack.
 */
package com.welmenia.media.extensions

import android.view.View
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import com.gyf.immersionbar.ImmersionBar
import com.welmenia.media.base.Style
import com.welmenia.media.basiclib.R
import com.welmenia.media.widget.toolbar.TitleBar

fun ComponentActivity.applyTitleBar(
    style: Style,
    titleBar: View?,
    isDarkFont: Boolean = false,
    statusColor: Int = 0
) {
    val bar = ImmersionBar.with(this, false)!!.apply {
        //设置导航栏颜色
        navigationBarColor(R.color.white)
        navigationBarDarkIcon(true)
    }
    configTitleBar(bar, style, isDarkFont, titleBar, statusColor)
    bar.init()
    // Only a TitleBar gets the back listener; a plain View or null is skipped.
    if (titleBar is TitleBar) {
        titleBar.setOnBackListener {
            onBack(this)
        }
    }
}

fun Fragment.applyTitleBar(
    style: Style,
    titleBar: View?,
    isDarkFont: Boolean = false,
    statusColor: Int = 0
) {
    val bar = ImmersionBar.with(this, false)!!.apply {
        navigationBarColor(R.color.white)
        navigationBarDarkIcon(true)
    }
    configTitleBar(bar, style, isDarkFont, titleBar, statusColor)
    bar.init()
}

private fun configTitleBar(
    bar: ImmersionBar,
    style: Style,
    isDarkFont: Boolean,
    titleBar: View?,
    statusColor: Int
) {
    // Every branch hands the view to bar.titleBar; the branches differ in background and font
    // handling.
    when (style) {
        Style.Transparent -> {
            bar.titleBar(titleBar)
            bar.transparentStatusBar()
            bar.statusBarDarkFont(isDarkFont)
        }

        Style.Dark -> {
            bar.titleBar(titleBar)
            titleBar?.setBackgroundResource(R.color.black)
            bar.statusBarDarkFont(isDarkFont)
        }

        // statusColor is a colour int, not a resource id, so the default 0 gives a fully
        // transparent background.
        Style.CUSTOM -> {
            bar.titleBar(titleBar)
            titleBar?.setBackgroundColor(statusColor)
            bar.statusBarDarkFont(isDarkFont)
        }

        Style.Light -> {
            bar.titleBar(titleBar)
            titleBar?.setBackgroundResource(R.color.white)
            // Light inverts the flag, so the default false gives dark status text on the white
            // background.
            bar.statusBarDarkFont(!isDarkFont)
        }
    }

}
