/*
 * Shows a bottom sheet listing radio stations and reports the chosen station's id back through the
 * constructor callback. onCreate reuses the timing-close layout: it retitles it, binds an inline
 * adapter whose rows show cover and name, and loads the rows from RadioStationListDialog.dateList.
 * A row tap passes the id to selectedAction and then dismisses, while the close icon only
 * dismisses.
 */
package com.welmenia.media.style.ui.dialog

import android.graphics.Typeface
import androidx.fragment.app.FragmentActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.core.BottomPopupView
import com.welmenia.media.background.drawable.DrawableCreator
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.extensions.toText
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.DialogItemRadioStationBinding
import com.welmenia.media.style.databinding.DialogTimingCloseBinding
import com.welmenia.media.style.extensions.divider
import com.welmenia.media.widget.decoration.DividerOrientation

/**
 * selectedAction receives a station id and runs before the popup dismisses.
 */
class RadioStationListPopup(activity: FragmentActivity, private val selectedAction: (String) -> Unit) : BottomPopupView(activity) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_timing_close
    }

    override fun onCreate() {
        super.onCreate()
        val binding = DialogTimingCloseBinding.bind(popupImplView)
        binding.tvTitle.text = R.string.str_radio_station_list.toText()
        binding.tvTitle.setTypeface(binding.tvTitle.typeface, Typeface.BOLD)
        binding.ivClose.throttleClick {
            dismiss()
        }
        // Each bind builds a fresh rounded F8F8F8 background drawable for the row, using a 4dp
        // corner radius.
        val adapter = object : BaseQuickAdapter<RSBean, BaseViewHolder>(R.layout.dialog_item_radio_station) {
            override fun convert(holder: BaseViewHolder, item: RSBean) {
                val itemBinding = DialogItemRadioStationBinding.bind(holder.itemView)
                itemBinding.root.background = DrawableCreator.Builder().apply {
                    setCornersRadius(4f.dp2px())
                    setSolidColor(R.color.color_F8F8F8.toColorInt())
                }.build()
                itemBinding.ivCover.loadImage(item.logoUrl, R.mipmap.pic_placeholder_1_1, R.mipmap.pic_placeholder_1_1)
                itemBinding.tvName.text = item.title
            }
        }
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItemOrNull(position)
            // A null id is passed on as an empty string, so the callback always receives a
            // non-null String.
            item?.let { selectedAction(it.id.orEmpty()) }
            dismiss()
        }
        binding.recyclerView.divider {
            orientation = DividerOrientation.VERTICAL
            isEndVisible = true
            // An 8 spacing between rows, with isEndVisible also adding it after the last row.
            setDivider(8, true)
        }
        binding.recyclerView.adapter = adapter
        // The list is set after the adapter is attached, so rows reflect dateList as it stands
        // when the popup is created.
        adapter.setList(RadioStationListDialog.dateList)
    }

}
