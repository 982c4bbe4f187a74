/*
 * Shows a paged list of reports backed by ListViewModel, with platformType fixed at 2. The caller
 * sets the public fields before lazyInit runs, and lazyInit copies them into the view model and
 * adapter. lazyInit then turns the view model's LiveData into state-layout switches, refresh and
 * load-more indicators, and adapter replace-or-append updates. In uiStyle 2 with origin 2, a
 * scroll listener fades the refresh layout background in over the first 100 dp, and onDestroyView
 * removes it. Like events from LiveEventBus update matching rows in place, and taps open the
 * report detail screen.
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
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.platform.R
import com.welmenia.media.platform.databinding.PlatformMainListBinding
import com.welmenia.media.platform.model.PlatformDetailModel
import com.welmenia.media.platform.ui.adapter.ReportAdapter
import com.welmenia.media.platform.viewmodels.ListViewModel
import com.welmenia.media.provider.platform.startPlatformReportCommit
import com.welmenia.media.provider.platform.startPlatformReportDetail
import com.welmenia.media.style.extensions.imageTintListCompat
import com.welmenia.media.style.extensions.autoPlay
import com.welmenia.media.style.model.EventLikeModel
import com.welmenia.media.style.statistics.kjsc.annotations.ColumnWhitelist
import com.welmenia.media.style.statistics.sobey.annotations.PageTypeWhitelist
import com.welmenia.media.style.ui.popup.withLogin

/**
 * 爆料Fragment
 */
@ColumnWhitelist
@PageTypeWhitelist
class ReportFragment : BaseListControllerFragment(R.layout.platform_main_list) {

    companion object {
        /** 滚动效果的默认占比高度 */
        private const val DEFAULT_SCALE_HEIGHT = 100.0f
    }

    /** 是否查看我的爆料 */
    @JvmField
    var isMyReport = false

    /**
     * 页面来源
     * 为 2 时显示发布按钮，并在新样式下启用滚动背景渐变
     */
    @JvmField
    var mPageOrigin: Int = 1

    /** 标签 ID，传给列表请求 */
    @JvmField
    var mLabelId: String? = null

    /**
     * Copied into viewModel.keyword in lazyInit, so changes made after that have no effect on
     * requests.
     */
    @JvmField
    var mKeyword: String? = null

    /** 是否由点击标签跳转而来，传给适配器 */
    @JvmField
    var isClickLabel = false

    /**
     * Clamped offset from the previous onScrolled call, which the next call's threshold check
     * reads.
     */
    private var lastScrollY = 0

    private val binding: PlatformMainListBinding by viewBinding()
    private val viewModel: ListViewModel by viewModels()
    private var mAdapter: ReportAdapter? = null

    /**
     * Clamped offset that becomes the background alpha fraction.
     */
    private var mScrollY = 0

    /**
     * Running total of every dy since the listener was added, which stands in for the list's
     * absolute offset.
     */
    private var scrollY = 0

    private val mBackgroundOnScrollListener: RecyclerView.OnScrollListener =
        object : RecyclerView.OnScrollListener() {
            // Keeps updating the background only while the previous clamped offset is below the
            // 100 dp threshold. For example, if dp2px(100) gives 300 px and the total scroll is
            // 150, the scale is 150 / 300 = 0.5, so the background is drawn at half alpha.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                scrollY += dy
                var currentY = scrollY
                if (lastScrollY < dp2px(DEFAULT_SCALE_HEIGHT)) {
                    // Caps the offset at the threshold, so the scale never exceeds 1 however far
                    // the user flings.
                    currentY = dp2px(DEFAULT_SCALE_HEIGHT).toInt().coerceAtMost(currentY)
                    mScrollY = currentY.coerceAtMost(dp2px(DEFAULT_SCALE_HEIGHT).toInt())
                    val scale: Float = mScrollY * 1.0f / dp2px(DEFAULT_SCALE_HEIGHT).toInt()
                    if (mScrollY < 0) {
                        mScrollY = 0
                    }

                    // Set scaled background
                    binding.refreshLayout.setBackgroundColor(
                        applyAlpha(toColorInt(R.color.windowBackgroundColor), scale)
                    )
                }
                // Stores the clamped value, not the raw total.
                lastScrollY = currentY
            }
        }

    /**
     * The filter fields are copied into the view model first, so every request that the state
     * layout or refresh layout triggers uses them.
     */
    override fun lazyInit() {
        viewModel.keyword = mKeyword
        viewModel.platformType = 2
        viewModel.isMyself = isMyReport
        viewModel.labelId = mLabelId
        binding.stateLayout
            .onRefresh { viewModel.refresh() }
            .showLoading()

        // The callback value is parsed with toInt and treated as an adapter position. A
        // non-numeric string throws NumberFormatException.
        mAdapter = ReportAdapter(this, isClickLabel, isMyReport) {
            startReportDetail(it.toInt())
        }
        binding.recycleView.layoutManager = LinearLayoutManager(requireContext())
        binding.recycleView.adapter = mAdapter
        // uiStyle 2 adds an 8 dp top gap and makes the list transparent, so the refresh layout's
        // background shows through.
        if (MMKVTenantOwner.uiStyle == 2) {
            binding.recycleView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                topMargin = dp2px(8.0f).toInt()
            }
            // Only origin 2 gets the fading background. Other origins get a fixed window
            // background colour.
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
        // One signal ends both indicators, because either a refresh or a load-more may be in
        // progress.
        viewModel.refreshCompleteLiveData.observe(viewLifecycleOwner) {
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
        }
        // Load-more stays off until loadMoreCompleteLiveData reports that more pages exist.
        binding.refreshLayout.setEnableLoadMore(false)
        viewModel.loadMoreCompleteLiveData.observe(viewLifecycleOwner) { hasMore ->
            binding.refreshLayout.setEnableLoadMore(hasMore)
        }
        viewModel.result.observe(viewLifecycleOwner) { pageEntity ->
            binding.stateLayout.showContent()
            // Page 1 replaces the whole list, which covers both the first load and
            // pull-to-refresh. Later pages append, and null records append nothing.
            if (pageEntity.current == 1) {
                mAdapter?.setList(pageEntity.records)
            } else {
                mAdapter?.addData(pageEntity.records ?: emptyList())
            }
        }
        initViews()
        binding.releaseImage.imageTintListCompat()
        binding.btnRelease.visibility =
            if (mPageOrigin == 2) View.VISIBLE else View.GONE
        binding.btnRelease.throttleClick {
            withLogin(requireActivity()) {
                startPlatformReportCommit()
            }
        }
    }

    private fun initViews() {
        binding.recycleView.autoPlay()
        // Other screens post like_done, and every row whose id matches contentId takes the new
        // like state and count.
        LiveEventBus.get("like_done", EventLikeModel::class.java)
            .observe(viewLifecycleOwner) { eventBean ->
                mAdapter?.data?.forEachIndexed { index: Int, model: PlatformDetailModel ->
                    if (model.id == eventBean.contentId) {
                        model.isLike = eventBean.isLike
                        model.likeCount = eventBean.likeCount
                        // Passes a payload, so the adapter can do a partial rebind instead of
                        // redrawing the whole row.
                        mAdapter?.notifyItemChanged(index, "payload_interact")
                    }
                }
            }
        // Row taps use the adapter position directly.
        mAdapter?.setOnItemClickListener { _, _, position ->
            startReportDetail(position)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The listener is a fragment field that outlives the view, so it is detached here to stop
        // it touching a destroyed binding.
        binding.recycleView.removeOnScrollListener(mBackgroundOnScrollListener)
    }

    /**
     * getItemOrNull makes an out-of-range position do nothing instead of throwing.
     */
    private fun startReportDetail(position: Int) {
        mAdapter?.getItemOrNull(position)?.let {
            startPlatformReportDetail {
                withString("jumpId", it.id)
                withString("jumpTitle", it.content)
                withInt("contentType", 5)
                withBoolean("isMine", isMyReport)
            }
        }
    }

    /**
     * If the list can still scroll up, it jumps to the top. If it is already at the top, a refresh
     * starts instead.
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
