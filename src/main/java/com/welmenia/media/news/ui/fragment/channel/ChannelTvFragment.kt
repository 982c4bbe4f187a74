/*
 * Shows a list of channels taken from the LiveModel in the fragment's arguments and highlights the
 * chosen one in the theme's primary colour. Taps, a tab-reset event and a program-selected event
 * each rewrite every item's isChoose flag and then redraw the whole list. All event keys go
 * through channelKey with jumpId, so this fragment only exchanges events under keys built from the
 * same jumpId.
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
import com.welmenia.media.news.R
import com.welmenia.media.news.channelKey
import com.welmenia.media.news.databinding.NewsChannelChildBinding
import com.welmenia.media.news.databinding.NewsItemChannelBinding
import com.welmenia.media.style.model.ChannelModel
import com.welmenia.media.style.model.LiveModel
import com.welmenia.media.theme.SkinTheme

class ChannelTvFragment : BaseLazyFragment(R.layout.news_channel_child) {

    companion object {

        /**
         * Use this factory so lazyInit finds the "data" and "jumpId" arguments; requireArguments
         * fails if no arguments were set.
         */
        fun create(model: LiveModel, jumpId: String?): ChannelTvFragment {
            val fragment = ChannelTvFragment()
            val bundle = Bundle()
            bundle.putParcelable("data", model)
            bundle.putString("jumpId", jumpId)
            fragment.arguments = bundle
            return fragment
        }

    }

    private val binding by viewBinding<NewsChannelChildBinding>()

    override fun lazyInit() {
        val jumpId = requireArguments().getString("jumpId")
        val data = requireArguments().getParcelable<LiveModel>("data")
        // The first channel is selected initially
        val dataList = data?.dataList?.mapIndexed { index, model ->
            model.isChoose = index == 0
            model
        }
        val adapter = ChannelTvAdapter(jumpId)
        binding.recyclerView.adapter = adapter
        adapter.setList(dataList)
        // Only the tapped row is marked chosen, and the tapped channel is posted 500 ms later.
        adapter.setOnItemClickListener { _, _, position ->
            adapter.data.forEachIndexed { index, model ->
                model.isChoose = position == index
            }
            adapter.notifyDataSetChanged()
            val item = adapter.getItemOrNull(position)
            if (item != null) {
                LiveEventBus
                    .get(channelKey("event_key_channel_selected", jumpId), ChannelModel::class.java)
                    .postDelay(item, 500)
            }
        }
        // The Boolean payload is ignored; any post under this key puts the selection back on the
        // first channel.
        LiveEventBus
            .get(channelKey("event_key_channel_tab_reset", jumpId), Boolean::class.java)
            .observe(viewLifecycleOwner) {
                adapter.data.forEachIndexed { index, model -> model.isChoose = index == 0 }
                adapter.notifyDataSetChanged()
            }
        LiveEventBus
            .get(channelKey("event_key_program_selected", jumpId), Map::class.java)
            .observe(viewLifecycleOwner) {
                it as Map<String, ChannelModel>
                if (it.keys.isNotEmpty()) {
                    // Takes the value under the first non-empty key, so for {"" to A, "k" to B}
                    // the model is B.
                    val model = it.keys
                        .firstOrNull { key -> key.isNotEmpty() }
                        ?.let { key -> it[key] }
                    if (model != null) {
                        // Selection follows jumpId, so channels sharing it are all chosen, and
                        // none is chosen if nothing matches.
                        adapter.data.forEachIndexed { _, channel ->
                            channel.isChoose = model.jumpId == channel.jumpId
                        }
                        adapter.notifyDataSetChanged()
                    }
                }
            }
    }

    inner class ChannelTvAdapter(val jumpId: String?) :
        BaseQuickAdapter<ChannelModel, BaseViewHolder>(R.layout.news_item_channel) {

        /**
         * Runs on every rebind, so the colour follows the current isChoose flag after
         * notifyDataSetChanged.
         */
        override fun convert(holder: BaseViewHolder, item: ChannelModel) {
            val itemBinding = NewsItemChannelBinding.bind(holder.itemView)
            itemBinding.tvNewsName.text = item.title
            itemBinding.tvNewsName.setTextColor(if (item.isChoose) SkinTheme.colorPrimary() else toColorInt(R.color.app_main_text_color_90))
            itemBinding.tvNewsName.setTextSize(16f)
            itemBinding.ivHead.loadImage(item.thumbUrl, placeholderId = R.mipmap.pic_placeholder_16_9, errorId = R.mipmap.pic_placeholder_16_9)
            // The "more" icon posts this channel under the open-program-list key built from the
            // adapter's jumpId.
            itemBinding.ivMore.throttleClick {
                LiveEventBus.get(channelKey("event_key_open_program_list", jumpId), ChannelModel::class.java)
                    .post(item)
            }
        }

    }

}
