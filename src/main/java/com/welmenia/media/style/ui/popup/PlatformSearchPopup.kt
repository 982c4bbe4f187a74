/*
 * Shows an anchored popup for search with two buttons: searchType picks which one is drawn in the
 * skin's primary color, and a click passes 1 or 2 to action before a 100 ms delayed dismiss.
 */
package com.welmenia.media.style.ui.popup

import android.content.Context
import com.lxj.xpopup.core.AttachPopupView
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.PopupPlatformSearchLayoutBinding
import com.welmenia.media.theme.SkinTheme
import com.welmenia.media.utils.ResourcesCompat

class PlatformSearchPopup(context: Context, val searchType: Int, val action: (Int) -> Unit) : AttachPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.popup_platform_search_layout
    }

    override fun onCreate() {
        super.onCreate()
        PopupPlatformSearchLayoutBinding.bind(popupImplView).apply {
            // 1 highlights apply and 2 highlights report; any other value keeps the layout's own
            // colors on both.
            when (searchType) {
                1 -> {
                    btnApply.setTextColor(SkinTheme.colorPrimary())
                    btnReport.setTextColor(R.color.app_main_text_color_90.toColorInt())
                }
                2 -> {
                    btnApply.setTextColor(R.color.app_main_text_color_90.toColorInt())
                    btnReport.setTextColor(SkinTheme.colorPrimary())
                }
            }
            btnApply.throttleClick {
                action(1)
                delayDismiss(100)
            }
            btnReport.apply {
                // The label comes from ResourcesCompat rather than from this layout's resources.
                text = ResourcesCompat.personAdviceString()
                throttleClick {
                    action(2)
                    delayDismiss(100)
                }
            }
        }
    }
}
