/*
 * Shows a paged grid of items from KingKongViewModel, using a column count, title and item title
 * position read from public fields that must be set before onCreate runs. The view model's
 * LiveData drive the screen: error and empty switch the state layout, each page result shows
 * content and replaces or appends adapter data, and refresh-complete stops both pull animations.
 * Pull to refresh and the state layout's retry both call refresh, while pulling up calls loadMore.
 * The page counter lives in the view model but is advanced here after each result.
 */
package com.welmenia.media.news.ui.activity

import com.welmenia.media.extensions.viewBinding
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.welmenia.media.extensions.getDimension
import com.welmenia.media.news.R
import com.welmenia.media.news.ui.adapter.layout.VerticalKingKongAdapter
import com.welmenia.media.news.ui.intro
import com.welmenia.media.news.viewmodels.KingKongViewModel
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.databinding.ActivityCommonRecycleviewBinding
import com.welmenia.media.style.extensions.dynamicKingKongDivider
import com.welmenia.media.style.statistics.kjsc.annotations.PageWhitelist
import com.welmenia.media.widget.decoration.SpaceItemDecoration

@PageWhitelist
class KingKongMoreActivity : BaseActivity(R.layout.activity_common_recycleview) {

    /**
     * Plain public fields set from outside before onCreate; of these, only mTitle, mColumn and
     * mItemTitlePosition are read in this class.
     */
    @JvmField
    var nodeComponentId: String? = null
    @JvmField
    var mNodeId: String? = null
    @JvmField
    var mTitle: String? = null
    /**
     * Span count shared by the adapter, the divider and the grid so they stay in step; the default
     * of 1 gives a single-column list.
     */
    @JvmField
    var mColumn = 1
    @JvmField
    var mItemTitlePosition: String? = null
    @JvmField
    var mSortNum: String? = null

    private val binding by viewBinding(ActivityCommonRecycleviewBinding::bind)
    private val viewModel: KingKongViewModel by viewModels()
    private var mAdapter: VerticalKingKongAdapter? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTitleBarLightCompat(binding.titleBar)
        setTitleCompat(binding.titleBar, title = mTitle)

        binding.apply {

            // Loading stays visible until one of the observers below switches the state, and the
            // retry action calls the same refresh as the pull gesture.
            stateLayout.onRefresh { viewModel.refresh() }.showLoading()

            viewModel.errorLiveData.observe(this@KingKongMoreActivity) {
                stateLayout.showError()
            }
            viewModel.emptyLiveData.observe(this@KingKongMoreActivity) {
                stateLayout.showEmpty()
            }
            viewModel.refreshCompleteLiveData.observe(this@KingKongMoreActivity) {
                refreshLayout.apply {
                    finishRefresh()
                    finishLoadMore()
                }
            }

            refreshLayout.setOnRefreshListener { viewModel.refresh() }
            refreshLayout.setOnLoadMoreListener { viewModel.loadMore() }

            viewModel.loadMoreWithNoMoreDataLiveData.observe(this@KingKongMoreActivity) {
                // Only a true value marks the end of the data; false is ignored.
                if (it) refreshLayout.finishLoadMoreWithNoMoreData()
            }

            mAdapter = VerticalKingKongAdapter(mColumn, true, mItemTitlePosition)

            recycleView.addItemDecoration(
                SpaceItemDecoration(
                    mColumn,
                    dynamicKingKongDivider(mColumn),
                    getDimension(R.dimen.component_list_inside_item_space).toInt(),
                    false
                )
            )
            recycleView.layoutManager = GridLayoutManager(this@KingKongMoreActivity, mColumn)
            recycleView.adapter = mAdapter

            viewModel.moreLiveData.observe(this@KingKongMoreActivity) {
                stateLayout.showContent()
                // Page 1 replaces the list and later pages append. For example, the first result
                // on page 1 fills the list and moves currentPage to 2, so the next result is
                // appended. A null dataList appends nothing.
                if (viewModel.currentPage == 1) {
                    mAdapter?.setList(it.dataList)
                } else {
                    mAdapter?.addData(it.dataList ?: emptyList())
                }
                viewModel.currentPage++
            }

        }

        // getItemOrNull yields null for a position that no longer exists, so such a click does
        // nothing.
        mAdapter?.setOnItemClickListener { _, _, position ->
            mAdapter?.getItemOrNull(position)?.intro(this)
        }

    }

}
