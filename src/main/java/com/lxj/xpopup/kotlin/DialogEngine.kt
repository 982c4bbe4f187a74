/*
 * Collects popup settings through chained setters and turns them into a shown popup when show() is
 * called. Each setter swaps the PopupConfig for a copy with one field changed and returns the same
 * engine, so a later call to the same setter overwrites an earlier one. show() gets a view creator
 * from PopupViewCreatorFactory for the popup type, size limits and listeners, and builds the
 * content view from the ViewBinding function. It copies the options onto an XPopup.Builder,
 * applies the nullable and type-specific settings only when they apply, and shows the view. Each
 * show() call builds a new creator, view and builder from the config as it stands then.
 */
package com.lxj.xpopup.kotlin

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.viewbinding.ViewBinding
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.animator.PopupAnimator
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupPosition
import com.lxj.xpopup.interfaces.XPopupCallback

/**
 * DialogEngine - 弹窗配置引擎
 * 使用链式调用配置弹窗参数
 */
class DialogEngine<VB : ViewBinding>(private val context: Context) {
    /**
     * Holds every setting of this engine and is replaced, never mutated, by each setter. It starts
     * as a CENTER popup whose binding function throws IllegalStateException when invoked, so a
     * popup whose creator calls it before setViewBinding fails there; all other starting values
     * come from PopupConfig's own defaults.
     */
    private var config = PopupConfig<VB>(
        popupType = PopupType.CENTER,
        // 未调用 setViewBinding 时的占位函数
        viewBinding = { throw IllegalStateException("viewBinding not set") }
    )

    /**
     * 设置弹窗类型
     */
    fun setPopupType(popupType: PopupType): DialogEngine<VB> {
        config = config.copy(popupType = popupType)
        return this
    }

    /**
     * 设置 ViewBinding 生成函数
     */
    fun setViewBinding(viewBinding: (LayoutInflater) -> VB): DialogEngine<VB> {
        config = config.copy(viewBinding = viewBinding)
        return this
    }

    /**
     * 设置动画类型
     */
    fun setPopupAnimationType(popupAnimationType: PopupAnimationType?): DialogEngine<VB> {
        // Null is allowed here. show() passes this value through transformAnimationType and calls
        // builder.popupAnimation only when that result is non-null, so null keeps the builder's
        // own animation.
        config = config.copy(popupAnimationType = popupAnimationType)
        return this
    }

    /**
     * 设置目标 View
     */
    fun setTargetView(targetView: View?): DialogEngine<VB> {
        // A non-null view is passed to builder.atView in show(), anchoring the popup to it. Null
        // skips atView entirely.
        config = config.copy(targetView = targetView)
        return this
    }

    /**
     * 设置宽度
     */
    fun setWidth(width: Int): DialogEngine<VB> {
        // Width, height and both maximums go to PopupViewCreatorFactory.getCreator, not to
        // XPopup.Builder, so they act through the chosen creator.
        config = config.copy(width = width)
        return this
    }

    /**
     * 设置高度
     */
    fun setHeight(height: Int): DialogEngine<VB> {
        config = config.copy(height = height)
        return this
    }

    /**
     * 设置最大宽度
     */
    fun setMaxWidth(maxWidth: Int): DialogEngine<VB> {
        config = config.copy(maxWidth = maxWidth)
        return this
    }

    /**
     * 设置最大高度
     */
    fun setMaxHeight(maxHeight: Int): DialogEngine<VB> {
        config = config.copy(maxHeight = maxHeight)
        return this
    }

    // ==================== XPopup.Builder 方法 ====================

    fun setOffsetX(offsetX: Int): DialogEngine<VB> {
        // Each value in this section is copied onto XPopup.Builder in show() without a null check.
        // A setter that was never called still sends the PopupConfig default, rather than leaving
        // the builder's own default.
        config = config.copy(offsetX = offsetX)
        return this
    }

    fun setOffsetY(offsetY: Int): DialogEngine<VB> {
        config = config.copy(offsetY = offsetY)
        return this
    }

    fun isCenterHorizontal(isCenterHorizontal: Boolean): DialogEngine<VB> {
        config = config.copy(isCenterHorizontal = isCenterHorizontal)
        return this
    }

    fun isViewMode(isViewMode: Boolean): DialogEngine<VB> {
        config = config.copy(isViewMode = isViewMode)
        return this
    }

    fun dismissOnBackPressed(dismissOnBackPressed: Boolean): DialogEngine<VB> {
        config = config.copy(dismissOnBackPressed = dismissOnBackPressed)
        return this
    }

    fun dismissOnTouchOutside(dismissOnTouchOutside: Boolean): DialogEngine<VB> {
        config = config.copy(dismissOnTouchOutside = dismissOnTouchOutside)
        return this
    }

    fun autoDismiss(autoDismiss: Boolean): DialogEngine<VB> {
        config = config.copy(autoDismiss = autoDismiss)
        return this
    }

    fun hasShadowBg(hasShadowBg: Boolean): DialogEngine<VB> {
        config = config.copy(hasShadowBg = hasShadowBg)
        return this
    }

    fun hasBlurBg(hasBlurBg: Boolean): DialogEngine<VB> {
        config = config.copy(hasBlurBg = hasBlurBg)
        return this
    }

    /**
     * Null leaves the builder's animator alone, because show() calls customAnimator only when this
     * is set.
     */
    fun customAnimator(customAnimator: PopupAnimator?): DialogEngine<VB> {
        config = config.copy(customAnimator = customAnimator)
        return this
    }

    /**
     * For PopupType.KEYBOARD, show() sets autoOpenSoftInput and moveUpToKeyboard to true after
     * copying these values. Passing false to either has no effect for that type.
     */
    fun autoOpenSoftInput(autoOpenSoftInput: Boolean): DialogEngine<VB> {
        config = config.copy(autoOpenSoftInput = autoOpenSoftInput)
        return this
    }

    fun moveUpToKeyboard(moveUpToKeyboard: Boolean): DialogEngine<VB> {
        config = config.copy(moveUpToKeyboard = moveUpToKeyboard)
        return this
    }

    fun isCoverSoftInput(isCoverSoftInput: Boolean): DialogEngine<VB> {
        config = config.copy(isCoverSoftInput = isCoverSoftInput)
        return this
    }

    /**
     * Null means show() never calls builder.popupPosition, so the builder decides the position
     * itself.
     */
    fun popupPosition(popupPosition: PopupPosition?): DialogEngine<VB> {
        config = config.copy(popupPosition = popupPosition)
        return this
    }

    fun hasStatusBarShadow(hasStatusBarShadow: Boolean): DialogEngine<VB> {
        config = config.copy(hasStatusBarShadow = hasStatusBarShadow)
        return this
    }

    fun hasStatusBar(hasStatusBar: Boolean): DialogEngine<VB> {
        config = config.copy(hasStatusBar = hasStatusBar)
        return this
    }

    fun hasNavigationBar(hasNavigationBar: Boolean): DialogEngine<VB> {
        config = config.copy(hasNavigationBar = hasNavigationBar)
        return this
    }

    fun navigationBarColor(navigationBarColor: Int): DialogEngine<VB> {
        config = config.copy(navigationBarColor = navigationBarColor)
        return this
    }

    fun isLightNavigationBar(isLightNavigationBar: Boolean): DialogEngine<VB> {
        config = config.copy(isLightNavigationBar = isLightNavigationBar)
        return this
    }

    fun isLightStatusBar(isLightStatusBar: Boolean): DialogEngine<VB> {
        config = config.copy(isLightStatusBar = isLightStatusBar)
        return this
    }

    fun statusBarBgColor(statusBarBgColor: Int): DialogEngine<VB> {
        config = config.copy(statusBarBgColor = statusBarBgColor)
        return this
    }

    fun enableDrag(enableDrag: Boolean): DialogEngine<VB> {
        config = config.copy(enableDrag = enableDrag)
        return this
    }

    fun isRequestFocus(isRequestFocus: Boolean): DialogEngine<VB> {
        config = config.copy(isRequestFocus = isRequestFocus)
        return this
    }

    fun autoFocusEditText(autoFocusEditText: Boolean): DialogEngine<VB> {
        config = config.copy(autoFocusEditText = autoFocusEditText)
        return this
    }

    fun isDarkTheme(isDarkTheme: Boolean): DialogEngine<VB> {
        config = config.copy(isDarkTheme = isDarkTheme)
        return this
    }

    fun isClickThrough(isClickThrough: Boolean): DialogEngine<VB> {
        config = config.copy(isClickThrough = isClickThrough)
        return this
    }

    fun isTouchThrough(isTouchThrough: Boolean): DialogEngine<VB> {
        config = config.copy(isTouchThrough = isTouchThrough)
        return this
    }

    fun enableShowWhenAppBackground(enableShowWhenAppBackground: Boolean): DialogEngine<VB> {
        config = config.copy(enableShowWhenAppBackground = enableShowWhenAppBackground)
        return this
    }

    fun isThreeDrag(isThreeDrag: Boolean): DialogEngine<VB> {
        config = config.copy(isThreeDrag = isThreeDrag)
        return this
    }

    fun positionByWindowCenter(positionByWindowCenter: Boolean): DialogEngine<VB> {
        config = config.copy(positionByWindowCenter = positionByWindowCenter)
        return this
    }

    fun keepScreenOn(keepScreenOn: Boolean): DialogEngine<VB> {
        config = config.copy(keepScreenOn = keepScreenOn)
        return this
    }

    fun borderRadius(borderRadius: Float): DialogEngine<VB> {
        config = config.copy(borderRadius = borderRadius)
        return this
    }

    fun shadowBgColor(shadowBgColor: Int): DialogEngine<VB> {
        config = config.copy(shadowBgColor = shadowBgColor)
        return this
    }

    fun animationDuration(animationDuration: Int): DialogEngine<VB> {
        config = config.copy(animationDuration = animationDuration)
        return this
    }

    /**
     * The view is handed to the builder only when non-null. Passing null later clears an earlier
     * value, because the copy stores the null.
     */
    fun notDismissWhenTouchInView(notDismissWhenTouchInView: View?): DialogEngine<VB> {
        config = config.copy(notDismissWhenTouchInView = notDismissWhenTouchInView)
        return this
    }

    /**
     * Only a non-null callback is registered on the builder. Null means no XPopupCallback is set
     * at all.
     */
    fun popupCallback(popupCallback: XPopupCallback?): DialogEngine<VB> {
        config = config.copy(popupCallback = popupCallback)
        return this
    }

    /**
     * 设置创建回调
     * @param listener 创建回调，入参是 ViewBinding 和 popupController
     */
    fun setOnCreateListener(listener: (vb: VB, popupController: IPopupController) -> Unit): DialogEngine<VB> {
        // The listener goes to the creator factory in show(). It receives the inflated binding
        // together with an IPopupController for the created popup.
        config = config.copy(onCreateListener = listener)
        return this
    }

    /**
     * 设置销毁回调
     * 当弹窗关闭时调用
     * @param listener 销毁回调
     */
    fun setOnDismissListener(listener: () -> Unit): DialogEngine<VB> {
        // Like the create listener, this is handed to the creator factory rather than to
        // XPopup.Builder.
        config = config.copy(onDismissListener = listener)
        return this
    }

    /**
     * 显示弹窗
     */
    fun show(): BasePopupView {
        // The creator is chosen by popupType and gets the size limits and both listeners. Options
        // meant for XPopup.Builder are not passed here.
        val creator = PopupViewCreatorFactory.getCreator<VB>(
            config.popupType,
            context,
            config.width,
            config.height,
            config.maxWidth,
            config.maxHeight,
            onCreateListener = config.onCreateListener,
            onDismissListener = config.onDismissListener
        )

        // Builds the content view from the binding function stored by setViewBinding, or from the
        // throwing default if it was never set.
        val popupView = creator.create(config.viewBinding)
        // No setter in this engine changes isDestroyOnDismiss, so every popup shown through show()
        // has it set to true.
        val builder = XPopup.Builder(context)
            // 默认关闭即销毁
            .isDestroyOnDismiss(true)
            .offsetX(config.offsetX)
            .offsetY(config.offsetY)
            .isCenterHorizontal(config.isCenterHorizontal)
            .isViewMode(config.isViewMode)
            .dismissOnBackPressed(config.dismissOnBackPressed)
            .dismissOnTouchOutside(config.dismissOnTouchOutside)
            .autoDismiss(config.autoDismiss)
            .hasShadowBg(config.hasShadowBg)
            .hasBlurBg(config.hasBlurBg)
            .autoOpenSoftInput(config.autoOpenSoftInput)
            .moveUpToKeyboard(config.moveUpToKeyboard)
            .isCoverSoftInput(config.isCoverSoftInput)
            .hasStatusBarShadow(config.hasStatusBarShadow)
            .hasStatusBar(config.hasStatusBar)
            .hasNavigationBar(config.hasNavigationBar)
            .navigationBarColor(config.navigationBarColor)
            .isLightNavigationBar(config.isLightNavigationBar)
            .isLightStatusBar(config.isLightStatusBar)
            .statusBarBgColor(config.statusBarBgColor)
            .enableDrag(config.enableDrag)
            .isRequestFocus(config.isRequestFocus)
            .autoFocusEditText(config.autoFocusEditText)
            .isDarkTheme(config.isDarkTheme)
            .isClickThrough(config.isClickThrough)
            .isTouchThrough(config.isTouchThrough)
            .enableShowWhenAppBackground(config.enableShowWhenAppBackground)
            .isThreeDrag(config.isThreeDrag)
            .positionByWindowCenter(config.positionByWindowCenter)
            .keepScreenOn(config.keepScreenOn)
            .borderRadius(config.borderRadius)
            .shadowBgColor(config.shadowBgColor)
            .animationDuration(config.animationDuration)

        // Applied after the unconditional values. Only a non-null target anchors the popup.
        config.targetView?.let {
            builder.atView(it)
        }
        // These calls come after the general autoOpenSoftInput and moveUpToKeyboard calls above,
        // so they win. For example, autoOpenSoftInput(false) with KEYBOARD type still ends up
        // true.
        if (config.popupType == PopupType.KEYBOARD) {
            builder
                .autoOpenSoftInput(true)
                .moveUpToKeyboard(true)
        }
        config.customAnimator?.let {
            builder.customAnimator(it)
        }
        if (config.popupPosition != null) {
            builder.popupPosition(config.popupPosition)
        }
        if (config.notDismissWhenTouchInView != null) {
            // The !! is needed because config is a mutable property, so Kotlin cannot smart-cast
            // it after the null check on the line above.
            builder.notDismissWhenTouchInView(config.notDismissWhenTouchInView!!)
        }

        if (config.popupCallback != null) {
            builder.setPopupCallback(config.popupCallback)
        }

        // transformAnimationType runs twice on the same input, once to test and once to pass the
        // value. The builder keeps its own animation when the result is null.
        if (transformAnimationType(config.popupAnimationType) != null) {
            builder.popupAnimation(transformAnimationType(config.popupAnimationType))
        }

        // asCustom attaches the view built above, and show() displays it. The BasePopupView
        // returned by that call is handed back to the caller.
        return builder.asCustom(popupView).show()
    }
}
