/*
 * Shows an anchored popup with two buttons that report the choice to action, 1 for apply and 2 for
 * report, then close.
 */
package com.welmenia.media.style.ui.popup

import android.content.Context
import com.lxj.xpopup.core.AttachPopupView
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toText
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.PopupPlatformPublishLayoutBinding

class PlatformPublishPopup(context: Context, val action: (Int) -> Unit) : AttachPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.popup_platform_publish_layout
    }

    override fun onCreate() {
        super.onCreate()
        PopupPlatformPublishLayoutBinding.bind(popupImplView).apply {
            btnApply.throttleClick {
                action(1)
                // Closes 100 ms after the action runs rather than at once.
                delayDismiss(100)
            }
            btnReport.apply {
                // The report label joins two string resources with no separator.
                text = "${R.string.txt_publish_report.toText()}${R.string.txt_report_text.toText()}"
                throttleClick {
                    action(2)
                    delayDismiss(100)
                }
            }
        }
    }
}
