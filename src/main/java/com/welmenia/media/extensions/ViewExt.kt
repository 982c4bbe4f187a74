/*
 * General view, context and resource helpers: throttled clicks, dp conversion, status-bar padding,
 * back handling, compound drawables, browser and route launching, and screen-based view sizes.
 * Most are independent one-step wrappers. The shared pieces are the throttle time kept in a view
 * tag and the system display metrics used for every dp conversion.
 */
package com.welmenia.media.extensions

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.AttributeSet
import android.util.Base64
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.annotation.DimenRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.Utils
import com.therouter.TheRouter
import com.therouter.router.Navigator
import com.welmenia.media.imageview.RoundCornerImageView

/**
 * Tag key under which each view stores the time of its last accepted click.
 */
private const val TAG_THROTTLE_TIME = 0x7f0f_ff01

/** Ignores a second click within [interval] ms of the last accepted one on the same view. */
fun View.throttleClick(interval: Long = 500L, action: (View) -> Unit) {
    // Replaces any click listener on the view. With interval 500, a click at 1000 ms is taken, one
    // at 1300 ms is dropped and one at 1500 ms is taken. The first click always passes, since a
    // missing tag counts as 0.
    setOnClickListener {
        val now = System.currentTimeMillis()
        val last = getTag(TAG_THROTTLE_TIME) as? Long ?: 0L
        if (now - last >= interval) {
            setTag(TAG_THROTTLE_TIME, now)
            action(it)
        }
    }
}

/** The same throttled click on each view of the array. */
fun Array<out View>.throttleClick(interval: Long = 500L, action: (View) -> Unit) = forEach { it.throttleClick(interval, action) }

/**
 * Uses the system display metrics, not an activity's, so per-context overrides are ignored. At
 * density 3, 16dp gives 48px.
 */
fun Float.dp2px(): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, Resources.getSystem().displayMetrics)

val Int.dp2px: Float get() = toFloat().dp2px()

fun Float.pxValue(): Float = dp2px()

/**
 * Follows baseContext through ContextWrapper layers. An application context or a non-AppCompat
 * activity gives null.
 */
fun Context.getActivity(): AppCompatActivity? {
    var c: Context? = this
    while (c != null) {
        if (c is AppCompatActivity) return c
        c = (c as? ContextWrapper)?.baseContext
    }
    return null
}

fun Context.getLayoutInflater(): LayoutInflater = LayoutInflater.from(this)

fun Activity.onBack() {
    // Going through the dispatcher lets registered back callbacks run before the default finish.
    if (this is ComponentActivity) onBackPressedDispatcher.onBackPressed() else finish()
}

/** Runs [block] on back presses while [owner] is alive; a true result consumes the press. */
fun ComponentActivity.addOnBackPressed(owner: LifecycleOwner, block: () -> Boolean) {
    // Tied to owner, because the dispatcher adds and removes the callback with that lifecycle.
    onBackPressedDispatcher.addCallback(owner, object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (block()) return
            // Disabling itself first makes the re-dispatch skip this callback and reach the next
            // one or the default. Re-enabling keeps it active for later presses.
            isEnabled = false
            onBackPressedDispatcher.onBackPressed()
            isEnabled = true
        }
    })
}

/** Pads the view (or [target]) by the status bar height so it sits below the status bar. */
fun View.setSystemPadding(target: View = this) {
    // Applied at once, before any insets arrive. The listener then sets the inset top, or keeps
    // this value when the inset is 0. Top padding is replaced, not added to, and any other insets
    // listener on target is replaced.
    val top = BarUtils.getStatusBarHeight()
    target.updatePadding(top = top)
    ViewCompat.setOnApplyWindowInsetsListener(target) { v, insets ->
        v.updatePadding(top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top.takeIf { it > 0 } ?: top)
        // Insets are returned unconsumed, so child views still receive them.
        insets
    }
}

/** The screen form: pads [target] of this activity or fragment by the status bar height. */
fun androidx.lifecycle.LifecycleOwner.setSystemPadding(target: View) = target.setSystemPadding()

fun View.addPaddingTop(dp: Float, withStatusBar: Boolean = false) {
    // Adds to the current top padding, so repeated calls stack. For example, 10dp at density 3
    // with a 72px status bar adds 102px.
    val extra = dp.dp2px().toInt() + if (withStatusBar) BarUtils.getStatusBarHeight() else 0
    updatePadding(top = paddingTop + extra)
}

fun View.setPaddingStartCompat(start: Int) = setPaddingRelative(start, paddingTop, paddingEnd, paddingBottom)

fun View.setPaddingEndCompat(end: Int) = setPaddingRelative(paddingStart, paddingTop, end, paddingBottom)

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.startShakeAnimation() {
    val d = 6f.dp2px()
    // Swings 6dp each way twice, then 3dp each way, and ends at 0 over 500 ms.
    ObjectAnimator.ofFloat(this, View.TRANSLATION_X, 0f, -d, d, -d, d, -d / 2, d / 2, 0f).setDuration(500).start()
}

fun TextView.setCompoundDrawableStart(drawable: Drawable?) {
    // setCompoundDrawablesRelative draws with the bounds as set, so they are sized to the
    // drawable's own size. null empties the slot, and the other slots are kept.
    drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
    setCompoundDrawablesRelative(drawable, compoundDrawablesRelative[1], compoundDrawablesRelative[2], compoundDrawablesRelative[3])
}

fun TextView.setCompoundDrawableEnd(drawable: Drawable?) {
    drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
    setCompoundDrawablesRelative(compoundDrawablesRelative[0], compoundDrawablesRelative[1], drawable, compoundDrawablesRelative[3])
}

/** Sets the text and puts the cursor after it. */
fun EditText.setSelectionEnd(text: CharSequence?) {
    setText(text)
    // The selection uses the text as stored, which input filters may have shortened, and 0 for
    // null.
    setSelection(this.text?.length ?: 0)
}

var RoundCornerImageView.radius: Float
    get() = cornerRadius
    set(value) {
        cornerRadius = value
    }

fun Context.obtainStyledAttributesTypedArray(set: AttributeSet?, attrs: IntArray, defStyleAttr: Int = 0): TypedArray =
    obtainStyledAttributes(set, attrs, defStyleAttr, 0)

fun getDimension(@DimenRes id: Int): Float = Utils.getApp().resources.getDimension(id)

val Context.displayWidth: Int get() = resources.displayMetrics.widthPixels

val Context.displayHeight: Int get() = resources.displayMetrics.heightPixels

/** Status bar plus the standard title bar (44dp). */
val statusTitleBarHeight: Float get() = BarUtils.getStatusBarHeight() + 44f.dp2px()

fun getStatusTitleBarHeight(fragment: Fragment?): Int = statusTitleBarHeight.toInt()

val appIconBitmap: Bitmap? get() = AppUtils.getAppIcon()?.let { ImageUtils.drawable2Bitmap(it) }

/**
 * Encodes the UTF-8 bytes; NO_WRAP keeps the result on one line.
 */
fun base64(text: String): String = Base64.encodeToString(text.toByteArray(), Base64.NO_WRAP)

fun error(message: String?) {
    LogUtils.e(message)
}

/** Opens [url] in a browser; returns false when nothing can show it. */
fun Context.browse(url: String, newTask: Boolean = false): Boolean = try {
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
        if (newTask) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    })
    true
} catch (e: ActivityNotFoundException) {
    LogUtils.e(e)
    false
}

/** Opens the route [path] after [block] has set its extras. */
fun String.startActivity(block: Navigator.() -> Unit = {}) {
    TheRouter.build(this).apply(block).navigation()
}

interface ViewSize {
    val width: Int
    val height: Int
}

/** 16:9 box across the screen width less the page margins. */
class ViewSizeHorizontal : ViewSize {
    /**
     * Computed on each read. A 1080px screen at density 3 gives 1080 - 96 = 984 wide and 984 * 9 /
     * 16 = 553 high, rounded down.
     */
    override val width: Int get() = ScreenUtils.getScreenWidth() - 32f.dp2px().toInt()
    override val height: Int get() = width * 9 / 16
}

/** 3:4 box at two thirds of the screen width. */
class ViewSizeVertical : ViewSize {
    /**
     * A 1080px screen gives 1080 * 2 / 3 = 720 wide and 720 * 4 / 3 = 960 high.
     */
    override val width: Int get() = ScreenUtils.getScreenWidth() * 2 / 3
    override val height: Int get() = width * 4 / 3
}

fun base64Encode(text: String?): String = text.base64Encode()
