/*
 * Hosts the service page: on lazy init it asks MainViewModel for the service config and, each time
 * configLiveData emits, replaces the child in R.id.container with the style fragment matching the
 * config.
 */
package com.welmenia.media.service.ui.fragment

import androidx.fragment.app.viewModels
import com.welmenia.media.base.BaseLazyFragment
import com.welmenia.media.extensions.replace
import com.welmenia.media.service.R
import com.welmenia.media.service.viewmodels.MainViewModel
import com.welmenia.media.style.statistics.kjsc.annotations.ColumnWhitelist
import com.welmenia.media.style.statistics.sobey.annotations.PageTypeWhitelist

@ColumnWhitelist
@PageTypeWhitelist
class ServiceFragment : BaseLazyFragment(R.layout.service_main_fragment) {

    private val viewModel by viewModels<MainViewModel>()

    /**
     * Passed to whichever style fragment is created.
     */
    @JvmField
    var origin = 1

    override fun lazyInit() {
        viewModel.getServiceConfig()
        viewModel.configLiveData.observe(viewLifecycleOwner) {
            // Style 2 or 3 picks its own fragment; any other value, such as 0 or 5, falls back to
            // Style1.
            val fragment = when (it.style) {
                2 -> Style2Fragment.create(origin)
                3 -> Style3Fragment.create(origin)
                else -> Style1Fragment.create(origin)
            }
            childFragmentManager.replace(fragment, R.id.container)
        }
    }
}
