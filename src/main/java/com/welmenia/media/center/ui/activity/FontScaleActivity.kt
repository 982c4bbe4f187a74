/*
 * Font-size screen offering three scales, 1.0, 1.1 and 1.2, through a radio group, each previewed
 * as 12, 15 or 18 sp text. mCurFontScale holds the pending choice, and isChanged records whether
 * it differs from the scale stored in FontScaleUtils. The save button is enabled only while they
 * differ. Saving writes the pending scale and relaunches the app so the new size takes effect.
 * Title and button text sizes are fixed in sp.
 */
package com.welmenia.media.center.ui.activity

import android.os.Bundle
import android.util.TypedValue
import android.view.ViewGroup
import com.blankj.utilcode.util.AppUtils
import com.welmenia.media.background.drawable.DrawableCreator
import com.welmenia.media.center.R
import com.welmenia.media.center.databinding.CenterFontScaleActivityBinding
import com.welmenia.media.extensions.applyAlpha
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.extensions.drawableBackground
import com.welmenia.media.theme.SkinTheme
import com.welmenia.media.utils.FontScaleUtils
import kotlin.LazyThreadSafetyMode
import androidx.appcompat.widget.AppCompatRadioButton

/**
 * 字体大小设置页
 */
class FontScaleActivity : BaseActivity(R.layout.center_font_scale_activity) {
    
    /* View属性，绑定到内容区域的第一个子视图 */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        // Lazily bound to the content view's first child; it must first be read after
        // super.onCreate has set the layout, and it throws if that child is missing.
        CenterFontScaleActivityBinding.bind(
            findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
                ?: error("Call setContentView or Use Activity's secondary constructor passing layout res id.")
        )
    }
    
    /**
     * Pending scale, loaded from FontScaleUtils in onCreate and replaced on each radio change.
     */
    private var mCurFontScale = 1.0f
    
    /**
     * True only while the pending scale differs from the stored one; it drives the save button's
     * state.
     */
    private var isChanged = false
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTitleBarLightCompat(binding.titleBar)
        // Title and buttons get explicit sp sizes, so this screen's own controls keep a fixed
        // size.
        binding.titleBar.setTitleSize(TypedValue.COMPLEX_UNIT_SP, 18f)
        binding.btnNormal.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        binding.btnLarge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        binding.btnOversize.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        binding.btnSave.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        // Each option gets a checked and unchecked background before its checked state is set.
        setCheckedDrawable(binding.btnNormal)
        setCheckedDrawable(binding.btnLarge)
        setCheckedDrawable(binding.btnOversize)
        mCurFontScale = FontScaleUtils.getFontScale()
        // Exact float match: a stored scale other than 1.0, 1.1 or 1.2 checks no option and leaves
        // the preview at its layout size.
        when(mCurFontScale) {
            1f -> {
                binding.btnNormal.isChecked = true
                binding.btnLarge.isChecked = false
                binding.btnOversize.isChecked = false
                binding.tvPreview.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            }
            1.1f -> {
                binding.btnNormal.isChecked = false
                binding.btnLarge.isChecked = true
                binding.btnOversize.isChecked = false
                binding.tvPreview.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
            }
            1.2f -> {
                binding.btnNormal.isChecked = false
                binding.btnLarge.isChecked = false
                binding.btnOversize.isChecked = true
                binding.tvPreview.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
            }
        }
        // isChanged is still false here, so the page opens with save dimmed and disabled.
        checkSaveBtnStatus(isChanged)
        // Attached after the initial isChecked calls, so those programmatic checks do not reach
        // this listener.
        binding.rgFontScale.setOnCheckedChangeListener { _, i ->
            if (i == R.id.btn_normal) {
                mCurFontScale = 1.0f
                binding.tvPreview.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            } else if (i == R.id.btn_large) {
                mCurFontScale = 1.1f
                binding.tvPreview.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
            } else if (i == R.id.btn_oversize) {
                mCurFontScale = 1.2f
                binding.tvPreview.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
            }
            // Example: with 1.1 stored, picking "large" gives false and save stays disabled;
            // picking "oversize" gives 1.2 != 1.1, which is true, and save becomes enabled.
            isChanged = mCurFontScale != FontScaleUtils.getFontScale()
            checkSaveBtnStatus(isChanged)
        }
        binding.btnSave.throttleClick {
            FontScaleUtils.setFontScale(mCurFontScale)
            // Restarts the app so every screen picks up the new scale; true asks it to kill the
            // current process.
            AppUtils.relaunchApp(true)
        }
    }
    
    /**
     * 检查保存按钮的相关状态
     *
     * @param isChanged 如果为true，保存按钮可点击
     */
    private fun checkSaveBtnStatus(isChanged : Boolean) {
        // An unchanged choice fades the save background to 37% alpha; a changed one shows it fully
        // opaque.
        binding.btnSave.drawableBackground(alpha = if (isChanged) 1f else 0.37f)
        binding.btnSave.isEnabled = isChanged
        binding.btnSave.isClickable = isChanged
    }
    
    private fun setCheckedDrawable(radioButton : AppCompatRadioButton) {
        // Builds a state background: when checked, a 6 dp rounded box with a 0.5 dp primary-colour
        // stroke and a 6%-alpha primary fill; when unchecked, the same shape with a grey stroke
        // and a transparent fill.
        radioButton.background = DrawableCreator.Builder().apply {
            setCheckedDrawable(DrawableCreator.Builder().apply {
                setCornersRadius(dp2px(6f))
                setStrokeWidth(dp2px(0.5f))
                setStrokeColor(SkinTheme.colorPrimary())
                setSolidColor(SkinTheme.colorPrimary().applyAlpha(0.06f))
            }.build())
            setUnCheckedDrawable(DrawableCreator.Builder().apply {
                setCornersRadius(dp2px(6f))
                setStrokeWidth(dp2px(0.5f))
                setStrokeColor(R.color.color_D9D9D9.toColorInt())
                setSolidColor(R.color.transparent.toColorInt())
            }.build())
        }.build()
    }
}
