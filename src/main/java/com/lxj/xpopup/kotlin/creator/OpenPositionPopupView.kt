/*
 * Shows a position-based popup whose content comes from an optional ViewBinding factory, or from
 * the parent's own content when no factory is given. Each size getter treats 0 as unset and falls
 * back to PositionPopupView. The binding built in addInnerContent is passed to onCreateListener
 * together with a controller that dismisses the popup, and onDismissListener runs after the
 * parent's dismiss handling.
 */
package com.lxj.xpopup.kotlin.creator

import android.content.Context
import android.view.LayoutInflater

import androidx.viewbinding.ViewBinding

import com.lxj.xpopup.core.PositionPopupView
import com.lxj.xpopup.kotlin.IPopupController

class OpenPositionPopupView<VB : ViewBinding>(
    context: Context,
    private val viewBinding: ((layoutInflater: LayoutInflater) -> VB)?,
    private val width: Int,//宽
    private val height: Int,//高
    private val maxWidth: Int,//最大宽
    private val maxHeight: Int,//最大高
    private val onCreateListener: ((binding: VB, controller: IPopupController) -> Unit)?,
    private val onDismissListener: (() -> Unit)?
) : PositionPopupView(context) {

    /**
     * Only assigned when viewBinding is non-null, so a non-null onCreateListener needs a factory
     * too; otherwise reading this throws in onCreate.
     */
    lateinit var mBinding: VB
    private val closeControl = IPopupController {
        delayDismiss(it)
    }


    override fun addInnerContent() {
        if (null != viewBinding) {
            mBinding = viewBinding.invoke(LayoutInflater.from(context))
            positionPopupContainer.addView(mBinding.root)
        } else
            super.addInnerContent()
    }


    override fun getPopupWidth(): Int {
        return if (width != 0) width else super.getPopupWidth()
    }

    override fun getPopupHeight(): Int {
        return if (height != 0) height else super.getPopupHeight()
    }

    override fun getMaxWidth(): Int {
        return if (maxWidth != 0) maxWidth else super.getMaxWidth()
    }

    override fun getMaxHeight(): Int {
        return if (maxHeight != 0) maxHeight else super.getMaxHeight()
    }


    override fun onCreate() {
        super.onCreate()
        onCreateListener?.invoke(mBinding, closeControl)
    }


    override fun onDismiss() {
        super.onDismiss()
        onDismissListener?.invoke()
    }

}
