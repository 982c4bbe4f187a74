/*
 * Shows a paged list of apply entries and drives the refresh layout, state layout and adapter from
 * the ListViewModel's LiveData streams. The public JvmField values are copied into the view model
 * only in lazyInit, so they must be set before it runs. Item clicks and the adapter's callback
 * both go through startApplyDetail to open the detail screen, and "like_done" events update
 * matching rows in place. When uiStyle is 2 and mPageOrigin is 2, a scroll listener fades in the
 * refresh layout's background over the first 100 dp of scrolling.
 */
package com.welmenia.media.platform.ui.fragment

import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welmenia.media.base.BaseListControllerFragment
import com.welmenia.media.extensions.applyAlpha
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.notifyChanged
import com.welmenia.media.extensions.scrollToPositionCompat
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toColorDrawable
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.platform.R
import com.welmenia.media.platform.databinding.PlatformMainListBinding
import com.welmenia.media.platform.model.PlatformDetailModel
import com.welmenia.media.platform.ui.adapter.ApplyAdapter
import com.welmenia.media.platform.viewmodels.ListViewModel
import com.welmenia.media.provider.platform.startPlatformApplyCommit
import com.welmenia.media.provider.platform.startPlatformApplyDetail
import com.welmenia.media.style.extensions.autoPlay
import com.welmenia.media.style.extensions.imageTintListCompat
import com.welmenia.media.style.model.EventLikeModel
import com.welmenia.media.style.statistics.kjsc.annotations.ColumnWhitelist
import com.welmenia.media.style.statistics.sobey.annotations.PageTypeWhitelist
import com.welmenia.media.style.ui.popup.withLogin

@ColumnWhitelist
@PageTypeWhitelist
class ApplyFragment : BaseListControllerFragment(R.layout.platform_main_list) {

    companion object {
        private const val DEFAULT_SCALE_HEIGHT: Float = 100f
    }

    private val binding: PlatformMainListBinding by ViewBindingDelegate(this)
    /**
     * Running sum of every dy since the listener was added, never clamped, so it can go past 100
     * dp.
     */
    private var scrollY = 0
    /**
     * Value of clampedY from the previous scroll callback, used to decide whether the fade still
     * needs updating.
     */
    private var lastScrollY = 0
    /**
     * Scroll offset clamped to 0..100 dp, used as the numerator of the background alpha.
     */
    private var mScrollY = 0

    @JvmField
    var isClickLabel = false
    // 是否是我的征集
    @JvmField
    var isMyApply = false

    @JvmField
    var mLabelId: String? = null
    @JvmField
    var mKeyword: String? = null
    @JvmField
    var mApplyHandleStatus: Int = 0
    private val viewModel: ListViewModel by viewModels()
    @JvmField
    var mPageOrigin: Int = 1
    private var mAdapter: ApplyAdapter? = null
    private val linearLayoutManager: LinearLayoutManager by lazy {
        LinearLayoutManager(requireContext())
    }

    override fun lazyInit() {
        // Filters are copied before any refresh callback is registered, so every request made
        // afterwards uses them.
        viewModel.keyword = mKeyword
        viewModel.platformType = 1
        viewModel.isMyself = isMyApply
        viewModel.labelId = mLabelId
        viewModel.handleStatus = mApplyHandleStatus
        binding.stateLayout.onRefresh {
            viewModel.refresh()
        }.showLoading()
        mAdapter = ApplyAdapter(this, isClickLabel, isMyApply) {
            startApplyDetail(it.toInt())
        }
        binding.recycleView.layoutManager = linearLayoutManager
        binding.recycleView.adapter = mAdapter
        // With uiStyle 2 the list gets an 8 dp top margin and a transparent background. The
        // refresh layout behind it either fades in with scrolling (origin 2) or shows a fixed
        // window color.
        if (MMKVTenantOwner.uiStyle == 2) {
            binding.recycleView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                topMargin = 8f.dp2px().toInt()
            }
            if (mPageOrigin == 2) {
                binding.recycleView.addOnScrollListener(mBackgroundOnScrollListener)
            } else {
                binding.refreshLayout.background = toColorDrawable(R.color.windowBackgroundColor)
            }
            binding.recycleView.background = toColorDrawable(R.color.transparent)
        } else {
            binding.recycleView.background = toColorDrawable(R.color.white)
        }

        binding.refreshLayout.setOnRefreshListener {
            viewModel.refresh()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            viewModel.loadMore()
        }
        viewModel.emptyLiveData.observe(viewLifecycleOwner) {
            binding.stateLayout.showEmpty()
        }
        viewModel.errorLiveData.observe(viewLifecycleOwner) {
            binding.stateLayout.showError()
        }
        viewModel.refreshCompleteLiveData.observe(viewLifecycleOwner) {
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
        }
        // Load-more starts off and is turned on only when loadMoreCompleteLiveData emits true.
        binding.refreshLayout.setEnableLoadMore(false)
        viewModel.loadMoreCompleteLiveData.observe(viewLifecycleOwner) {
            binding.refreshLayout.setEnableLoadMore(it)
        }
        viewModel.result.observe(viewLifecycleOwner) {
            binding.stateLayout.showContent()
            // Page 1 replaces the whole list. Later pages append, and null records there append
            // nothing.
            if (it.current == 1) mAdapter?.setList(it.records) else mAdapter?.addData(
                it.records ?: emptyList()
            )
        }
        initViews()
        binding.releaseImage.imageTintListCompat()
        // The release button is shown only for origin 2, and its click opens the commit screen
        // only after the login check passes.
        binding.btnRelease.visibility = if (mPageOrigin == 2) View.VISIBLE else View.GONE
        binding.btnRelease.throttleClick {
            withLogin(requireActivity()) {
                startPlatformApplyCommit {}
            }
        }
    }

    private fun initViews() {
        val recyclerView = binding.recycleView
        recyclerView.autoPlay()
        // Every row whose id equals the event's contentId is updated. The "payload_interact"
        // payload lets the adapter rebind just the interaction part. The observer is tied to the
        // view lifecycle.
        LiveEventBus.get("like_done", EventLikeModel::class.java).observe(viewLifecycleOwner) {
            mAdapter?.data?.forEachIndexed { index, platformDetailModel ->
                if (platformDetailModel.id == it.contentId) {
                    platformDetailModel.isLike = it.isLike
                    platformDetailModel.likeCount = it.likeCount
                    mAdapter?.notifyItemChanged(index, "payload_interact")
                }
            }
        }
        mAdapter?.setOnItemClickListener { _, _, position ->
            startApplyDetail(position)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removing a listener that was never added, as when mPageOrigin is not 2, has no effect.
        binding.recycleView.removeOnScrollListener(mBackgroundOnScrollListener)
    }

    private val mBackgroundOnScrollListener: RecyclerView.OnScrollListener =
        object : RecyclerView.OnScrollListener() {

            // Example at 3x density (100 dp = 300 px): dy 150 makes scrollY 150, giving alpha 0.5.
            // A further dy 200 makes scrollY 350, which is clamped to 300 for alpha 1. Once
            // lastScrollY holds 300 or more, the branch is skipped and the color stays opaque
            // until scrolling back below 300.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                scrollY += dy
                var clampedY = scrollY

                if (lastScrollY < 100f.dp2px()) {
                    clampedY = minOf(100f.dp2px().toInt(), clampedY)
                    mScrollY = minOf(clampedY, 100f.dp2px().toInt())
                    if (mScrollY < 0) {
                        mScrollY = 0
                    }
                    // The ratio runs from 0 at the top to 1 at 100 dp.
                    val alpha = 1f * mScrollY / 100f.dp2px().toInt()
                    binding.refreshLayout.setBackgroundColor(toColorInt(R.color.windowBackgroundColor).applyAlpha(alpha))
                }
                lastScrollY = clampedY
            }
        }

    /**
     * Out-of-range positions give null from getItemOrNull, so nothing is opened.
     */
    private fun startApplyDetail(position: Int) {
        mAdapter?.getItemOrNull(position)?.let {
            val item = it as PlatformDetailModel
            startPlatformApplyDetail {
                withString("jumpId", item.id)
                withString("jumpTitle", item.content)
                withInt("contentType", 4)
                withBoolean("isMine", isMyApply)
            }
        }
    }

    /**
     * 回到顶部；已在顶部时触发下拉刷新
     */
    override fun onReturnTop() {
        binding.recycleView.notifyChanged {
            if (binding.recycleView.canScrollVertically(-1)) {
                binding.recycleView.scrollToPositionCompat(0)
            } else {
                binding.refreshLayout.autoRefresh()
            }
        }
    }
}
