/*
 * Shows service categories as a column of tabs beside a list of the selected category's services.
 * The state layout starts in its loading state, with a refresh callback that asks the view model
 * for the list. Error and empty LiveData switch the layout to those states. Each category list the
 * view model posts rebuilds the tabs, preselects the category matching jumpId and fills the
 * adapter. Tapping a service records it, then opens its details using the item's jump fields.
 */
package com.welmenia.media.service.ui.activity

import android.os.Bundle
import androidx.activity.viewModels
import com.chad.library.adapter4.util.setOnDebouncedItemClick
import com.welmenia.media.background.drawable.DrawableCreator
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.service.R
import com.welmenia.media.service.addServiceRecord
import com.welmenia.media.service.databinding.ServiceActivitySearchBinding
import com.welmenia.media.service.databinding.ServiceLeftTabBinding
import com.welmenia.media.service.ui.adapter.ServiceSearchAdapter
import com.welmenia.media.service.viewmodels.SearchViewModel
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.common.startDetails
import com.welmenia.media.theme.SkinTheme

class ServiceSearchActivity: BaseActivity(R.layout.service_activity_search) {

    private val binding: ServiceActivitySearchBinding by viewBinding()
    private val viewModel:SearchViewModel by viewModels()

    private val mAdapter by lazy { ServiceSearchAdapter() }

    /**
     * Category id to preselect. It is read only when a list arrives, so it must be set before then
     * to take effect.
     */
    @JvmField
    var jumpId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        showTitleBarLightCompat(binding.titleRoot)
        binding.titleBar.ivBack.throttleClick { finish() }
        binding.stateLayout.onRefresh { viewModel.getServiceSearch() }.showLoading()
        viewModel.errorLiveData.observe(this) {
            binding.stateLayout.showError()
        }
        viewModel.emptyLiveData.observe(this) {
            binding.stateLayout.showEmpty()
        }
        binding.recyclerView.adapter = mAdapter

        viewModel.serviceListLiveData.observe(this) {
            binding.stateLayout.showContent()

            // Tab to preselect: the category whose id matches jumpId, -1 if none
            val index = it.indexOfFirst { item ->
                   item.id == jumpId
            }

            // The observer can fire again after a refresh, and clearing first keeps tabs from
            // being duplicated.
            binding.tabLayout.removeAllViews()
            for (model in it) {
                val modelBinding = ServiceLeftTabBinding.inflate(layoutInflater)
                modelBinding.tvTitle.text = model.name
                binding.tabLayout.addView(modelBinding.root)
            }

            binding.tabLayout.configTabLayoutConfig {
                this.tabSelectColor = SkinTheme.colorPrimary()
                binding.tabLayout.tabIndicator.indicatorDrawable = DrawableCreator.Builder()
                    .setSolidColor(SkinTheme.colorPrimary())
                    .build()

                // Points the tab's text styling, such as the select color, at the title inside
                // each inflated tab.
                setOnGetTextStyleView { view, _  ->
                    return@setOnGetTextStyleView ServiceLeftTabBinding.bind(view).tvTitle
                }
                // getOrNull ignores a selected index that falls outside the current list.
                setOnSelectIndexChange { _, selectIndex, _, _ ->
                    val item = it.getOrNull(selectIndex.first())
                    item?.let {
                        mAdapter.submitList(item.serviceEntityList)
                    }
                }
            }
            binding.tabLayout.setCurrentItem(index, true, true)

            // getOrNull(-1) gives null, so with no match the list stays as it was. For example, if
            // jumpId matches the third category, index 2 selects that tab and shows its services.
            it.getOrNull(index)?.let {
                mAdapter.submitList(it.serviceEntityList)
            }
        }

        mAdapter.setOnDebouncedItemClick { _, _, position ->
            mAdapter.getItem(position)?.let {
                // The service is recorded before its details screen is opened.
                addServiceRecord(it)
                startDetails(
                    context = this@ServiceSearchActivity,
                    jumpType = it.jumpType,
                    jumpContentType = it.jumpContentType,
                    jumpId = it.jumpId,
                    jumpUrl = it.jumpUrl,
                    jumpTitle = it.name,
                )
            }
        }
    }
}
