/*
 * Shows service categories as tabs beside a list of the selected category's services, plus a
 * header with weather and recently used services. Once the fragment is set up, lazyInit wires
 * everything. Loading, error and empty states come from the view model's state flow and drive the
 * state layout. A successful uiState is passed to initData, which rebuilds the tabs, and each tab
 * selection submits that category's services to the adapter. Clicking a service records it and
 * opens its details, and "add_service_record" bus events refresh the recent-use strip.
 */
package com.welmenia.media.service.ui.fragment

import android.util.Log
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter4.util.setOnDebouncedItemClick
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welmenia.media.background.drawable.DrawableCreator
import com.welmenia.media.extensions.setShadow
import com.welmenia.media.extensions.setSystemPadding
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.network.state.StateUiState
import com.welmenia.media.network.state.UiState
import com.welmenia.media.persistence.MMKVAppSettings
import com.welmenia.media.service.R
import com.welmenia.media.service.addServiceRecord
import com.welmenia.media.service.databinding.ServiceLeftTabBinding
import com.welmenia.media.service.databinding.ServiceStyle2FragmentBinding
import com.welmenia.media.service.model.ServiceDataModel
import com.welmenia.media.service.model.ServiceItemModel
import com.welmenia.media.service.ui.adapter.Style2Adapter
import com.welmenia.media.service.utils.ServiceHelper
import com.welmenia.media.service.viewmodels.ServiceListViewModel
import com.welmenia.media.style.common.startDetails
import com.welmenia.media.theme.SkinTheme
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class Style2Fragment : BaseStyleFragment(R.layout.service_style_2_fragment) {

    private val binding by viewBinding<ServiceStyle2FragmentBinding>()

    private val viewModel by viewModels<ServiceListViewModel>()

    private val mAdapter by lazy { Style2Adapter() }

    /**
     * Comes from the "page_origin" argument; only the value 1 applies system padding to the root
     * view.
     */
    private var origin: Int = 1

    override fun lazyInit() {
        // Falls back to 1 when no arguments were set, so a fragment built without create behaves
        // as origin 1.
        origin = arguments?.getInt("page_origin") ?: 1
        if (origin == 1) {
            binding.rootView.setSystemPadding()
        }

        SkinTheme.setServiceTopBackground(binding.ivHeader)

        // Pull-to-refresh or retry calls viewModel.refresh; showLoading covers the screen until
        // the first state arrives.
        binding.stateLayout.onRefresh {
            viewModel.refresh()
        }.showLoading()

        //reflect page state on the state layout
        val stateLayout = binding.stateLayout
        lifecycleScope.launch {
            viewModel.stateLayoutStateFlow.collectLatest { state ->
                Log.d("UiStateFlow", "StateUiState $state")
                // States other than Success, Error and Empty leave the layout as it is.
                when (state) {
                    is StateUiState.Success -> stateLayout.showContent()
                    is StateUiState.Error -> stateLayout.showError()
                    is StateUiState.Empty -> stateLayout.showEmpty()
                    else -> {}
                }
            }
        }

        showWeather()
        showRecordList(binding.topUseRecord)
        observeServiceRecord()

        binding.cardRoot.setShadow(16f, 0.2f)
        binding.recyclerView.adapter = mAdapter

        //collect data
        viewLifecycleOwner.lifecycleScope.launch {
            // Only Success rebuilds the tabs; the other states are handled by the state layout
            // collector above.
            viewModel.uiState.collectLatest {
                if (it is UiState.Success){
                    initData(it.model)
                }
            }
        }

        // The item is recorded with addServiceRecord before the details screen opens.
        mAdapter.setOnDebouncedItemClick { _, _, position ->
            mAdapter.getItem(position)?.let {
                addServiceRecord(it)
                startDetails(requireContext(),
                    it.jumpType,
                    it.jumpContentType,
                    it.jumpId, it.jumpUrl,
                    it.name
                )
            }
        }

    }

    private fun initData(list: List<ServiceDataModel>) {
        // Clears old tabs so that a repeated Success emission does not append duplicates.
        binding.tabLayout.removeAllViews()
        list.forEach {
            val leftTabBinding = ServiceLeftTabBinding.inflate(layoutInflater)
            leftTabBinding.tvTitle.text = it.name
            binding.tabLayout.addView(leftTabBinding.root)
        }

        binding.tabLayout.configTabLayoutConfig {
            setTabSelectColor(SkinTheme.colorPrimary())
            binding.tabLayout.tabIndicator.setIndicatorDrawable(
                DrawableCreator.Builder().setSolidColor(
                    SkinTheme.colorPrimary()
                ).build()
            )

            // Tells the tab layout which TextView inside each tab view gets the selected text
            // styling.
            setOnGetTextStyleView { view, _ ->
                val leftTabBinding = ServiceLeftTabBinding.bind(view)
                leftTabBinding.tvTitle
            }

            // Uses the first selected index; getOrNull skips the update if it lies outside the
            // list, e.g. selecting index 2 submits list[2].serviceEntityList.
            setOnSelectIndexChange { selectLast, selectIndexList, inputState, animation ->
                list.getOrNull(selectIndexList.first())?.let {
                    mAdapter.submitList(it.serviceEntityList)
                }
            }
        }
        // Selects the first tab so the list shows the first category's services right after
        // loading.
        binding.tabLayout.setCurrentItem(0)

    }

    companion object {
        /**
         * Stores origin under "page_origin", the key lazyInit reads.
         */
        fun create(origin: Int): Style2Fragment {
            return Style2Fragment().apply {
                arguments = bundleOf("page_origin" to origin)
            }
        }
    }

    private fun showWeather() {
        weatherObservable.observe(viewLifecycleOwner) {
            showTopWeather(it, binding.topWeather)
        }

        binding.topWeather.root.throttleClick {
            // Tapping the weather card requests a location, which the weather data depends on.
            requestLocation(this@Style2Fragment)
        }

        // Renders the cached weather right away so the header is filled before weatherObservable
        // emits.
        showTopWeather(MMKVAppSettings.weather, binding.topWeather)

    }

    private fun observeServiceRecord() {
        LiveEventBus.get("add_service_record", ServiceItemModel::class.java)
            .observe(viewLifecycleOwner) {
                // Stores the record, shows the strip only while ServiceHelper.isRecentlyUseEnable
                // is true, then resubmits the stored records.
                ServiceHelper.putServiceRecord(it)
                binding.topUseRecord.root.visibility = if (ServiceHelper.isRecentlyUseEnable()) View.VISIBLE else View.GONE
                mRecordAdapter.submitList(ServiceHelper.getServiceRecord())
            }
    }

}
