// Stand-in for XPopup's BasePopupView: a popup laid over the activity's content view that shows,
// dismisses (back press, outside touch, delay) and reports to its callback.
package com.lxj.xpopup.core

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.lxj.xpopup.enums.PopupAnimation

/**
 * Adds no rule that lifts the content above an open soft keyboard. XPopup's BasePopupView does
 * that by default through its isMoveUpToKeyboard option.
 */
abstract class BasePopupView(context: Context) : FrameLayout(context) {
    var popupInfo = PopupInfo()
    private var created = false
    private var showing = false
    private val mainHandler = Handler(Looper.getMainLooper())
    private val hostActivity: Activity? = context.findActivity()

    val isShow: Boolean get() = showing
    val hostWindow: Window get() = hostActivity!!.window

    /** The view inflated from getImplLayoutId(). */
    protected lateinit var popupImplView: View

    private val backCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            if (popupInfo.callback?.onBackPressed(this@BasePopupView) == true) return
            if (popupInfo.dismissOnBackPressed) dismiss()
        }
    }
    private val lifecycleObserver = object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            dismiss()
        }
    }

    /** The container the content goes in, and how it sits in the popup. */
    protected abstract fun contentHost(): ViewGroup
    protected abstract fun contentHostParams(): LayoutParams

    protected open fun getImplLayoutId(): Int = 0
    protected open fun getPopupWidth(): Int = 0
    protected open fun getPopupHeight(): Int = 0
    protected open fun getMaxWidth(): Int = 0
    protected open fun getMaxHeight(): Int = popupInfo.maxHeight

    protected open fun addInnerContent() {
        val host = contentHost()
        popupImplView = LayoutInflater.from(context).inflate(getImplLayoutId(), host, false)
        host.addView(popupImplView)
    }

    protected open fun onCreate() {}
    protected open fun onDismiss() {}

    /** Moves the content to its place once the popup is laid out. */
    protected open fun placeContent(host: View) {}

    open fun show(): BasePopupView {
        val activity = hostActivity ?: return this
        if (showing || activity.isFinishing) return this
        val parent = activity.findViewById<ViewGroup>(android.R.id.content) ?: return this
        if (!created) {
            removeAllViews()
            contentHost().removeAllViews()
            addView(contentHost(), contentHostParams())
            addInnerContent()
            created = true
            onCreate()
            popupInfo.callback?.onCreated(this)
        }
        setBackgroundColor(if (popupInfo.hasShadowBg) popupInfo.shadowBgColor.takeIf { it != 0 } ?: 0x7F000000 else 0)
        keepScreenOn = popupInfo.keepScreenOn
        (this.parent as? ViewGroup)?.removeView(this)
        parent.addView(this, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        showing = true
        if (activity is ComponentActivity) {
            backCallback.isEnabled = true
            activity.onBackPressedDispatcher.addCallback(activity, backCallback)
            activity.lifecycle.addObserver(lifecycleObserver)
        }
        animateShow(contentHost())
        popupInfo.callback?.onShow(this)
        if (popupInfo.autoOpenSoftInput) openSoftInput()
        return this
    }

    open fun dismiss() {
        if (!showing) return
        showing = false
        backCallback.remove()
        (hostActivity as? ComponentActivity)?.lifecycle?.removeObserver(lifecycleObserver)
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.hideSoftInputFromWindow(windowToken, 0)
        animateDismiss(contentHost()) {
            (parent as? ViewGroup)?.removeView(this)
            onDismiss()
            popupInfo.callback?.onDismiss(this)
            if (popupInfo.isDestroyOnDismiss) {
                created = false
                removeAllViews()
            }
        }
    }

    fun delayDismiss(delay: Long) {
        mainHandler.postDelayed({ dismiss() }, delay)
    }

    private fun duration(): Long = popupInfo.animationDuration.takeIf { it >= 0 }?.toLong() ?: 300L

    /**
     * Any popupAnimation other than NoAnimation, including null, gives the same fade in and fade
     * out of the content. XPopup plays the animation the value names. When none is set, each
     * XPopup popup type uses its own default, such as a scale for centre popups.
     */
    private fun animateShow(host: View) {
        val animator = popupInfo.customAnimator
        when {
            animator != null -> animator.run {
                targetView = host
                animationDuration = duration().toInt()
                initAnimator()
                animateShow()
            }
            popupInfo.popupAnimation == PopupAnimation.NoAnimation -> host.alpha = 1f
            else -> {
                host.alpha = 0f
                host.animate().alpha(1f).setDuration(duration()).start()
            }
        }
    }

    private fun animateDismiss(host: View, end: () -> Unit) {
        val animator = popupInfo.customAnimator
        when {
            animator != null -> {
                animator.animateDismiss()
                mainHandler.postDelayed(end, duration())
            }
            popupInfo.popupAnimation == PopupAnimation.NoAnimation -> end()
            else -> host.animate().alpha(0f).setDuration(duration()).withEndAction(end).start()
        }
    }

    private fun openSoftInput() {
        val edit = firstEditText(contentHost()) ?: return
        mainHandler.post {
            if (popupInfo.autoFocusEditText) edit.requestFocus()
            (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
                ?.showSoftInput(edit, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (childCount == 0) return
        val host = getChildAt(0)
        val w = getPopupWidth().takeIf { it > 0 } ?: getMaxWidth().takeIf { it in 1 until host.measuredWidth }
        val h = getPopupHeight().takeIf { it > 0 } ?: getMaxHeight().takeIf { it in 1 until host.measuredHeight }
        if (w != null || h != null) host.measure(
            MeasureSpec.makeMeasureSpec(w ?: host.measuredWidth, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(h ?: host.measuredHeight, MeasureSpec.EXACTLY)
        )
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (childCount > 0) placeContent(getChildAt(0))
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val outside = childCount == 0 || !screenRect(getChildAt(0)).contains(event.rawX.toInt(), event.rawY.toInt())
        val through = popupInfo.isTouchThrough || popupInfo.isClickThrough
        if (outside && event.action == (if (through) MotionEvent.ACTION_DOWN else MotionEvent.ACTION_UP)) {
            popupInfo.callback?.onClickOutside(this)
            val keep = popupInfo.notDismissWhenTouchInView
                ?.let { screenRect(it).contains(event.rawX.toInt(), event.rawY.toInt()) } == true
            if (popupInfo.dismissOnTouchOutside && !keep) dismiss()
        }
        return !(through && outside)
    }

    internal fun screenRect(view: View): Rect {
        val loc = IntArray(2).also { view.getLocationOnScreen(it) }
        return Rect(loc[0], loc[1], loc[0] + view.width, loc[1] + view.height)
    }

    private fun firstEditText(view: View): EditText? = when (view) {
        is EditText -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { firstEditText(view.getChildAt(it)) }
        else -> null
    }
}

private tailrec fun Context.findActivity(): Activity? = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext.findActivity()
    else -> null
}
