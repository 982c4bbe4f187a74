/*
 * Top-level functions that forward to extension functions in the same package, for Java callers
 * and for code without a receiver at hand. Each passes its argument on unchanged except where
 * noted, so the behaviour stays in the extension.
 */
package com.welmenia.media.extensions

import android.app.Activity
import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.ScreenUtils
import com.therouter.router.Navigator
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.blankj.utilcode.util.LogUtils

// The same helpers called with their receiver as the first argument.

fun toText(@StringRes id: Int): String = id.toText()

fun toast(@StringRes id: Int) = id.toast()

/**
 * A null text shows nothing.
 */
fun toast(text: String?) {
    text?.toast()
}

fun longToast(@StringRes id: Int) = id.longToast()

fun longToast(text: String?) {
    text?.longToast()
}

/**
 * A null message is logged as an empty string, under the LogUtils global tag unless a tag is
 * given.
 */
fun logE(message: String?, tag: String = LogUtils.getConfig().globalTag) = message.orEmpty().logE(tag)

fun toColorInt(@ColorRes id: Int): Int = id.toColorInt()

fun toDrawable(@DrawableRes id: Int): Drawable? = id.toDrawable()

fun toDrawableNotNull(@DrawableRes id: Int): Drawable = id.toDrawableNotNull()

fun toColorDrawable(@ColorRes id: Int): Drawable = id.toColorDrawable()

fun applyAlpha(color: Int, alpha: Float): Int = color.applyAlpha(alpha)

fun encryptRSA(text: String): String = text.encryptRSA()

fun isUrl(text: String?) = text.isUrl()

fun hideSoftInput(activity: Activity) = activity.hideSoftInput()

fun hideSoftInput(view: View) = view.hideSoftInput()

fun fixAndroidBug5497(activity: Activity) = activity.fixAndroidBug5497()

fun dp2px(dp: Float): Float = dp.dp2px()

/**
 * Returns null for a null context, and also when no AppCompatActivity wraps the context.
 */
fun getActivity(context: Context?): AppCompatActivity? = context?.getActivity()

fun onBack(activity: Activity?) {
    activity?.onBack()
}

/**
 * Without a context, the screen width from ScreenUtils is used instead.
 */
fun getDisplayWidth(context: Context?): Int = context?.displayWidth ?: ScreenUtils.getScreenWidth()

fun startActivity(path: String, block: Navigator.() -> Unit = {}) = path.startActivity(block)
