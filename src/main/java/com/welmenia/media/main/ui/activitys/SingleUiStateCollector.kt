/*
 * Renders the city-list states from SwitchTenantViewModel into the activity's state layout, view
 * pager and tab strip. Loading turns the spinner on. A result either builds the two city pages
 * over the same list or shows the empty or error view. LoadingState(false) draws nothing, because
 * each result replaces the loading view anyway.
 */
package com.welmenia.media.main.ui.activitys

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.welmenia.media.extensions.toText
import com.welmenia.media.main.R
import com.welmenia.media.main.databinding.MainActivityMapHolderBinding
import com.welmenia.media.main.model.LoadingState
import com.welmenia.media.main.model.ResultStatus
import com.welmenia.media.main.ui.fragments.MyCityFragment
import com.welmenia.media.main.ui.fragments.ScProvinceFragment
import com.welmenia.media.network.state.SingleUiState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Shows the city data of SwitchTenantActivity: loading, then the two map pages, or the error view.
 */
class SingleUiStateCollector(private val activity: SwitchTenantActivity) : FlowCollector<SingleUiState> {

    /**
     * Bound on first emit to the content view's first child, so setContentView must have run
     * before any state arrives; the unsynchronized lazy assumes emits come on the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        MainActivityMapHolderBinding.bind(activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
    }

    override suspend fun emit(value: SingleUiState) {
        when (value) {
            is LoadingState -> if (value.state) binding.stateLayout.showLoading()
            is ResultStatus -> {
                val citys = value.message
                if (value.state && !citys.isNullOrEmpty()) {
                    binding.stateLayout.showContent()
                    val fragments = listOf<Fragment>(MyCityFragment.create(citys), ScProvinceFragment.create(citys))
                    // With the limit equal to the page count, both pages stay created while the
                    // user swipes between them.
                    binding.viewPager.offscreenPageLimit = fragments.size
                    binding.viewPager.adapter = object : FragmentStateAdapter(activity) {
                        override fun getItemCount() = fragments.size
                        override fun createFragment(position: Int) = fragments[position]
                    }
                    // Tab titles are given in the same order as the fragments list.
                    binding.tabLayout.setViewPager(
                        binding.viewPager,
                        arrayOf(R.string.main_mine_city.toText(), R.string.main_sichuan_province.toText())
                    )
                } else if (value.state) {
                    binding.stateLayout.showEmpty()
                } else {
                    binding.stateLayout.showError()
                }
            }
        }
    }
}
