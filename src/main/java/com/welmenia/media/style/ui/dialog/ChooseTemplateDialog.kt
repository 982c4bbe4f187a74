/*
 * Shows a centered popup that lists templates to pick from. The companion show() creates the
 * dialog, stores the list and click callback on it, then hands it to XPopup. onCreate, run when
 * the popup is built, reads those fields once to fill the layout, so they must be set before
 * showing. Each template becomes one inflated row, filled and checked when its id equals
 * MMKVTenantOwner.bottom_navigate_id and outlined otherwise. Tapping a row passes the model and
 * the dialog to the callback without dismissing it.
 */
package com.welmenia.media.style.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import com.welmenia.media.background.drawable.DrawableCreator
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.extensions.toDrawable
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.model.TemplateModel
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.DialogTemplateBinding
import com.welmenia.media.theme.SkinTheme
import com.welmenia.media.utils.ResourcesCompat

class ChooseTemplateDialog(context: Context) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_template
    }

    /**
     * Read only in onCreate, so changes made after the popup is created add no rows.
     */
    var items: List<TemplateModel>? = null
    /**
     * Receives the tapped model and this popup. The default does nothing, so taps are ignored
     * unless it is replaced.
     */
    var onSelectItem: (TemplateModel, BasePopupView) -> Unit = { _, _ -> }

    override fun onCreate() {
        super.onCreate()
        val binding = DialogTemplateBinding.bind(popupImplView)

        binding.flClose.throttleClick {
            dismiss()
        }
        // With a top picture, the title is hidden, the divider is shown, and the container gets a
        // 16dp radius on its first two corners only. Without one, all corners are rounded.
        val toDrawable = ResourcesCompat.getTemplateTopPic()
        if (null != toDrawable) {
            binding.ivTop.loadImage(toDrawable)
            binding.divider.isVisible = true
            binding.tvTitle.isGone = true
            binding.llRadius.background = DrawableCreator.Builder().apply {
                setCornersRadius(16f.dp2px(), 16f.dp2px(), 0f, 0f)
                setSolidColor(R.color.white.toColorInt())
            }.build()
        } else {
            binding.llRadius.background = DrawableCreator.Builder().apply {
                setCornersRadius(16f.dp2px())
                setSolidColor(R.color.white.toColorInt())
            }.build()
        }

        // A null list leaves the container empty, but the dialog still shows with its close
        // button.
        items?.forEach { model ->
            val t = LayoutInflater.from(context)
                .inflate(R.layout.item_diaolog_template, binding.llContainer, false)
            // Rows whose root view is not a FrameLayout are skipped and never added.
            if (t is FrameLayout) {
                val textView = t.findViewById<TextView>(R.id.tv_name)
                if (MMKVTenantOwner.bottom_navigate_id == model.id) {
                    t.background = DrawableCreator.Builder().apply {
                        setCornersRadius(20f.dp2px())
                        setSolidColor(SkinTheme.colorPrimary())
                    }.build()
                    t.setPadding(0, 8f.dp2px().toInt(), 0, 8f.dp2px().toInt())
                    textView.setTextColor(R.color.white.toColorInt())
                    textView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        R.mipmap.icon_list_followed_white_24.toDrawable(),
                        null,
                        null,
                        null
                    )
                } else {
                    t.background = DrawableCreator.Builder().apply {
                        setCornersRadius(20f.dp2px())
                        setStrokeColor(R.color.color_666666.toColorInt())
                        setStrokeWidth(1f.dp2px())
                    }.build()
                    t.setPadding(0, 11f.dp2px().toInt(), 0, 11f.dp2px().toInt())
                    textView.setTextColor(R.color.app_main_text_color_90.toColorInt())
                }
                // Names over 10 characters are cut. A 12-character name shows its first 10
                // characters plus "...", while a 10-character name shows unchanged.
                textView.text = if (model.name?.length!! > 10) {
                    model.name!!.subSequence(0, 10).toString() + "..."
                } else {
                    model.name
                }
                t.throttleClick {
                    onSelectItem(model, this@ChooseTemplateDialog)
                }
                binding.llContainer.addView(t)
            }
        }
    }

    companion object {
        fun show(
            context: Context,
            data: List<TemplateModel>?,
            onSelectItem: (TemplateModel, BasePopupView) -> Unit
        ) {
            ChooseTemplateDialog(context).apply {
                this.items = data
                this.onSelectItem = onSelectItem
                // Drag and outside touches are disabled, so the popup closes only through
                // dismiss(). It is destroyed after dismissal, so each call builds a fresh
                // instance.
                XPopup.Builder(context)
                    .enableDrag(false)
                    .isViewMode(false)
                    .isDestroyOnDismiss(true)
                    .dismissOnTouchOutside(false)
                    .asCustom(this)
                    .show()
            }
        }
    }
}
