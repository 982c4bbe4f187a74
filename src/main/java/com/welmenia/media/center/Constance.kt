/*
 * Holds shared keys for the center module, namely event names, bundle and fragment argument keys,
 * an appointment type and a menu-code-to-icon table. It also defines a debug dialog that opens
 * demo entry points. The dialog sends each choice to its action by list position, so its labels
 * and its index branches must stay in the same order.
 */
package com.welmenia.media.center

import android.content.Context

import androidx.fragment.app.FragmentActivity

import com.welmenia.media.extensions.listItems
import com.welmenia.media.extensions.showAlertDialog
import com.welmenia.media.provider.webview.startWebContainer
import com.welmenia.media.provider.youzan.startYouZanActivity
import com.welmenia.media.router.assistantService
import com.welmenia.media.router.finclipAppService
import com.welmenia.media.router.uniappService
import com.welmenia.media.style.ui.popup.withLogin

const val EVENT_MESSAGE_READ_ALL = "message_read_all"
const val EVENT_CLEAR_ALL = "message_clear"

/**
 * 预约直播
 */
const val APPOINTMENT_TYPE_LIVING = 1

/**
 * Maps each menu code to its mipmap icon; a code that is not in the map gives null from a lookup.
 */
val iconMap = mapOf(
    "PF01" to R.mipmap.icon_mine_reservation,
    "PF02" to R.mipmap.icon_mine_favorites,
    "PF03" to R.mipmap.icon_mine_comment,
    "PF04" to R.mipmap.icon_mine_history,
    "PF05" to R.mipmap.icon_mine_appeal,
    "PF06" to R.mipmap.icon_mine_code,
    "PF07" to R.mipmap.icon_mine_live,
    "PF08" to R.mipmap.icon_mine_phone,
    "PF09" to R.mipmap.icon_mine_help,
    "PF10" to R.mipmap.icon_mine_feedback,
    "PF11" to R.mipmap.icon_mine_shield,
    "PF12" to R.mipmap.icon_mine_follow,
)

const val BUNDLE_HELP_MODEL = "model"

const val FRAGMENT_TYPE = "fragment_type"
const val FRAGMENT_DATA = "fragment_data"
/**
 * 显示演示平台
 */
fun FragmentActivity.showDebugDialog() {
    // The six labels match index branches 0 to 5 below; adding or reordering a label means
    // updating the when block to match.
    showAlertDialog {
        listItems(
            null,
            listOf("WebView", "有赞", "语音助手", "UniApp", "FinclipApp", "支付宝国际化")
        ) { _, index ->
            when (index) {
                // Opens a page bundled in the app's assets inside the web container.
                0 -> {
                    startWebContainer {
                        withString("jumpUrl", "file:///android_asset/webpage/sample.html")
                    }
                }

                // The launch of the shop page is passed as the block of withLogin.
                1 -> {
                    this@showDebugDialog.withLogin {
                        startYouZanActivity {
                            withString(
                                "jumpUrl",
                                "https://h5.youzan.com/v2/feature/YOUR_FEATURE_ID?showRetailComps=1&shopAutoEnter=1&kdt_id=YOUR_KDT_ID"
                            )
                        }
                    }
                }

                // The service accessors are nullable, so if one returns null the tap does nothing
                // and no error is shown.
                2 -> {
                    assistantService?.openAssistantPage(activity = this@showDebugDialog)
                }

                3 -> {
                    uniappService?.openUniApp(context = this@showDebugDialog, appId = "YOUR_UNIAPP_ID")
                }

                4 -> {
                    finclipAppService?.openApp(context = this@showDebugDialog, appId = "YOUR_FINCLIP_APP_ID")
                }

                5 -> {
                    startWebContainer {
                        withString("jumpUrl", "https://ds.alipay.com")
                    }
                }
            }
        }
    }
}
