// Stand-in for the XPopup Kotlin wrapper's center/bottom/attach creators: popups whose content is
// a ViewBinding, sized by DialogEngine (0 = the popup's default), reporting create and dismiss.
package com.lxj.xpopup.kotlin.creator

import android.content.Context
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.lxj.xpopup.core.AttachPopupView
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.kotlin.IPopupController

/** Size is width, height, maxWidth, maxHeight. */
private class BindingContent<VB : ViewBinding>(
    val viewBinding: (LayoutInflater) -> VB,
    val size: IntArray,
    val onCreateListener: ((VB, IPopupController) -> Unit)?,
    val onDismissListener: (() -> Unit)?
) {
    lateinit var binding: VB
    fun size(index: Int, default: Int) = size[index].takeIf { it != 0 } ?: default
}

class OpenCenterPopupView<VB : ViewBinding>(
    context: Context, viewBinding: (LayoutInflater) -> VB, size: IntArray,
    onCreateListener: ((VB, IPopupController) -> Unit)?, onDismissListener: (() -> Unit)?
) : CenterPopupView(context) {
    private val content = BindingContent(viewBinding, size, onCreateListener, onDismissListener)

    override fun addInnerContent() {
        content.binding = content.viewBinding(LayoutInflater.from(context))
        centerPopupContainer.addView(content.binding.root)
    }

    override fun getPopupWidth() = content.size(0, super.getPopupWidth())
    override fun getPopupHeight() = content.size(1, super.getPopupHeight())
    override fun getMaxWidth() = content.size(2, super.getMaxWidth())
    override fun getMaxHeight() = content.size(3, super.getMaxHeight())

    override fun onCreate() {
        super.onCreate()
        content.onCreateListener?.invoke(content.binding, IPopupController { delayDismiss(it) })
    }

    override fun onDismiss() {
        super.onDismiss()
        content.onDismissListener?.invoke()
    }
}

class OpenBottomPopupView<VB : ViewBinding>(
    context: Context, viewBinding: (LayoutInflater) -> VB, size: IntArray,
    onCreateListener: ((VB, IPopupController) -> Unit)?, onDismissListener: (() -> Unit)?
) : BottomPopupView(context) {
    private val content = BindingContent(viewBinding, size, onCreateListener, onDismissListener)

    override fun addInnerContent() {
        content.binding = content.viewBinding(LayoutInflater.from(context))
        bottomPopupContainer.addView(content.binding.root)
    }

    override fun getPopupWidth() = content.size(0, super.getPopupWidth())
    override fun getPopupHeight() = content.size(1, super.getPopupHeight())
    override fun getMaxWidth() = content.size(2, super.getMaxWidth())
    override fun getMaxHeight() = content.size(3, super.getMaxHeight())

    override fun onCreate() {
        super.onCreate()
        content.onCreateListener?.invoke(content.binding, IPopupController { delayDismiss(it) })
    }

    override fun onDismiss() {
        super.onDismiss()
        content.onDismissListener?.invoke()
    }
}

class OpenAttachPopupView<VB : ViewBinding>(
    context: Context, viewBinding: (LayoutInflater) -> VB, size: IntArray,
    onCreateListener: ((VB, IPopupController) -> Unit)?, onDismissListener: (() -> Unit)?
) : AttachPopupView(context) {
    private val content = BindingContent(viewBinding, size, onCreateListener, onDismissListener)

    override fun addInnerContent() {
        content.binding = content.viewBinding(LayoutInflater.from(context))
        attachPopupContainer.addView(content.binding.root)
    }

    override fun getPopupWidth() = content.size(0, super.getPopupWidth())
    override fun getPopupHeight() = content.size(1, super.getPopupHeight())
    override fun getMaxWidth() = content.size(2, super.getMaxWidth())
    override fun getMaxHeight() = content.size(3, super.getMaxHeight())

    override fun onCreate() {
        super.onCreate()
        content.onCreateListener?.invoke(content.binding, IPopupController { delayDismiss(it) })
    }

    override fun onDismiss() {
        super.onDismiss()
        content.onDismissListener?.invoke()
    }
}
