/*
 * Binds a topic record that holds child subjects as a horizontal scrolling list inside the row.
 * Each bind builds a fresh TopicChildAdapter, fills it from the record's child subject list and
 * sets a tap listener that opens the details screen for the tapped subject, carrying along the
 * column id given to the provider.
 */
package com.welmenia.media.news.ui.adapter.topic

import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.setPaddingStartCompat
import com.welmenia.media.news.model.TopicPageModel
import com.welmenia.media.news.ui.adapter.TopicChildAdapter
import com.welmenia.media.style.common.startDetails
import com.welmenia.media.style.databinding.AppListItemBinding
import com.welmenia.media.style.extensions.divider
import com.welmenia.media.widget.decoration.DividerOrientation

class TopicChildSubjectProvider(
    override val itemViewType: Int,
    override val layoutId: Int,
    private val columnId: String?
) : BaseItemProvider<TopicPageModel.Record>() {

    /**
     * Each call makes a new adapter, so the list and click listener always belong to the record
     * now bound and nothing carries over from a recycled row.
     */
    override fun convert(helper: BaseViewHolder, item: TopicPageModel.Record) {
        val binding = AppListItemBinding.bind(helper.itemView)
        val adapter = TopicChildAdapter()
        binding.recycleView.run {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            this.adapter = adapter
            divider {
                orientation = DividerOrientation.VERTICAL
                endVisible = true
                setDivider(7, true)
            }
            // The start padding is 15dp turned into whole pixels; at density 3 that is 45px before
            // the first child.
            setPaddingStartCompat(dp2px(15.0f).toInt())
        }
        adapter.setList(item.childSubjectList)
        adapter.setOnItemClickListener { _, _, position ->
            val data = item.childSubjectList?.getOrNull(position) ?: return@setOnItemClickListener
            // Fixed string codes go with the tapped subject's id, title and batch code, plus the
            // column id passed in at construction.
            startDetails(
                context,
                "2",
                "15",
                data.subjectId,
                jumpTitle = data.title,
                columnId = columnId,
                batchCode = data.batchCode
            )
        }
    }
}
