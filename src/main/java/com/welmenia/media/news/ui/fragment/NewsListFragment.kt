/*
 * Shows one news column as a list of style components in a RecyclerView, fed by NewsListViewModel
 * through LiveData. init() builds the adapter and wires the observers: typeLiveData picks the
 * layout manager and spacing, firstListLiveData and applyTabLiveData replace the list, and
 * pagedListLiveData appends pages. lazyInit() starts the first load and registers event-bus
 * observers that patch like, vote, follow and collect state on loaded items in place. Three scroll
 * listeners share the RecyclerView: one drives video autoplay, one fades the refresh layout
 * background in, and one moves hot-video rows with the vertical scroll. A layer model from the
 * view model shows either a floating single button or an inline expandable menu, and
 * isLayerExpanded is shared by the menu, the lifecycle callbacks and refreshFloatUI.
 */
package com.welmenia.media.news.ui.fragment

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.blankj.utilcode.util.AppUtils
import com.chad.library.adapter4.QuickAdapterHelper
import com.jeremyliao.liveeventbus.LiveEventBus
import com.petterp.floatingx.assist.FxDisplayMode
import com.petterp.floatingx.assist.FxGravity
import com.petterp.floatingx.assist.helper.FxScopeHelper
import com.welmenia.media.base.BaseListControllerFragment
import com.welmenia.media.extensions.applyAlpha
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.findFirstVisibleItemPosition
import com.welmenia.media.extensions.findLastVisibleItemPosition
import com.welmenia.media.extensions.notifyChanged
import com.welmenia.media.extensions.scrollToPositionCompat
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toColorDrawable
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.global.Configuration
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsFragmentArticleBinding
import com.welmenia.media.news.ui.adapter.CommonStyleAdapter
import com.welmenia.media.news.utils.ComponentGridLayoutManager
import com.welmenia.media.news.viewmodels.NewsListViewModel
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.style.common.startDetails
import com.welmenia.media.style.extensions.firstAndRetry
import com.welmenia.media.style.extensions.setDividerFromStartIndex
import com.welmenia.media.style.extensions.toggleLayerSubMenu
import com.welmenia.media.style.model.ComponentStyleModel
import com.welmenia.media.style.model.DataListModel
import com.welmenia.media.style.model.EventCollectModel
import com.welmenia.media.style.model.EventFollowModel
import com.welmenia.media.style.model.EventLikeModel
import com.welmenia.media.style.model.EventVoteBean
import com.welmenia.media.style.statistics.kjsc.annotations.ColumnWhitelist
import com.welmenia.media.style.statistics.sobey.annotations.PageTypeWhitelist
import com.welmenia.media.style.ui.dialog.ColumnAdDialog
import com.welmenia.media.style.widget.ViewPagerFxTouchListener
import com.welmenia.media.style.widget.gsyvideo.helper.ScrollCalculatorHelper
import com.welmenia.media.utils.GrayManager
import com.welmenia.media.widget.setCustomTrailingLoadStateAdapter
import kotlin.math.min

@PageTypeWhitelist
@ColumnWhitelist
class NewsListFragment : BaseListControllerFragment(R.layout.news_fragment_article) {
    /**
     * Column id; init() copies it into viewModel.mJumpId, so it must be set before init() runs,
     * and it is also used for the gray check, the ad dialog and the adapter.
     */
    var jumpId: String? = null
    var jumpTitle: String? = null
    var jumpContentType: String? = null

    private val binding: NewsFragmentArticleBinding by viewBinding()
    private val viewModel: NewsListViewModel by viewModels()
    private lateinit var helper: QuickAdapterHelper
    /**
     * Clamped scroll value from the previous background update; while it is below the fade
     * distance the alpha is recomputed.
     */
    private var lastScrollY: Int = 0
    /**
     * Scroll offset clamped to 0..fade distance, used as the numerator of the background alpha.
     */
    private var mScrollY: Int = 0
    /**
     * Running sum of every dy seen by the background listener; nothing in this class resets it
     * when the list is replaced.
     */
    private var scrollY: Int = 0

    /**
     * Assigned in init(); the scroll listeners and bus observers read it, so reading it before
     * init() throws UninitializedPropertyAccessException.
     */
    lateinit var mAdapter: CommonStyleAdapter


    /**
     * Created on first use, either by a scroll event or by initFirstPlay().
     */
    private val mScrollCalculatorHelper by lazy {
        ScrollCalculatorHelper(R.id.video_player)
    }


    /**
     * Forwards scroll events to the autoplay helper, but only while the first or last visible
     * position holds a playable view type.
     */
    private val mVideoPlayerOnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            mScrollCalculatorHelper.onScrollStateChanged(recyclerView, newState)
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val firstVisibleItemPosition = binding.recyclerView.findFirstVisibleItemPosition()
            val lastVisibleItemPosition = binding.recyclerView.findLastVisibleItemPosition()
            // Positions come from the wrapping helper adapter, which also holds the trailing load
            // footer, so they are bounded by mAdapter.itemCount before any view type is read.
            if (firstVisibleItemPosition >= 0 && firstVisibleItemPosition < mAdapter.itemCount) {
                if (isCanScrollPlayComponent(firstVisibleItemPosition)) {
                    // Passes the visible span, e.g. first 3 and last 6 gives onScrolled(3); the
                    // return keeps the helper to at most one call per event.
                    mScrollCalculatorHelper.onScrolled(lastVisibleItemPosition - firstVisibleItemPosition)
                    return
                }
            }
            if (lastVisibleItemPosition < 0 || lastVisibleItemPosition >= mAdapter.itemCount) {
                return
            }
            if (isCanScrollPlayComponent(lastVisibleItemPosition)) {
                mScrollCalculatorHelper.onScrolled(lastVisibleItemPosition - firstVisibleItemPosition)
            }
        }
    }

    /**
     * Lets hot-video rows flagged isSlideFollow move by the same vertical dy, via the adapter's
     * scrollByPosition.
     */
    private val mHorizontalOnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val firstVisibleItemPosition =
                binding.recyclerView.findFirstVisibleItemPosition()
            val lastVisibleItemPosition =
                binding.recyclerView.findLastVisibleItemPosition()
            // until excludes the last visible position, and the range is empty when first is not
            // below last, for example when both are -1.
            for (i in firstVisibleItemPosition until lastVisibleItemPosition) {
                val data = mAdapter.getItem(i) ?: continue
                if (data.componentCode == "component_hot_video" && data.propValue.isSlideFollow == true) {
                    mAdapter.scrollByPosition(i, dy)
                }
            }
        }
    }

    /**
     * Fades refreshLayout's background from transparent to windowBackgroundColor over the first
     * DEFAULT_SCALE_HEIGHT dp of scroll.
     */
    private val mBackgroundOnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            scrollY += dy
            var i = scrollY
            // At density 3 the fade distance is 300 px, so a total scroll of 150 gives alpha
            // 150/300 = 0.5; once lastScrollY reaches 300 the block is skipped and alpha stays
            // where it was until the scroll returns below the distance.
            if (lastScrollY < DEFAULT_SCALE_HEIGHT.dp2px()) {
                i = min(DEFAULT_SCALE_HEIGHT.dp2px().toInt(), i)
                mScrollY = min(i, DEFAULT_SCALE_HEIGHT.dp2px().toInt())
                // A negative running total, e.g. after overscroll, is clamped so the alpha never
                // goes below 0.
                if (mScrollY < 0) {
                    mScrollY = 0
                }
                val alpha = mScrollY * 1.0f / DEFAULT_SCALE_HEIGHT.dp2px().toInt()
                binding.refreshLayout.setBackgroundColor(applyAlpha(R.color.windowBackgroundColor.toColorInt(), alpha))
            }
            lastScrollY = i
        }
    }

    /**
     * Last layer model received; refreshFloatUI reads its before/after images.
     */
    private var mLayerComponentModel: ComponentStyleModel? = null
    /**
     * True while the multi-item layer menu is open; the toggle, the sub-item clicks, onPause,
     * onHiddenChanged and refreshFloatUI all read or write it.
     */
    private var isLayerExpanded = false

    /**
     * Kept as a replaceable Lazy so onDestroyView can swap in an unbuilt one; the builder captures
     * binding.recyclerView for its touch listener, so a control built for an old view would keep
     * the old RecyclerView.
     */
    private var mFxControlLazy = createFxControl()
    private val mFxControl get() = mFxControlLazy.value

    /**
     * No synchronization is used; the control is only reached from LiveData observers, which run
     * on the main thread.
     */
    private fun createFxControl() = lazy(LazyThreadSafetyMode.NONE) {
        // Builds a fragment-scoped floating view from news_layer_layout that stays on screen, sits
        // at right-or-bottom with fixed dp border margins, and takes touches through
        // ViewPagerFxTouchListener on the list.
        FxScopeHelper.Builder()
            .setLayout(R.layout.news_layer_layout)
            .setDisplayMode(FxDisplayMode.Normal)
            .setEnableScrollOutsideScreen(false)
            .setEnableLog(AppUtils.isAppDebug(), "layer")
            .setBorderMargin(
                16f.dp2px(),
                8f.dp2px(),
                32f.dp2px(),
                8f.dp2px()
            )
            .setGravity(FxGravity.RIGHT_OR_BOTTOM)
            .setEdgeOffset(10F)
            .setTouchListener(ViewPagerFxTouchListener(binding.recyclerView))
            .build()
            .toControl(this)
    }

    /**
     * Runs the first load and registers the event-bus observers; it relies on mAdapter already
     * being set by init().
     */
    override fun lazyInit() {

        // Columns listed in ashNodeId get the gray layer
        if (Configuration.instance.ashNodeId?.contains(jumpId) == true) {
            // ashNodeId is null-safe here: a null list gives null, which is not true, so no gray
            // layer is applied.
            GrayManager.setLayerGrayType(binding.root)
        }
        // The block given to firstAndRetry calls autoRefresh on the view model.
        binding.stateLayout.firstAndRetry {
            viewModel.autoRefresh()
        }

        // The ad dialog is only shown for a non-empty column id.
        if (!jumpId.isNullOrEmpty()) {
            // Show the ad dialog configured for this column
            ColumnAdDialog.show(this@NewsListFragment, jumpId!!)
        }
        notifyDataChanged()
    }

    /**
     * Wires all view-model observers and builds the list; viewModel.mJumpId is set first so any
     * later load uses this column.
     */
    override fun init() {
        viewModel.mJumpId = jumpId

        binding.refreshLayout.setOnRefreshListener {
            viewModel.refresh()
        }

        viewModel.emptyLiveData.observe(viewLifecycleOwner) {
            binding.stateLayout.showEmpty()
        }

        viewModel.errorLiveData.observe(viewLifecycleOwner) {
            binding.stateLayout.showError()
        }

        viewModel.refreshCompleteLiveData.observe(viewLifecycleOwner) {
            binding.refreshLayout.finishRefresh()
        }

        viewModel.loadStateLiveData.observe(viewLifecycleOwner) {
            helper.trailingLoadState = it
        }

        mAdapter = CommonStyleAdapter(
            requireActivity(),
            this,
            jumpId,
            jumpTitle,
            ::onApplyTabClick
        )

        // The isRefreshing flag is read once, when the helper is built, and is not tracked
        // afterwards.
        helper = QuickAdapterHelper.Builder(mAdapter)
            .setCustomTrailingLoadStateAdapter({ viewModel.loadMore() },{viewModel.refresh()}, !binding.refreshLayout.isRefreshing)
            .build()
        // With preloadSize 1 the trailing load adapter asks for the next page one item before the
        // end of the list.
        helper.trailingLoadStateAdapter?.preloadSize = 1

        // The helper's adapter wraps mAdapter plus the load-state footer, which is why positions
        // in this class are checked against mAdapter.itemCount.
        binding.recyclerView.adapter = helper.adapter
        binding.recyclerView.setHasFixedSize(true)

        val pool = RecyclerView.RecycledViewPool()
        // Gives view type 0 up to 20 recycled views in a pool private to this list.
        pool.setMaxRecycledViews(0, 20)
        binding.recyclerView.setRecycledViewPool(pool)
        // Keeps up to 100 off-screen item views attached to the cache without rebinding.
        binding.recyclerView.setItemViewCacheSize(100)

        // Order matters only in that all three run for each scroll event; onDestroyView removes
        // the same three instances.
        binding.recyclerView.addOnScrollListener(mVideoPlayerOnScrollListener)
        binding.recyclerView.addOnScrollListener(mBackgroundOnScrollListener)
        binding.recyclerView.addOnScrollListener(mHorizontalOnScrollListener)
        binding.recyclerView.setBackgroundColor(Color.TRANSPARENT)

        // Rebuilds the layout manager on each type emission: 1 and 4 use a two-span
        // ComponentGridLayoutManager, 3 a two-column vertical staggered grid, and any other value
        // a LinearLayoutManager.
        viewModel.typeLiveData.observe(viewLifecycleOwner) { typeModel ->
            binding.recyclerView.apply {
                when (typeModel.columnType) {
                    1 -> {
                        layoutManager = ComponentGridLayoutManager(
                            requireContext(), 2, mAdapter
                        )
                        // uiStyle 2 passes 8 dp as the last spacing argument; other styles use 1
                        // dp values without it. firstGridAndStaggeredIndex is always passed as the
                        // start index.
                        if (MMKVTenantOwner.uiStyle == 2) {
                            setDividerFromStartIndex(
                                1f.dp2px().toInt(),
                                0f.dp2px().toInt(),
                                true,
                                typeModel.firstGridAndStaggeredIndex,
                                8f.dp2px().toInt()
                            )
                        } else {
                            setDividerFromStartIndex(
                                1f.dp2px().toInt(),
                                1f.dp2px().toInt(),
                                false,
                                typeModel.firstGridAndStaggeredIndex
                            )
                        }

                    }
                    // Example: columnType 3 with uiStyle 1 gives a staggered grid with spacing
                    // arguments 5, 1, true, start index and 5 dp.
                    3 -> {
                        layoutManager = StaggeredGridLayoutManager(2, RecyclerView.VERTICAL)
                        if (MMKVTenantOwner.uiStyle == 2) {
                            setDividerFromStartIndex(
                                8f.dp2px().toInt(),
                                0f.dp2px().toInt(),
                                true,
                                typeModel.firstGridAndStaggeredIndex,
                                8f.dp2px().toInt()
                            )
                        } else {
                            setDividerFromStartIndex(
                                5f.dp2px().toInt(),
                                1f.dp2px().toInt(),
                                true,
                                typeModel.firstGridAndStaggeredIndex,
                                5f.dp2px().toInt()
                            )
                        }

                    }
                    // Same two-span grid as type 1, but with the 5 dp or 8 dp spacing used by type
                    // 3.
                    4 ->{
                        layoutManager = ComponentGridLayoutManager(
                            requireContext(), 2, mAdapter
                        )
                        if (MMKVTenantOwner.uiStyle == 2) {
                            setDividerFromStartIndex(
                                8f.dp2px().toInt(),
                                0f.dp2px().toInt(),
                                true,
                                typeModel.firstGridAndStaggeredIndex,
                                8f.dp2px().toInt()
                            )
                        } else {
                            setDividerFromStartIndex(
                                5f.dp2px().toInt(),
                                1f.dp2px().toInt(),
                                true,
                                typeModel.firstGridAndStaggeredIndex,
                                5f.dp2px().toInt()
                            )
                        }

                    }
                    else -> {
                        layoutManager = LinearLayoutManager(requireContext())
                    }
                }

                (layoutParams as ViewGroup.MarginLayoutParams).apply {
                    // For uiStyle 2 the top margin is 0 when the banner background starts at index
                    // 0 and 8 dp otherwise; every other style uses 0.
                    if (MMKVTenantOwner.uiStyle == 2) {
                        topMargin = if (typeModel.firstBannerBackgroundIndex == 0) 0f.dp2px()
                            .toInt() else 8f.dp2px().toInt()
                    } else {
                        topMargin = 0f.dp2px().toInt()
                    }
                    // Reassigning layoutParams makes the margin change take effect.
                    layoutParams = this
                }
            }
        }


        // A first page replaces the whole list; the hot-video pool is cleared before submitList,
        // and autoplay is re-checked afterwards.
        viewModel.firstListLiveData.observe(viewLifecycleOwner) {
            binding.stateLayout.showContent()
            mAdapter.clearHotVideoPool()
            mAdapter.submitList(it)
            initFirstPlay()
        }

        // Later pages are appended without touching the autoplay state.
        viewModel.pagedListLiveData.observe(viewLifecycleOwner) {
            mAdapter.addAll(it)
        }

        // A null model or null singleModel hides both layer forms and collapses the menu;
        // otherwise styleType 1 shows the floating single button and 2 the inline multi-item menu.
        viewModel.layerLiveData.observe(viewLifecycleOwner) { componentStyleModel ->
            mLayerComponentModel = componentStyleModel
            val menuItem = componentStyleModel?.singleModel
            val subItemsList = componentStyleModel?.propValue?.dataList ?: emptyList()

            if (menuItem == null) {
                binding.llMultiple.visibility = View.GONE
                isLayerExpanded = false
                mFxControl.hide()
                return@observe
            }

            val style = componentStyleModel.propValue.styleType()
            // For any other styleType neither branch runs, so the previous layer state stays on
            // screen.
            when (style) {
                1 -> {
                    binding.llMultiple.visibility = View.GONE
                    isLayerExpanded = false
                    mFxControl.show()
                    mFxControl.updateViewContent {
                        setupSingleLayerView(it.getViewOrNull<View>(R.id.layer_trigger), menuItem)
                    }
                }
                2 -> {
                    mFxControl.hide()
                    binding.llMultiple.visibility = View.VISIBLE
                    setupMultipleLayerView(subItemsList, componentStyleModel.propValue)
                }
            }
        }

        // Same as a first page but without clearing the hot-video pool.
        viewModel.applyTabLiveData.observe(viewLifecycleOwner) {
            binding.stateLayout.showContent()
            mAdapter.submitList(it)
            initFirstPlay()
        }
    }

    /**
     * Given to the adapter as a callback; stores the status on the view model before fetching the
     * apply-tab data.
     */
    internal fun onApplyTabClick(handleStatus: Int) {
        viewModel.applyHandleStatus = handleStatus
        viewModel.getApplyDataByType(false)
    }

    /**
     * If the list can still scroll up it jumps to the top; if it is already at the top it starts a
     * pull-to-refresh instead.
     */
    override fun onReturnTop() {
        binding.recyclerView.notifyChanged {
            if (binding.recyclerView.canScrollVertically(-1)) {
                binding.recyclerView.scrollToPositionCompat(0)
            } else {
                binding.refreshLayout.autoRefresh()
            }
        }
    }

    // View types whose items may start playing while the list scrolls
    private fun isCanScrollPlayComponent(position: Int): Boolean {
        // Reads the view type through mAdapter, so the position must be below mAdapter.itemCount.
        val viewType = mAdapter.getItemViewType(position)
        return viewType == 1001 || viewType == 28 || viewType == 31
    }

    /**
     * Posted to the root view so the check runs after the new list has been laid out.
     */
    private fun initFirstPlay() {
        binding.root.post {
            val firstVisibleItemPosition = binding.recyclerView.findFirstVisibleItemPosition()
            // Only when position 0 is visible and playable; it sends a span of 1 and then state 0,
            // which is RecyclerView's idle state, so autoplay can start without a real scroll.
            if (firstVisibleItemPosition == 0 && isCanScrollPlayComponent(firstVisibleItemPosition)) {
                mScrollCalculatorHelper.onScrolled(1)
                mScrollCalculatorHelper.onScrollStateChanged(binding.recyclerView, 0)
            }
        }

    }

    /**
     * Registers event-bus observers bound to the view lifecycle that change loaded items in place,
     * so rows stay current without reloading the list.
     */
    private fun notifyDataChanged() {
        LiveEventBus.get("like_done", EventLikeModel::class.java)
            .observe(viewLifecycleOwner) { event ->
                mAdapter.items.forEachIndexed { index, model ->
                    val first = model.propValue.dataList?.getOrNull(0)
                    // Only the first data entry of each component is matched, and every component
                    // whose first entry matches is updated.
                    if (first?.jumpId == event.contentId) {
                        binding.recyclerView.notifyChanged {
                            first?.isLiked = event.isLike
                            first?.likesCount = event.likeCount
                            // The payload string lets the adapter rebind just the interaction part
                            // of the row.
                            mAdapter.notifyItemChanged(index, "payload_interact")
                        }
                    }
                }
            }

        // The event carries the adapter position directly; getOrNull drops positions that are no
        // longer in the list.
        LiveEventBus.get("vote_done", EventVoteBean::class.java)
            .observe(viewLifecycleOwner) { event ->
                mAdapter.items.getOrNull(event.position)?.propValue?.dataList
                    ?.firstOrNull { item: DataListModel ->
                        item.nodeComponentContentId == event.contentId
                    }
                    ?.let { item ->
                        binding.recyclerView.notifyChanged {
                            item.isLiked = true
                            // Non-numeric or null counts count as 0, so "12" becomes "13" and null
                            // becomes "1".
                            item.likesCount = ((item.likesCount?.toIntOrNull() ?: 0) + 1).toString()
                            mAdapter.notifyItemChanged(event.position, "payload_interact")
                        }
                    }
            }

        // Follow state is set on every matching entry across all components, but no notify is
        // sent, so visible rows show it only when rebound.
        LiveEventBus.get("event_follow", EventFollowModel::class.java)
            .observe(viewLifecycleOwner) { event ->
                mAdapter.items.forEach { model ->
                    model.propValue.dataList?.forEach { item ->
                        if (item.groupId == event.contentId) {
                            item.groupIsFans = event.isFollow
                        }
                    }
                }
            }

        // Same matching as like_done, applied to collected state.
        LiveEventBus.get("event_collect", EventCollectModel::class.java)
            .observe(viewLifecycleOwner) { event ->
                mAdapter.items.forEachIndexed { index, model ->
                    val first = model.propValue.dataList?.getOrNull(0)
                    if (first?.jumpId == event.contentId) {
                        binding.recyclerView.notifyChanged {
                            first?.setCollected(event.isCollect)
                            mAdapter.notifyItemChanged(index, "payload_interact")
                        }
                    }
                }
            }
    }

    companion object {
        /**
         * Fade distance in dp for the background listener.
         */
        private const val DEFAULT_SCALE_HEIGHT = 100f
    }

    override fun onResume() {
        super.onResume()
        // Collapses the inline menu if it is not open.
        refreshFloatUI()
    }

    override fun onPause() {
        super.onPause()
        // Only the flag is reset here; the sub-item view is collapsed by refreshFloatUI on the
        // next onResume.
        if (isLayerExpanded) {
            isLayerExpanded = false
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Same as onPause: only the flag is reset, when the fragment is hidden.
        if (hidden && isLayerExpanded) {
            isLayerExpanded = false
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // 移除滚动监听器
        binding.recyclerView.removeOnScrollListener(mVideoPlayerOnScrollListener)
        binding.recyclerView.removeOnScrollListener(mBackgroundOnScrollListener)
        binding.recyclerView.removeOnScrollListener(mHorizontalOnScrollListener)
        // A fresh Lazy means the next view builds a new floating control tied to the new
        // RecyclerView.
        mFxControlLazy = createFxControl()
    }

    /**
     * Each lookup is null-safe, so a missing root or child view leaves the button unchanged.
     */
    private fun setupSingleLayerView(rootView: View?, menuItem: DataListModel) {
        rootView?.findViewById<AppCompatImageView>(R.id.btn_layer)?.loadImage(menuItem.layerImg)


        val ivLive = rootView?.findViewById<AppCompatImageView>(R.id.iv_live_status)
        // The live badge is shown only when liveStatus is exactly "2".
        ivLive?.isVisible = menuItem.liveStatus == "2"


        ivLive?.loadImage(R.drawable.icon_label_live)

        // The click opens the item's details using its jump fields.
        rootView?.findViewById<AppCompatImageView>(R.id.btn_layer)
            ?.throttleClick(
                action = {
                    requireContext().startDetails(
                        jumpType = menuItem.jumpType,
                        jumpContentType = menuItem.jumpContentType,
                        jumpId = menuItem.jumpId,
                        jumpUrl = menuItem.jumpUrl,
                        title = menuItem.title,
                        batchCode = menuItem.batchCode
                    )
                }
            )
    }

    /**
     * Rebuilds the inline menu for each layer emission: old sub-item views are removed first so
     * views are not duplicated, and the menu starts collapsed.
     */
    private fun setupMultipleLayerView(
        subItems: List<DataListModel>,
        propValue: ComponentStyleModel.PropValueModel
    ) {

        binding.btnLayerMultiple.loadImage(imgUrl = propValue.beforeDeploymentImage)

        binding.layerMultipleSubItems.removeAllViews()

        subItems.forEach {
            val menuItemView =
                createLayerSubMenuItem(requireContext(), it)

            binding.layerMultipleSubItems.addView(menuItemView)
        }

        isLayerExpanded = false
        binding.layerMultipleSubItems.visibility = View.GONE

        // Each click flips isLayerExpanded, swaps between the after- and before-deployment image,
        // and passes the new state to toggleLayerSubMenu.
        binding.btnLayerMultiple.throttleClick(
            action = {
                isLayerExpanded = !isLayerExpanded

                binding.btnLayerMultiple.loadImage(imgUrl = if (isLayerExpanded) propValue.afterDeploymentImage else propValue.beforeDeploymentImage)

                toggleLayerSubMenu(
                    binding.layerMultipleSubItems,
                    isLayerExpanded,
                    binding.btnLayerMultiple
                )
            }
        )
    }

    /**
     * Builds one 56 dp square sub-item with 2 dp vertical margins, a full-size image and a
     * centered 16 dp live badge.
     */
    private fun createLayerSubMenuItem(
        context: Context,
        item: DataListModel
    ): View {
        val itemSizeDp = 56f.dp2px().toInt()
        val marginDp = 2f.dp2px().toInt()
        val iconSize = 16f.dp2px().toInt()

        return FrameLayout(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                itemSizeDp,
                itemSizeDp
            ).apply {
                setMargins(0, marginDp, 0, marginDp)
            }

            addView(
                AppCompatImageView(context).apply {
                    layoutParams = FrameLayout.LayoutParams(itemSizeDp, itemSizeDp)
                    loadImage(imgUrl = item.layerImg)

                    // After opening details it clears the flag before refreshFloatUI, because
                    // refreshFloatUI returns early while the menu is marked expanded.
                    throttleClick {
                        requireContext().startDetails(
                            jumpType = item.jumpType,
                            jumpContentType = item.jumpContentType,
                            jumpId = item.jumpId,
                            jumpUrl = item.jumpUrl,
                            title = item.title,
                            batchCode = item.batchCode
                        )

                        isLayerExpanded = false
                        refreshFloatUI()
                    }
                }
            )

            addView(AppCompatImageView(context).apply {
                layoutParams = FrameLayout.LayoutParams(
                    iconSize,
                    iconSize
                ).apply {
                    gravity = Gravity.CENTER
                }
                background = R.color.color_4D000000.toColorDrawable()
                loadImage(R.drawable.icon_label_live)

                // Uses the same "2" live rule as the single layer button.
                isVisible = item.liveStatus == "2"
            })
        }
    }

    /**
     * Returns early while the menu is open, so onResume never closes an expanded menu; otherwise
     * it hides the sub-items of a visible inline menu.
     */
    private fun refreshFloatUI() {
        if (isLayerExpanded) return
        if (binding.llMultiple.isVisible) {
            binding.layerMultipleSubItems.visibility = View.GONE

            // isLayerExpanded is always false at this point, so the before-deployment image is the
            // one that loads.
            binding.btnLayerMultiple.loadImage(imgUrl = if (isLayerExpanded) mLayerComponentModel?.propValue?.afterDeploymentImage else mLayerComponentModel?.propValue?.beforeDeploymentImage)
        }
    }

}
