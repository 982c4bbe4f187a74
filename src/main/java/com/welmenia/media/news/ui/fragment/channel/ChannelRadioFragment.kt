/*
 * Shows a lazily initialized, single-choice list of channels taken from a LiveModel in the
 * fragment arguments, and keeps the choice in step with other screens through LiveEventBus. Every
 * event key is built by channelKey from the jumpId argument. Tapping a row chooses it and posts
 * that channel after a 500 ms delay. A reset event moves the choice back to the first row, and a
 * program-selected event moves it to the channel with the matching jumpId. Build instances with
 * create, because lazyInit reads arguments with requireArguments, which throws when none are set.
 */
package com.welmenia.media.news.ui.fragment.channel

import android.os.Bundle
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welmenia.media.base.BaseLazyFragment
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.news.channelKey
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsChannelChildBinding
import com.welmenia.media.news.databinding.NewsItemChannelBinding
import com.welmenia.media.style.model.ChannelModel
import com.welmenia.media.style.model.LiveModel
import com.welmenia.media.theme.SkinTheme

class ChannelRadioFragment : BaseLazyFragment(R.layout.news_channel_child) {

    private val binding: NewsChannelChildBinding by viewBinding()

    companion object {
        private const val DATA = "data"
        private const val JUMP_ID = "jumpId"
        fun create(model: LiveModel, jumpId: String?) = ChannelRadioFragment().apply {
            arguments = Bundle().apply {
                putParcelable(DATA, model)
                putString(JUMP_ID, jumpId)
            }
        }
    }

    override fun lazyInit() {
        val jumpId = requireArguments().getString(JUMP_ID)
        val liveModel: LiveModel? = requireArguments().getParcelable(DATA)
        // The models are changed in place, so only index 0 starts as chosen. When the model or its
        // list is null, data is null and the adapter gets no items.
        val data = liveModel?.dataList?.mapIndexed { index, channelModel ->
            channelModel.apply { isChoose = index == 0 }
        }
        val adapter = ChannelRadioAdapter(jumpId)
        binding.recyclerView.adapter = adapter
        adapter.setList(data)
        // After this loop exactly the tapped position is chosen. Every row is redrawn because the
        // row that was chosen before also changes colour.
        adapter.setOnItemClickListener { _, _, position ->
            adapter.data.forEachIndexed { index, channelModel ->
                channelModel.isChoose = position == index
            }
            adapter.notifyDataSetChanged()
            adapter.getItemOrNull(position)?.let {
                LiveEventBus.get(channelKey("event_key_channel_selected", jumpId), ChannelModel::class.java)
                    .postDelay(it, 500)
            }
        }
        // Observing with viewLifecycleOwner stops delivery once the fragment's view is destroyed.
        LiveEventBus.get(channelKey("event_key_channel_tab_reset", jumpId), Boolean::class.javaObjectType).observe(viewLifecycleOwner) {
            adapter.data.forEachIndexed { index, model ->
                model.isChoose = index == 0
            }
            adapter.notifyDataSetChanged()
        }
        // Mark the channel whose jumpId matches the selected program's channel.
        LiveEventBus.get(channelKey("event_key_program_selected", jumpId), Map::class.java).observe(viewLifecycleOwner) {
            if (it.keys.isNotEmpty()) {
                // Uses the value stored under the first non-empty String key. Example: if that
                // channel's jumpId equals the second row's, only the second row becomes chosen; if
                // no row matches, none stays chosen.
                val firstKey = it.keys.firstOrNull { v -> (v as String).isNotEmpty() } as String?
                val model = it[firstKey] as ChannelModel?
                if (model != null) {
                    adapter.data.forEach { sub ->
                        sub.isChoose = model.jumpId == sub.jumpId
                    }
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }

    inner class ChannelRadioAdapter(val jumpId: String?) :
        BaseQuickAdapter<ChannelModel, BaseViewHolder>(
            R.layout.news_item_channel
        ) {
        override fun convert(holder: BaseViewHolder, item: ChannelModel) {
            val binding = NewsItemChannelBinding.bind(holder.itemView)
            binding.tvNewsName.text = item.title
            // The chosen row takes the theme's primary colour, and every other row takes the fixed
            // main text colour.
            binding.tvNewsName.setTextColor(if (item.isChoose) SkinTheme.colorPrimary() else R.color.app_main_text_color_90.toColorInt())
            binding.tvNewsName.setTextSize(16f)

            binding.ivHead.loadImage(
                item.thumbUrl,
                R.mipmap.pic_placeholder_16_9,
                R.mipmap.pic_placeholder_16_9
            )

            // Unlike row selection, the channel is posted at once, with no delay.
            binding.ivMore.throttleClick {
                LiveEventBus.get(channelKey("event_key_open_program_list", jumpId), ChannelModel::class.java)
                    .post(item)
            }
        }
    }
}
