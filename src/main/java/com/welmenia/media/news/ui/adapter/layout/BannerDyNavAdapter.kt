/*
 * Each banner page holds a vertical list of navigation rows. onBind builds a fresh inner adapter
 * for the page's list, caps it at the configured limit and sends row clicks to intro. itemHeight
 * is shared by all pages, and the first measured row height is passed once to action.
 */
package com.welmenia.media.news.ui.adapter.layout

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import com.welmenia.media.adapter.BannerBindingAdapter
import com.welmenia.media.adapter.BaseBindingAdapter4
import com.welmenia.media.extensions.takeCompat
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsItemBannerDnBinding
import com.welmenia.media.news.databinding.NewsItemDnBinding
import com.welmenia.media.news.ui.intro
import com.welmenia.media.style.model.ComponentStyleModel
import com.welmenia.media.style.model.DataListModel

/**
 * 自定义导航banner
 */
class BannerDyNavAdapter(
    private val mContext: Context,
    private val mItem: ComponentStyleModel,
    dataList: List<List<DataListModel>>,
    private val columnId: String?,
    private val columnName: String?,
    private val action: (Int) -> Unit
) : BannerBindingAdapter<List<DataListModel>, NewsItemBannerDnBinding>(dataList) {

    /**
     * This stays null until the first row has been laid out. Once set, it is never cleared, so
     * later pages and rebinds never call action again.
     */
    var itemHeight: Int? = null

    override fun onBind(
        binding: NewsItemBannerDnBinding,
        data: List<DataListModel>,
        listPosition: Int
    ) {
        val recDn = binding.recDn
        // A new inner adapter is created on every page bind, so no row state carries over between
        // pages.
        val dnAdapter = object : BaseBindingAdapter4<DataListModel, NewsItemDnBinding>() {
            override fun onBindViewHolder(
                binding: NewsItemDnBinding,
                position: Int,
                item: DataListModel?
            ) {
                binding.tvTitle.text = item?.title
                // The icon is taken from the row item itself. It is shown only for top items,
                // otherwise the gray dot appears.
                val image = if (item?.isTop == true) item.minImageUrl else null
                binding.ivImage.loadImage(
                    image,
                    R.mipmap.icon_com_dot_gray,
                    R.mipmap.icon_com_dot_gray
                )
                // 首次布局完成后回传单项高度
                recDn.post {
                    // Many rows post this check, but itemHeight is assigned before action runs, so
                    // only the first runnable to execute reports a height.
                    if (itemHeight == null) {
                        itemHeight = binding.root.height
                        action(itemHeight ?: 0)
                    }
                }
            }
        }
        binding.recDn.layoutManager = LinearLayoutManager(mContext)
        binding.recDn.adapter = dnAdapter
        // limits is a string. For example, "4" shows up to four rows, while null or non-numeric
        // text such as "x" falls back to 6.
        val limit = mItem.propValue.limits?.toIntOrNull() ?: 6
        dnAdapter.submitList(data.takeCompat(limit))
        // The row index from the inner list is used to look up the page's data list directly.
        dnAdapter.setOnItemClickListener { _, _, i ->
            data[i].intro(mContext, columnId, columnName)
        }
    }

}
