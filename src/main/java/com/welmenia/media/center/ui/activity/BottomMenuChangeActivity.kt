/*
 * Lists bottom-menu templates and lets the user pick one. TemplateViewModel drives the screen
 * through LiveData: onCreate maps its error, empty, refresh-complete and data streams onto
 * stateLayout, refreshLayout and the adapter, and a tap posts the chosen template id on the event
 * bus.
 */
package com.welmenia.media.center.ui.activity

import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.viewModels
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welmenia.media.center.R
import com.welmenia.media.center.databinding.CenterBottomMenuChangeActivityBinding
import com.welmenia.media.center.ui.adapter.TemplateAdapter
import com.welmenia.media.center.viewmodels.TemplateViewModel
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.statistics.kjsc.annotations.PageWhitelist
import com.welmenia.media.style.statistics.sobey.annotations.PageTypeWhitelist

@PageWhitelist
@PageTypeWhitelist
class BottomMenuChangeActivity : BaseActivity(R.layout.center_bottom_menu_change_activity) {

    // Binds to the first child of the content view set by the layout constructor
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        // The lazy lookup finds the inflated layout, so binding must not be read before
        // super.onCreate has run.
        val root = findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
            ?: error("Call setContentView or Use Activity's secondary constructor passing layout res id.")
        CenterBottomMenuChangeActivityBinding.bind(root)
    }

    private var mAdapter: TemplateAdapter = TemplateAdapter()

    private val viewModel by viewModels<TemplateViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTitleBarLightCompat(binding.titleBar)
        // Loading shows until one of the observers below switches to error, empty or content;
        // retry and pull-to-refresh both call viewModel.refresh.
        binding.stateLayout
            .onRefresh { viewModel.refresh() }
            .showLoading()
        binding.refreshLayout.setOnRefreshListener { viewModel.refresh() }
        viewModel.errorLiveData.observe(this) { binding.stateLayout.showError() }
        viewModel.emptyLiveData.observe(this) { binding.stateLayout.showEmpty() }
        viewModel.refreshCompleteLiveData.observe(this) { binding.refreshLayout.finishRefresh() }
        binding.recycleView.adapter = mAdapter
        viewModel.bottomNavigateData.observe(this) {
            binding.stateLayout.showContent()
            mAdapter.setList(it)
        }
        mAdapter.setOnItemClickListener { _, _, position ->
            val itemOrNull = mAdapter.getItemOrNull(position)
            // Tapping the current template posts nothing; a null item gives a null id, which is
            // still posted unless the stored id is also null.
            if (MMKVTenantOwner.bottom_navigate_id != itemOrNull?.id) {
                LiveEventBus
                    .get("key_change_template_by_setting", String::class.java)
                    .post(itemOrNull?.id)
            }
        }
    }
}
