/*
 * Shows a service list screen whose setup runs in lazyInit, reading its origin from the arguments
 * and wiring pull-to-refresh and a state layout to ServiceListViewModel. Three coroutines collect
 * view-model flows: refresh completion stops the refresh spinner, state changes switch the state
 * layout, and successful UI states feed Style3Adapter. Weather is drawn from stored settings first
 * and then from an observable, and an event bus keeps the recent-use record list current.
 */
package com.welmenia.media.service.ui.fragment

import android.util.Log
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welmenia.media.extensions.setSystemPadding
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.network.state.RefreshUiState
import com.welmenia.media.network.state.StateUiState
import com.welmenia.media.network.state.UiState
import com.welmenia.media.persistence.MMKVAppSettings
import com.welmenia.media.service.R
import com.welmenia.media.service.databinding.ServiceStyle3FragmentBinding
import com.welmenia.media.service.model.ServiceItemModel
import com.welmenia.media.service.ui.adapter.Style3Adapter
import com.welmenia.media.service.utils.ServiceHelper
import com.welmenia.media.service.viewmodels.ServiceListViewModel
import com.welmenia.media.style.extensions.divider
import com.welmenia.media.theme.SkinTheme
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class Style3Fragment : BaseStyleFragment(R.layout.service_style_3_fragment) {

    companion object {
        /**
         * The origin is stored under "page_origin", the same key lazyInit reads back.
         */
        fun create(origin: Int) = Style3Fragment().apply {
            arguments = bundleOf("page_origin" to origin)
        }
    }

    private val binding: ServiceStyle3FragmentBinding by viewBinding()
    private val viewModel: ServiceListViewModel by viewModels()
    private val mAdapter by lazy { Style3Adapter() }
    private var origin = 1

    override fun lazyInit() {
        // Bundle.getInt returns 0 for an absent key, so the fallback of 1 applies only when
        // arguments itself is null.
        origin = arguments?.getInt("page_origin") ?: 1
        // Only origin 1 gets the transparent title bar and system-bar padding; other origins keep
        // the default layout.
        if (origin == 1) {
            showTitleBarTransparentCompat(binding.toolbar, true)
            binding.rootView.setSystemPadding()
        }
        SkinTheme.setServiceTopBackground(binding.ivHeader)

        // The error-state retry and swipe-to-refresh both call viewModel.refresh; loading stays
        // visible until stateLayoutStateFlow emits a matching state.
        binding.stateLayout
            .onRefresh {
                viewModel.refresh()
            }
            .showLoading()

        binding.refreshLayout.setOnRefreshListener { viewModel.refresh() }

        val refreshLayout = binding.refreshLayout
        // Only Complete ends the spinner; any other refresh state leaves it running.
        lifecycleScope.launch {
            viewModel.refreshStateFlow.collectLatest { uiState ->
                Log.d("UiStateFlow", "RefreshUiState $uiState")
                when (uiState) {
                    is RefreshUiState.Complete -> refreshLayout.finishRefresh()
                    else -> {}
                }
            }
        }

        val stateLayout = binding.stateLayout
        lifecycleScope.launch {
            // States other than Success, Error and Empty leave the layout as it is, so loading
            // persists through them.
            viewModel.stateLayoutStateFlow.collectLatest { uiState ->
                Log.d("UiStateFlow", "StateUiState $uiState")
                when (uiState) {
                    is StateUiState.Success -> stateLayout.showContent()
                    is StateUiState.Error -> stateLayout.showError()
                    is StateUiState.Empty -> stateLayout.showEmpty()
                    else -> {}
                }
            }
        }

        setTheme(origin,
            binding.ivHeader,
            binding.refreshLayout,
            binding.scrollView,
            binding.toolbar,
            binding.titleView)

        showWeather()
        showRecordList(binding.topUseRecord)
        observeServiceRecord()

        binding.recyclerView.divider {
            setDivider(10, true)
            setStartVisible(true)
            setEndVisible(true)
        }
        binding.recyclerView.adapter = mAdapter


        lifecycleScope.launch {
            // Non-success states do not clear the list, so the adapter keeps showing its last
            // submitted items.
            viewModel.uiState.collectLatest {
                if (it is UiState.Success) {
                    mAdapter.submitList(it.model)
                }
            }
        }
    }

    private fun showWeather() {
        weatherObservable.observe(viewLifecycleOwner) {
            showTopWeather(it, binding.topWeather)
            showTitleBarWeather(it, binding.titleView)
        }

        // Tapping the weather header asks for location through the fragment.
        binding.topWeather.root.throttleClick { requestLocation(this@Style3Fragment) }
        // The stored weather is drawn at once, so the header has content before weatherObservable
        // emits.
        val weatherModel = MMKVAppSettings.getWeather()
        showTopWeather(weatherModel, binding.topWeather)
        showTitleBarWeather(weatherModel, binding.titleView)
    }

    private fun observeServiceRecord() {
        LiveEventBus.get("add_service_record", ServiceItemModel::class.java)
            .observe(viewLifecycleOwner) {
                // The record is saved before visibility and list are read back from ServiceHelper,
                // so both reflect the new entry.
                ServiceHelper.putServiceRecord(it)
                binding.topUseRecord.root.visibility = if (ServiceHelper.isRecentlyUseEnable()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                mRecordAdapter.submitList(ServiceHelper.getServiceRecord())
            }
    }
}
