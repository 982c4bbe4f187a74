/*
 * Bottom popup listing the playback speeds. It reuses the timing-close layout and its binding, and
 * only replaces the title text. Rows come from `FoldSpeedDialog.speedList`, so
 * `FoldSpeedDialog.nowSpeed` must have run first. Taps go to `FoldSpeedItemClickListener`, which
 * receives this popup so it can dismiss it after reporting the speed.
 */
package com.welmenia.media.style.ui.dialog

import android.graphics.Typeface
import androidx.fragment.app.FragmentActivity
import com.lxj.xpopup.core.BottomPopupView
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toText
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.DialogTimingCloseBinding
import com.welmenia.media.style.extensions.divider

class FoldSpeedPopupView(
    activity: FragmentActivity,
    private val selectedAction: (speed: Float) -> Unit
) : BottomPopupView(activity) {

    override fun getImplLayoutId(): Int = R.layout.dialog_timing_close

    override fun onCreate() {
        super.onCreate()
        val binding = DialogTimingCloseBinding.bind(popupImplView)

        binding.tvTitle.text = toText(R.string.str_fold_speed)
        // Passing the current typeface keeps its font family and only adds bold.
        binding.tvTitle.setTypeface(binding.tvTitle.typeface, Typeface.BOLD)
        binding.ivClose.throttleClick {
            dismiss()
        }

        val mAdapter = SpeedAdapter(R.layout.item_timing_close)
        // The same adapter is passed twice: once for item lookup and once for change
        // notifications.
        mAdapter.setOnItemClickListener(
            FoldSpeedItemClickListener(
                mAdapter,
                mAdapter,
                selectedAction,
                this
            )
        )

        binding.recyclerView.divider {
            setDrawable(R.drawable.divider_line_bg)
            setEndVisible(true)
        }

        binding.recyclerView.adapter = mAdapter
        // The data is set after the adapter is attached, and it shows whichever entry `nowSpeed`
        // marked as selected.
        mAdapter.setList(FoldSpeedDialog.speedList)
    }
}
