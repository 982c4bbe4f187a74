/*
 * Shows an anchored popup for a live item with a share entry and a collect toggle. On creation it
 * applies the caller's builder block, asks for the current collect status and wires both entries.
 * isCollected is the one shared state: the status request sets it first, a collect click hands it
 * to CollectHelper and stores the result, and updateCollectStatus redraws icon, label and color
 * from it.
 */
package com.welmenia.media.style.ui.popup

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.AttachPopupView
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.extensions.toText
import com.welmenia.media.style.R
import com.welmenia.media.style.api.DefaultApi
import com.welmenia.media.style.databinding.PopupLiveLayoutBinding
import com.welmenia.media.style.utils.CollectHelper
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class LivePopup(val fragmentActivity: FragmentActivity, private val liveId: String, private val liveTitle: String, val dsl: LivePopupDsl.() -> Unit) :
    AttachPopupView(fragmentActivity) {

    /**
     * Starts false and is drawn only once the status request answers or fails, so until then the
     * layout's own default look shows.
     */
    private var isCollected = false

    override fun getImplLayoutId(): Int {
        return R.layout.popup_live_layout
    }

    override fun onCreate() {
        super.onCreate()
        // The local name shadows the constructor block, which runs once on a fresh LivePopupDsl; a
        // callback the caller did not register stays null and is skipped.
        val dsl = LivePopupDsl().also(dsl)
        PopupLiveLayoutBinding.bind(popupImplView).apply {
            this.shareRoot.throttleClick {
                dsl.onShare?.invoke()
                // Share closes the popup right after its callback; collecting leaves it open.
                this@LivePopup.dismiss()
            }
            //获取收藏状态
            fragmentActivity.lifecycleScope.launch {
                //正常请求
                DefaultApi.getInteractionStatus(liveId)
                    .catch { handler() }
                    .collectLatest {
                        isCollected = it.status.isCollect()
                        updateCollectStatus(this@apply)
                    }
            }
            //收藏
            collectRoot.throttleClick {
                withLogin(fragmentActivity) {
                    // The current isCollected goes to commit; the value its callback returns
                    // becomes the new state, is redrawn, then reported to onCollect.
                    CollectHelper().withParams(liveId, liveTitle, 3)
                        .commit(fragmentActivity, fragmentActivity, isCollected) {
                            isCollected = it
                            updateCollectStatus(this@apply)
                            dsl.onCollect?.invoke(isCollected)
                        }
                }

            }
        }
    }

    /** The status request failed: the popup shows the state it holds. */
    private fun PopupLiveLayoutBinding.handler() = updateCollectStatus(this)

    private fun updateCollectStatus(binding: PopupLiveLayoutBinding) {
        binding.apply {
            ivCollect.setImageResource(if (isCollected) R.mipmap.icon_interflow_cllection_orange_sel else R.mipmap.icon_interflow_cllection)
            tvCollect.text = if (isCollected) R.string.collected.toText() else R.string.collect.toText()
            tvCollect.setTextColor(if (isCollected) R.color.color_E07B0E.toColorInt() else R.color.app_main_text_color_60.toColorInt())
        }
    }

    companion object {
        /**
         * Destroy on dismiss means each call builds a new popup whose collect state comes from a
         * fresh request; the status bar is light only when isGraphic is true.
         */
        fun show(activity: FragmentActivity, atView: View, liveId: String, liveTitle: String, isGraphic: Boolean, dsl: LivePopupDsl.() -> Unit) {
            XPopup.Builder(activity)
                .atView(atView)
                .hasShadowBg(false)
                .isDestroyOnDismiss(true)
                .isLightStatusBar(isGraphic)
                .asCustom(LivePopup(activity, liveId, liveTitle, dsl))
                .show()
        }
    }

    class LivePopupDsl {
        /**
         * Setters are private, so only onShare and onCollect fill these, and a second call
         * replaces the first block.
         */
        internal var onShare: (() -> Unit)? = null
            private set
        internal var onCollect: ((Boolean) -> Unit)? = null
            private set

        fun onShare(block: () -> Unit) {
            this.onShare = block
        }

        fun onCollect(block: (Boolean) -> Unit) {
            this.onCollect = block
        }

    }
}
