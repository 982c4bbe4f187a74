/*
 * Base screen that injects router arguments before creation. It gives subclasses shortcuts for the
 * status and title bars, the bar title and a loading popup. The bar helpers all go through
 * applyTitleBar with a Style, and the loading pair wraps LoadingPopup.
 */
package com.welmenia.media.style.base

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import com.therouter.TheRouter
import com.welmenia.media.base.Style
import com.welmenia.media.extensions.applyTitleBar
import com.welmenia.media.style.ui.popup.LoadingPopup
import com.welmenia.media.widget.toolbar.TitleBar

/** The screens' base: status bar styles and the title of the title bar. */
open class BaseActivity : AppCompatActivity {

    constructor() : super()

    /**
     * With a layout id, the AppCompat base sets the content view itself during onCreate.
     */
    constructor(@LayoutRes contentLayoutId: Int) : super(contentLayoutId)

    /** Route extras reach the screen's @Autowired fields before it reads them. */
    override fun onCreate(savedInstanceState: Bundle?) {
        TheRouter.inject(this)
        super.onCreate(savedInstanceState)
    }

    /** White bar with dark status bar text; a TitleBar's back button closes the screen. */
    fun showTitleBarLightCompat(titleBar: View? = null) = applyTitleBar(Style.Light, titleBar)

    /** The content runs under a transparent status bar. */
    fun showTitleBarTransparentCompat(titleBar: View? = null, isDarkFont: Boolean = false) =
        applyTitleBar(Style.Transparent, titleBar, isDarkFont)

    /** The content runs under a transparent status bar, [statusBar] taking its height. */
    fun showStatusBarCompat(statusBar: View? = null, isDarkFont: Boolean = false) =
        applyTitleBar(Style.Transparent, statusBar, isDarkFont)

    /**
     * On the JVM this extension and the two-argument member would both take (View, boolean), so it
     * gets its own name.
     */
    @JvmName("showStatusBarCompatOn")
    fun View.showStatusBarCompat(isDarkFont: Boolean = false) = showStatusBarCompat(this, isDarkFont)

    /** Shows [title], else the string [titleRes], on the bar. */
    fun setTitleCompat(toolbar: TitleBar, @StringRes titleRes: Int? = null, title: CharSequence? = null) {
        // title wins over titleRes, and with both null the bar shows an empty string; with
        // titleRes set and title null, the bar shows the resource's text.
        toolbar.setTitle(title ?: titleRes?.let { getString(it) } ?: "")
    }

    /** The app's loading popup over this screen, until hideLoading. */
    fun showLoading() = LoadingPopup.show(this)

    fun hideLoading() = LoadingPopup.dismiss()
}
