package com.lxj.xpopup.kotlin

import android.view.LayoutInflater
import android.view.View
import androidx.viewbinding.ViewBinding
import com.lxj.xpopup.animator.PopupAnimator
import com.lxj.xpopup.enums.PopupPosition
import com.lxj.xpopup.interfaces.XPopupCallback

/**
 * @param popupType 指定弹窗类型，必须，因为这是构建弹窗的基础
 * @param viewBinding 用于生成弹窗中心View，必须
 * @param popupAnimationType 自带动画效果，默认不设置
 * @param targetView 指定依附的view
 */
data class PopupConfig<VB : ViewBinding>(
    val popupType: PopupType,
    val viewBinding: (inflater: LayoutInflater) -> VB,

    val popupAnimationType: PopupAnimationType? = null,
    val targetView: View? = null,
    val width: Int = 0,
    val height: Int = 0,
    val maxWidth: Int = 0,
    val maxHeight: Int = 0,
    val offsetX: Int = 0,
    val offsetY: Int = 0,
    val isCenterHorizontal: Boolean = false,
    val isViewMode: Boolean = false,
    val dismissOnBackPressed: Boolean = true,
    val dismissOnTouchOutside: Boolean = true,
    val autoDismiss: Boolean = true,
    val hasShadowBg: Boolean = true,
    val hasBlurBg: Boolean = false,
    val customAnimator: PopupAnimator? = null,
    val autoOpenSoftInput: Boolean = false,
    val moveUpToKeyboard: Boolean = true,
    val isCoverSoftInput: Boolean = false,
    val popupPosition: PopupPosition? = null,
    val hasStatusBarShadow: Boolean = false,
    val hasStatusBar: Boolean = true,
    val hasNavigationBar: Boolean = true,
    val navigationBarColor: Int = 0,
    val isLightNavigationBar: Boolean = false,
    val isLightStatusBar: Boolean = false,
    val statusBarBgColor: Int = 0,
    val enableDrag: Boolean = false,
    val isRequestFocus: Boolean = true,
    val autoFocusEditText: Boolean = true,
    val isDarkTheme: Boolean = false,
    val isClickThrough: Boolean = false,
    val isTouchThrough: Boolean = false,
    val enableShowWhenAppBackground: Boolean = false,
    val isThreeDrag: Boolean = false,
    val positionByWindowCenter: Boolean = false,
    val keepScreenOn: Boolean = false,
    val borderRadius: Float = 15f,
    val shadowBgColor: Int = 0,
    val animationDuration: Int = -1,
    val notDismissWhenTouchInView: View? = null,
    val popupCallback: XPopupCallback? = null,
    val onCreateListener: ((viewBinding: VB, controller: IPopupController) -> Unit)? = null,
    val onDismissListener: (() -> Unit)? = null,
)
