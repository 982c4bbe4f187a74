/*
 * Binds radio program rows, showing the name, host and time range, and marks the currently playing
 * program with the theme color and a live animation. Programs that are not playing show a status
 * label chosen from the program's state string instead. Row clicks on the root container are
 * reported through the adapter's child click mechanism.
 */
package com.welmenia.media.music.ui.adapter

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.extensions.toIntColorDrawable
import com.welmenia.media.extensions.toText
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.model.RadioProgramModel
import com.welmenia.media.music.R
import com.welmenia.media.music.databinding.MusicItemRadioStationBinding
import com.welmenia.media.style.extensions.liveGif
import com.welmenia.media.theme.SkinTheme

class RadioStationAdapter :
    BaseQuickAdapter<RadioProgramModel, BaseViewHolder>(R.layout.music_item_radio_station) {
    override fun convert(holder: BaseViewHolder, item: RadioProgramModel) {
        // A fresh binding is created over the holder's existing item view on every convert, rather
        // than being cached.
        val itemViewBinding = MusicItemRadioStationBinding.bind(holder.itemView)
        // Registers cl_root as a child click view, so taps on it reach the adapter's child click
        // listener.
        addChildClickViewIds(R.id.cl_root)
        itemViewBinding.tvStationName.text = item.name
        itemViewBinding.tvAuthorName.text = item.host
        // The time range joins start and end with a dash, so "08:00" and "09:00" become
        // "08:00-09:00".
        itemViewBinding.tvTimeGap.text = item.timeStart + "-" + item.timeEnd

        itemViewBinding.viewChecked.background = SkinTheme.colorPrimary().toIntColorDrawable()
        val drawable = liveGif
        itemViewBinding.ivLive.loadImage(drawable)
        // The live animation is started on every bind and is then shown or hidden by the
        // visibility rules below.
        drawable.start()

        // The playing check comes first, so a playing program never shows a status label, whatever
        // its state.
        if (item.isPlaying) {
            itemViewBinding.tvStationName.setTextColor(SkinTheme.colorPrimary())

            itemViewBinding.ivLive.visibility = View.VISIBLE
            // INVISIBLE rather than GONE keeps the status slot's space, so the row layout does not
            // shift.
            itemViewBinding.tvStatus.visibility = View.INVISIBLE
            itemViewBinding.viewChecked.visibility = View.VISIBLE
        } else {
            itemViewBinding.tvStatus.visibility = View.VISIBLE
            itemViewBinding.ivLive.visibility = View.INVISIBLE
            itemViewBinding.viewChecked.visibility = View.INVISIBLE


            // state 1 是直播,2 点播, 3 预播
            when (item.state) {
                "1" -> {
                    // A live program shows the live label in the theme color.
                    itemViewBinding.tvStatus.text = toText(R.string.txt_live_on_air)
                    itemViewBinding.tvStatus.setTextColor(SkinTheme.colorPrimary())
                    itemViewBinding.tvStationName.setTextColor(toColorInt(R.color.app_main_text_color_90))
                }
                "2" -> {
                    // A replay program shows the listen-back label in a dimmer text color.
                    itemViewBinding.tvStatus.text = toText(R.string.txt_listen_back)
                    itemViewBinding.tvStatus.setTextColor(toColorInt(R.color.app_main_text_color_60))
                    itemViewBinding.tvStationName.setTextColor(toColorInt(R.color.app_main_text_color_90))
                }
                "3" -> {
                    // For state "3" the status text is cleared; for any other state the status
                    // text and colors are left as the recycled view last had them.
                    itemViewBinding.tvStatus.text = ""
                    itemViewBinding.tvStationName.setTextColor(toColorInt(R.color.material_black_1000_alpha_60))
                }
            }
        }

    }
}
