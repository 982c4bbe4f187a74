/*
 * Binds a leader card: name, avatar and position, plus a link that passes them with the
 * description to LeaderProfileActivity.start. Below it, a tabbed pager shows one page per dataList
 * entry. The tab strip and divider appear only when there are two or more entries, and a spacer
 * replaces them otherwise. The pager height is MMKVTenantOwner.itemHeight times a count read from
 * limits. "More" opens startOfficialMore for the entry under the current tab. An empty or null
 * dataList hides the whole lower section.
 */
package com.welmenia.media.news.ui.adapter.layout.component

import android.view.View
import androidx.core.view.updateLayoutParams
import com.welmenia.media.adapter.BaseComponentItemProvider
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.news.ui.activity.LeaderProfileActivity
import com.welmenia.media.news.ui.adapter.layout.OfficialListPagerAdapter
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.provider.news.startOfficialMore
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.AppCommonItem12Binding
import com.welmenia.media.style.extensions.componentDrawCardBg
import com.welmenia.media.style.model.ComponentStyleModel
import com.welmenia.media.style.model.DataListModel
import com.welmenia.media.theme.SkinTheme

class ComponentOfficialProvider(
    private val columnId: String?,
    private val columnName: String?,
) : BaseComponentItemProvider<ComponentStyleModel, AppCommonItem12Binding>() {

    override fun convert(binding: AppCommonItem12Binding, position: Int, item: ComponentStyleModel) {
        binding.tvName.text = item.propValue.leaderName
        binding.ivAvatar.loadImage(
            item.propValue.leaderImage,
            R.mipmap.pic_placeholder_3_4,
            R.mipmap.pic_placeholder_3_4
        )
        // A null position is shown as an empty string. leaderName is assigned as it is.
        binding.tvPosition.text = item.propValue.leaderPosition ?: ""
        binding.tvIntroduceMore.throttleClick {
            val value = item.propValue
            LeaderProfileActivity.start(
                value.leaderName,
                value.leaderPosition,
                value.leaderImage,
                value.leaderDescription
            )
        }

        if (MMKVTenantOwner.uiStyle == 2) {
            binding.root.componentDrawCardBg(binding.componentDivider)
        }
        binding.tabLayout.indicatorColor = SkinTheme.colorPrimary()
        binding.tabLayout.setTextSelectColor(SkinTheme.colorPrimary())
        val dataList = item.propValue.dataList
        if (dataList.isNullOrEmpty().not()) {
            // The non-empty check above means the emptyList fallback is never used here.
            val dataList = item.propValue.dataList ?: emptyList<DataListModel>()

            // A null or empty limits gives 1. For example, "3" becomes 3, which triples the pager
            // height and goes to OfficialListPagerAdapter.
            val count = (item.propValue.limits?.takeIf { it.isNotEmpty() })?.toInt() ?: 1
            //选项卡
            val items = dataList.map { it.title ?: "" }.toTypedArray()

            binding.tabLayout.apply {
                // For example, a single entry hides the tab strip and divider and shows the space,
                // while two or more do the reverse.
                visibility = if (dataList.size > 1) View.VISIBLE else View.GONE
                binding.divider.visibility = if (dataList.size > 1) View.VISIBLE else View.GONE
                binding.space.visibility = if (dataList.size > 1) View.GONE else View.VISIBLE
            }
            binding.viewPager.apply {
                visibility = View.VISIBLE
                binding.more.visibility = View.VISIBLE
            }

            binding.viewPager.adapter =
                OfficialListPagerAdapter(dataList, count, columnId, columnName)
            binding.tabLayout.setViewPager(binding.viewPager, items)
            binding.tabLayout.currentTab = binding.tabLayout.currentTab
            binding.viewPager.updateLayoutParams {
                // For example, with an itemHeight of 200 and a count of 3, the pager is 600 px
                // tall.
                height = MMKVTenantOwner.itemHeight * count
            }
            binding.more.throttleClick {
                // The current tab index picks the entry from the dataList captured at bind time,
                // so the jump follows whichever tab is selected when tapped.
                val model = dataList.get(binding.tabLayout.currentTab)
                startOfficialMore {
                    withString("jumpId", model.nodeComponentId)
                    // jumpId comes from the selected entry, while nodeId comes from the component
                    // item itself.
                    withString("nodeId", item.nodeId)
                    withString("jumpTitle", model.title)
                    withString("columnId", columnId)
                    withString("columnName", columnName)
                }
            }
        } else {
            // The space is hidden here too, unlike the one-entry case, so an empty list leaves
            // only the leader header.
            binding.tabLayout.visibility = View.GONE
            binding.divider.visibility = View.GONE
            binding.space.visibility = View.GONE
            binding.viewPager.visibility = View.GONE
            binding.more.visibility = View.GONE
        }
    }

    override fun isFullSpanItem(): Boolean = true

}
