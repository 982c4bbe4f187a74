/*
 * Binds the media account component as a full-width row: an optional title line with a more link,
 * then a horizontal list of the accounts in the props.
 */
package com.welmenia.media.news.ui.adapter.layout.component

import android.graphics.Typeface
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.welmenia.media.adapter.BaseComponentItemProvider
import com.welmenia.media.news.ui.adapter.layout.MediaAdapter
import com.welmenia.media.style.common.startDetails
import com.welmenia.media.style.databinding.AppCommonItem14Binding
import com.welmenia.media.style.model.ComponentStyleModel

/**
 * Media accounts ("融媒号") in a row with their follow buttons; a tap opens the account's page.
 */
class ComponentMediaProvider(
    private val owner: LifecycleOwner?,
    private val columnId: String?,
    private val columnName: String?,
) : BaseComponentItemProvider<ComponentStyleModel, AppCommonItem14Binding>() {

    override fun isFullSpanItem(): Boolean = true

    override fun convert(binding: AppCommonItem14Binding, position: Int, item: ComponentStyleModel) {
        binding.includeRoot.isVisible = item.isShowTitleLine
        binding.itemInclude.tvTitle.isVisible = item.propValue.showListTitle == true
        binding.itemInclude.tvTitle.text = item.propValue.listTitle
        binding.itemInclude.tvTitle.setTypeface(binding.itemInclude.tvTitle.typeface, Typeface.BOLD)
        // A null or false showMore hides the more link, but its click listener is set either way.
        binding.itemInclude.tvMore.isVisible = item.propValue.showMore == true
        binding.itemInclude.tvMore.setOnClickListener {
            // More opens jump type 5 with content type 4, titled with the list title and carrying
            // the column's id and name.
            startDetails(it.context, "5", "4", jumpTitle = item.propValue.listTitle, columnId = columnId, columnName = columnName)
        }
        // MediaAdapter gets this row's position in the outer list.
        val adapter = MediaAdapter(position)
        adapter.submitList(item.propValue.dataList.orEmpty())
        // A tap opens jump type 2, content type 24, with the account's groupId as the jump id and
        // its groupName as the title.
        adapter.setOnItemClickListener { a, _, index ->
            a.getItem(index)?.let { media ->
                startDetails(binding.root.context, "2", "24", media.groupId, jumpTitle = media.groupName, columnId = columnId, columnName = columnName)
            }
        }
        binding.recycleView.layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
        binding.recycleView.adapter = adapter
    }
}
