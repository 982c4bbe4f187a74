/*
 * Font-selection screen with four typeface choices, numbered 1 to 4, each picked by tapping its
 * status button. A tap goes to setFontType, which acts only when the number differs from the
 * current type. It then stores the choice through FontTypefaceUtils, redraws the buttons with
 * refreshUI and calls recreate. refreshUI reads the current type back and marks the matching
 * button as in use. The font-scale row opens FontScaleActivity, and the scale row and the rows for
 * types 3 and 4 are shown only when their config flags are set.
 */
package com.welmenia.media.center.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import com.welmenia.media.center.R
import com.welmenia.media.center.databinding.CenterFontActivityBinding
import com.welmenia.media.extensions.runOnUIThread
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toText
import com.welmenia.media.global.GlobalConfigCreater
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.extensions.setBackgroundStatus
import com.welmenia.media.style.statistics.kjsc.annotations.PageWhitelist
import com.welmenia.media.style.statistics.sobey.annotations.PageTypeWhitelist
import com.welmenia.media.utils.FontScaleUtils
import com.welmenia.media.utils.FontTypefaceUtils
import kotlin.LazyThreadSafetyMode

/**
 * 设置页面
 */
@PageWhitelist
@PageTypeWhitelist
class FontActivity : BaseActivity(R.layout.center_font_activity) {
    
    /* View属性，绑定到内容区域的第一个子视图 */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        // Resolved on first read from the content view's first child, so it must not be touched
        // before super.onCreate has set the layout; with no child it throws. NONE mode does no
        // locking, so reads belong on the main thread.
        CenterFontActivityBinding.bind(
            findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
                ?: error("Call setContentView or Use Activity's secondary constructor passing layout res id.")
        )
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTitleBarLightCompat(binding.titleBar)
        // Runs before any listener is attached, so the buttons show the stored type as soon as the
        // page opens.
        refreshUI()
        binding.fontSystemStatus.throttleClick { setFontType(1) }
        binding.fontSerifStatus.throttleClick { setFontType(2) }
        binding.clFontScale.isVisible = FontScaleUtils.isUseFontScale
        binding.clFontScale.throttleClick { startActivity(Intent(this@FontActivity, FontScaleActivity::class.java)) }
        // Rows for types 3 and 4 depend on the global config; their click listeners are still
        // attached below.
        binding.clFontFzlanting.isVisible = GlobalConfigCreater.globalConfig(this).isUseFZLanTingFont
        binding.fontFzlantingStatus.throttleClick { setFontType(3) }
        binding.clFontFzys.isVisible = GlobalConfigCreater.globalConfig(this).isUseFZYaSongFont
        binding.fontFzysStatus.throttleClick { setFontType(4) }
    }
    
    /**
     * 设置字体类型
     * 1: 默认字体
     * 2: 衬线字体
     */
    private fun setFontType(fontType : Int) {
        // A tap on the font already in use does nothing, so it neither rewrites the setting nor
        // recreates the page.
        if (FontTypefaceUtils.getCurFontType() != fontType) {
            // Flags the choice as an explicit user choice before the type itself is set.
            FontTypefaceUtils.setUserSetFont(true)
            FontTypefaceUtils.setFont(fontType)
            runOnUIThread { refreshUI() }
            // Called after the buttons have been refreshed for the new type.
            FontTypefaceUtils.recreate()
        }
    }
    
    private fun refreshUI(){
        // Example: type 2 marks the serif button as enabled and the other three as "use". Any
        // value outside 1 to 4 leaves every button as it was.
        when(FontTypefaceUtils.getCurFontType()) {
            1 -> {
                setButtonStatus(binding.fontSystemStatus, true)
                setButtonStatus(binding.fontSerifStatus, false)
                setButtonStatus(binding.fontFzlantingStatus, false)
                setButtonStatus(binding.fontFzysStatus, false)
            }
            2 -> {
                setButtonStatus(binding.fontSystemStatus, false)
                setButtonStatus(binding.fontSerifStatus, true)
                setButtonStatus(binding.fontFzlantingStatus, false)
                setButtonStatus(binding.fontFzysStatus, false)
            }
            3 -> {
                setButtonStatus(binding.fontSystemStatus, false)
                setButtonStatus(binding.fontSerifStatus, false)
                setButtonStatus(binding.fontFzlantingStatus, true)
                setButtonStatus(binding.fontFzysStatus, false)
            }
            4 -> {
                setButtonStatus(binding.fontSystemStatus, false)
                setButtonStatus(binding.fontSerifStatus, false)
                setButtonStatus(binding.fontFzlantingStatus, false)
                setButtonStatus(binding.fontFzysStatus, true)
            }
            else -> {}
        }
    }
    
    private fun setButtonStatus(button : TextView, isEnabled : Boolean) {
        // The flag is passed inverted: the font in use gets setBackgroundStatus(false) and the
        // enabled label, while every other font gets true and the "use" label.
        button.setBackgroundStatus(!isEnabled)
        button.text = if (isEnabled) R.string.center_font_status_enabled.toText() else R.string.center_font_status_use.toText()
    }
    
}
