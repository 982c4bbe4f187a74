/*
 * Thin extension wrappers that forward soft-keyboard work to KeyboardUtils: showing, hiding or
 * toggling the input method, checking whether it is visible, listening for keyboard height changes
 * on a window, and the library's layout and leak workarounds. Each wrapper passes its receiver
 * straight through and adds no logic of its own.
 */
package com.welmenia.media.extensions

import android.app.Activity
import android.view.View
import android.view.Window
import com.blankj.utilcode.util.KeyboardUtils

fun Activity.showSoftInput() {
    KeyboardUtils.showSoftInput(this)
}

/**
 * flags defaults to 0 and goes to the library unchanged.
 */
fun View.showSoftInput(flags: Int = 0) {
    KeyboardUtils.showSoftInput(this, flags)
}

fun Activity.hideSoftInput() {
    KeyboardUtils.hideSoftInput(this)
}

fun View.hideSoftInput() {
    KeyboardUtils.hideSoftInput(this)
}

fun Activity.hideSoftInputByToggle() {
    KeyboardUtils.hideSoftInputByToggle(this)
}

fun toggleSoftInput() {
    KeyboardUtils.toggleSoftInput()
}

fun Activity.isSoftInputVisible(): Boolean = KeyboardUtils.isSoftInputVisible(this)

/**
 * The callback receives the keyboard height; call unregisterSoftInputChangedListener on the same
 * window to remove it.
 */
fun Window.registerSoftInputChangedListener(onSoftInputChanged: (height: Int) -> Unit) {
    KeyboardUtils.registerSoftInputChangedListener(this, onSoftInputChanged)
}

fun Window.unregisterSoftInputChangedListener() {
    KeyboardUtils.unregisterSoftInputChangedListener(this)
}

fun Activity.fixAndroidBug5497() = KeyboardUtils.fixAndroidBug5497(this)

fun Window.fixAndroidBug5497() = KeyboardUtils.fixAndroidBug5497(this)

fun Activity.fixSoftInputLeaks() = KeyboardUtils.fixSoftInputLeaks(this)

fun Window.fixSoftInputLeaks() = KeyboardUtils.fixSoftInputLeaks(this)
