/*
 * Shows a paged list of help questions and opens one in a detail screen when it is tapped. The
 * refresh layout's callback asks HelpViewModel for page index and collects the resulting flow.
 * Each emitted model's records are appended to the shared adapter through addData. Whether more
 * pages remain is decided from the model's page counters.
 */
package com.welmenia.media.center.ui.activity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.welmenia.media.center.R
import com.welmenia.media.center.databinding.CenterActivityHelpBinding
import com.welmenia.media.center.model.HelpCenterModel
import com.welmenia.media.center.ui.adapter.HelpCenterAdapter
import com.welmenia.media.center.viewmodels.HelpViewModel
import com.welmenia.media.provider.center.startHelpDetail
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.statistics.kjsc.annotations.PageWhitelist
import com.welmenia.media.style.statistics.sobey.annotations.PageTypeWhitelist
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import com.welmenia.media.extensions.viewBinding

@PageWhitelist
@PageTypeWhitelist
class HelpCenterActivity : BaseActivity(R.layout.center_activity_help) {
    private val binding by viewBinding<CenterActivityHelpBinding>()
    //关联ViewModel
    internal val viewModel by viewModels<HelpViewModel>()
    //页面标题
    @JvmField
    var jumpTitle: String? = null
    //列表adapter
    internal val adapter: HelpCenterAdapter by lazy {
        HelpCenterAdapter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTitleBarLightCompat(binding.titleBar)
        setTitleCompat(binding.titleBar, title = jumpTitle)
        binding.recycleView.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            (adapter.getItemOrNull(position) as? HelpCenterModel.Record).also {
                startHelpDetail {
                    // The "model" key must match the one HelpDetailActivity reads in onCreate, or
                    // the detail screen shows nothing.
                    withParcelable("model", it)
                    withString("jumpTitle", it?.question)
                    withString("jumpId", it?.id)
                }
            }
        }
        // The same callback fetches page index and appends its records, so page numbering comes
        // from the refresh layout rather than from this activity.
        binding.refreshLayout.onRefresh {
            lifecycleScope.launch {
                // collectLatest cancels the handling of an earlier emission if a newer one arrives
                // before it finishes.
                viewModel.getHelpList(index).collectLatest { model ->
                    //当前页小于总页数时还有更多数据
                    addData(model.records, adapter) {
                        // For example, current 2 of pages 3 reports more data; current 3 of pages
                        // 3 ends paging.
                        model.current < model.pages
                    }
                }
            }
        }.showLoading()
    }
}
