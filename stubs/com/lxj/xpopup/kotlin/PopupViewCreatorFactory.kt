// Stand-in for the XPopup Kotlin wrapper's PopupViewCreatorFactory: builds the popup view that
// DialogEngine shows for a PopupType, with the binding as its content.
package com.lxj.xpopup.kotlin

import android.content.Context
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.kotlin.creator.OpenAttachPopupView
import com.lxj.xpopup.kotlin.creator.OpenBottomPopupView
import com.lxj.xpopup.kotlin.creator.OpenCenterPopupView
import com.lxj.xpopup.kotlin.creator.OpenPositionPopupView

fun interface PopupViewCreator<VB : ViewBinding> {
    fun create(viewBinding: (LayoutInflater) -> VB): BasePopupView
}

object PopupViewCreatorFactory {
    fun <VB : ViewBinding> getCreator(
        popupType: PopupType,
        context: Context,
        width: Int,
        height: Int,
        maxWidth: Int,
        maxHeight: Int,
        onCreateListener: ((VB, IPopupController) -> Unit)?,
        onDismissListener: (() -> Unit)?
    ): PopupViewCreator<VB> = PopupViewCreator { binding ->
        val size = intArrayOf(width, height, maxWidth, maxHeight)
        when (popupType) {
            PopupType.CENTER -> OpenCenterPopupView(context, binding, size, onCreateListener, onDismissListener)
            PopupType.BOTTOM, PopupType.KEYBOARD ->
                OpenBottomPopupView(context, binding, size, onCreateListener, onDismissListener)
            PopupType.ATTACH -> OpenAttachPopupView(context, binding, size, onCreateListener, onDismissListener)
            PopupType.POSITION -> OpenPositionPopupView(
                context, binding, width, height, maxWidth, maxHeight, onCreateListener, onDismissListener
            )
        }
    }
}
