/*
 * Builds a service-list screen with a weather header and a row of recently used services. lazyInit
 * reads the origin argument and wires the pull-to-refresh and the state layout's retry to
 * viewModel.refresh(). It then collects three view-model flows: one ends the pull animation, one
 * switches the loading, content, error and empty views, and one fills the adapter. Weather is
 * drawn at once from stored settings, then redrawn from weatherObservable. Service records posted
 * on the event bus are saved through ServiceHelper, and the record row is then redrawn.
 */
package com.welmenia.media.service.ui.fragment

import android.util.Log
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welmenia.media.service.R
import com.welmenia.media.extensions.setSystemPadding
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.network.state.RefreshUiState
import com.welmenia.media.network.state.StateUiState
import com.welmenia.media.network.state.UiState
import com.welmenia.media.persistence.MMKVAppSettings
import com.welmenia.media.service.databinding.ServiceStyle1FragmentBinding
import com.welmenia.media.service.model.ServiceItemModel
import com.welmenia.media.service.ui.adapter.Style1Adapter
import com.welmenia.media.service.utils.ServiceHelper
import com.welmenia.media.service.viewmodels.ServiceListViewModel
import com.welmenia.media.style.extensions.divider
import com.welmenia.media.theme.SkinTheme
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class Style1Fragment : BaseStyleFragment(R.layout.service_style_1_fragment) {

    private val binding: ServiceStyle1FragmentBinding by viewBinding()
    private val viewModel: ServiceListViewModel by viewModels()
    /**
     * Built on first access and then reused for the rest of this fragment instance.
     */
    private val mAdapter by lazy { Style1Adapter() }
    /**
     * Only the value 1 gets the transparent title bar and system padding in lazyInit.
     */
    private var origin = 1

    companion object {
        fun create(origin: Int): Style1Fragment {
            return Style1Fragment().apply {
                // This key must match the one read in lazyInit.
                arguments = bundleOf("page_origin" to origin)
            }
        }
    }

    override fun lazyInit() {
        // The fallback 1 applies only when arguments is null; Bundle.getInt returns 0 for a
        // missing key.
        origin = arguments?.getInt("page_origin") ?: 1
        if (origin == 1) {
            showTitleBarTransparentCompat(binding.toolbar, true)
            binding.rootView.setSystemPadding()
        }
        SkinTheme.setServiceTopBackground(binding.ivHeader)
        // Loading stays on screen until stateLayoutStateFlow emits Success, Error or Empty;
        // retrying from the layout triggers the same refresh.
        binding.stateLayout
            .onRefresh { viewModel.refresh() }
            .showLoading()

        binding.refreshLayout.setOnRefreshListener { viewModel.refresh() }
        val refreshLayout = binding.refreshLayout
        lifecycleScope.launch {
            viewModel.refreshStateFlow.collectLatest {
                Log.d("UiStateFlow", "RefreshUiState $it")
                // Only Complete stops the pull animation; every other refresh state is logged and
                // ignored.
                if (it is RefreshUiState.Complete) {
                    refreshLayout.finishRefresh()
                }
            }
        }
        val stateLayout = binding.stateLayout
        lifecycleScope.launch {
            viewModel.stateLayoutStateFlow.collectLatest {
                Log.d("UiStateFlow", "StateUiState $it")
                when (it) {
                    is StateUiState.Success -> stateLayout.showContent()
                    is StateUiState.Error -> stateLayout.showError()
                    is StateUiState.Empty -> stateLayout.showEmpty()
                    else -> {}
                }
            }
        }
        setTheme(
            origin,
            binding.ivHeader,
            binding.refreshLayout,
            binding.scrollView,
            binding.toolbar,
            binding.titleView
        )
        showWeather()
        observeServiceRecord()
        showRecordList(binding.topUseRecord)
        binding.recyclerView.divider {
            setDivider(8, true)
            setEndVisible(true)
        }
        binding.recyclerView.adapter = mAdapter
        lifecycleScope.launch {
            viewModel.uiState.collectLatest {
                // Non-success states keep the previously submitted list on screen.
                if (it is UiState.Success) {
                    mAdapter.submitList(it.model)
                }
            }
        }
    }

    private fun showWeather() {
        // Redraws both weather views whenever a new value arrives after the stored weather below
        // is shown.
        weatherObservable.observe(viewLifecycleOwner) {
            showTopWeather(it, binding.topWeather)
            showTitleBarWeather(it, binding.titleView)
        }
        // throttleClick limits repeated taps from issuing several location requests.
        binding.topWeather.root.throttleClick {
            requestLocation(this@Style1Fragment)
        }
        val weather = MMKVAppSettings.getWeather()
        showTopWeather(weather, binding.topWeather)
        showTitleBarWeather(weather, binding.titleView)
    }

    private fun observeServiceRecord() {
        LiveEventBus.get("add_service_record", ServiceItemModel::class.java)
            .observe(viewLifecycleOwner,
                Observer { item: ServiceItemModel ->
                    ServiceHelper.putServiceRecord(item)
                    // The row is hidden when recent use is disabled, but its list is still
                    // resubmitted.
                    binding.topUseRecord.root.isVisible =
                        ServiceHelper.isRecentlyUseEnable()
                    mRecordAdapter.submitList(ServiceHelper.getServiceRecord())
                })
    }
}
