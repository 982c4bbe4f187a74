/*
 * Shows a list of content from followed media accounts, with pull-to-refresh and load-more handled
 * by FansGroupViewModel. lazyInit wires the state layout, refresh layout and recycler view to the
 * view model's LiveData. A page with searchCount true fills or extends the adapter, while
 * searchCount false clears it and shows a "no follows" empty state. Login state decides which
 * error layout is used and whether refreshing is allowed. Event-bus messages for login, follow and
 * like either trigger a refresh or update items in place, and in UI style 2 a scroll listener
 * fades in the background.
 */
package com.welmenia.media.news.ui.fragment

import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gyf.immersionbar.ktx.fitsTitleBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.jeremyliao.liveeventbus.core.Observable
import com.welmenia.media.base.BaseListControllerFragment
import com.welmenia.media.extensions.applyAlpha
import com.welmenia.media.extensions.loginSucEventBus
import com.welmenia.media.extensions.notifyChanged
import com.welmenia.media.extensions.scrollToPositionCompat
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.extensions.toColorDrawable
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.model.UserInfo
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsFragmentMediaMyFocusBinding
import com.welmenia.media.news.model.MediaInfoPageModel
import com.welmenia.media.news.ui.adapter.MediaListAdapter
import com.welmenia.media.news.viewmodels.FansGroupViewModel
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.provider.news.startMedia
import com.welmenia.media.style.common.LazyInitializer
import com.welmenia.media.style.common.startDetails
import com.welmenia.media.style.extensions.autoPlay
import com.welmenia.media.style.extensions.firstAndRetry
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.style.model.EventFollowModel
import com.welmenia.media.style.model.EventLikeModel
import com.welmenia.media.style.statistics.kjsc.annotations.ColumnWhitelist
import com.welmenia.media.style.statistics.sobey.annotations.PageTypeWhitelist
import com.welmenia.media.style.ui.popup.withLogin
import com.welmenia.media.utils.UserSaved

@ColumnWhitelist
@PageTypeWhitelist
class MediaMyFocusFragment : BaseListControllerFragment(R.layout.news_fragment_media_my_focus) {

	companion object {
		/**
		 * Scroll distance, in dp, over which the background alpha in mBackgroundOnScrollListener
		 * rises from 0 to 1.
		 */
		private const val DEFAULT_SCALE_HEIGHT = 100f
	}

	/**
	 * Read in init and lazyInit, so it must be set before they run; when true the title bar is
	 * shown and fitted to the status bar.
	 */
	@JvmField
	var showTitle = false
	private val binding by viewBinding<NewsFragmentMediaMyFocusBinding>()
	private val viewModel: FansGroupViewModel by viewModels()
	private val mAdapter: MediaListAdapter by lazy { MediaListAdapter(requireActivity(), lifecycle, true) }
	private val liveEventBus: Observable<UserInfo> by loginSucEventBus()
	/**
	 * Holds the last received page's searchCount. It starts false, so a logged-in retry before any
	 * page arrives shows the empty state and calls startMedia instead of refreshing.
	 */
	private var searchCount = false

	override fun init() {
		if (showTitle) {
			fitsTitleBar(binding.titleBar)
		}
	}

	override fun lazyInit() {
		binding.stateLayout
				.onRefresh { viewModel.refresh() }
				.showLoading()
		binding.refreshLayout.setOnRefreshListener { viewModel.refresh() }
		binding.refreshLayout.setOnLoadMoreListener { viewModel.loadMore() }

		// The same login check is repeated in the error observer and in onResume: a logged-out
		// user gets the login prompt layout and cannot pull to refresh.
		if (UserSaved.isLogin()) {
			binding.stateLayout.setErrorLayout(R.layout.state_disable_network)
			binding.refreshLayout.isEnabled = true
		} else {
			binding.stateLayout.setErrorLayout(R.layout.state_empty_follow_login)

			binding.refreshLayout.isEnabled = false
		}
		// Observed with the fragment as owner rather than viewLifecycleOwner, so the subscription
		// follows the fragment's lifecycle, not the view's.
		liveEventBus.observe(this) {
			viewModel.refresh()
		}
		notifyDataChanged()
		binding.titleBar.visibility = if (showTitle) View.VISIBLE else View.GONE
		LazyInitializer.loadSkinConfig()
		// The block branches on login state and on searchCount: refresh if there are follows,
		// otherwise show empty or error and open the follow or login flow.
		binding.stateLayout.firstAndRetry {
			val isLogin = UserSaved.isLogin()
			if (isLogin) {
				if (searchCount) {
					viewModel.refresh()
				} else {
					binding.stateLayout.showEmpty()
					startMedia { }
				}
			} else {
				binding.stateLayout.showError()
				withLogin(requireActivity()) {

				}
			}
		}
		viewModel.emptyLiveData.observe(viewLifecycleOwner) {
			binding.stateLayout.showEmpty()
		}
		viewModel.errorLiveData.observe(viewLifecycleOwner) {
			//没有登录过，显示登录按钮
			if (UserSaved.isLogin()) {
				binding.stateLayout.setErrorLayout(R.layout.state_disable_network)
				binding.refreshLayout.isEnabled = true
			} else {
				binding.stateLayout.setErrorLayout(R.layout.state_empty_follow_login)
				binding.refreshLayout.isEnabled = false
			}
			binding.stateLayout.showError()
		}
		viewModel.refreshCompleteLiveData.observe(viewLifecycleOwner) {
			binding.refreshLayout.finishRefresh()
			binding.refreshLayout.finishLoadMore()
		}
		viewModel.loadMoreCompleteLiveData.observe(viewLifecycleOwner) {
			binding.refreshLayout.setEnableLoadMore(it)
		}
		val layoutManager = LinearLayoutManager(requireContext())
		binding.recyclerView.layoutManager = layoutManager
		binding.recyclerView.adapter = mAdapter
		binding.recyclerView.autoPlay(autoPlayFirstItem = true)
		// In style 2 the list gets an 8 dp top margin and a transparent background, so the refresh
		// layout's fading colour shows through.
		if (MMKVTenantOwner.uiStyle == 2) {
			binding.recyclerView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
				this.topMargin = dp2px(8f).toInt()
			}
			binding.recyclerView.background = R.color.transparent.toColorDrawable()
			binding.recyclerView.addOnScrollListener(mBackgroundOnScrollListener)
		} else {
			binding.recyclerView.background = R.color.white.toColorDrawable()
		}
		// A page with current == 1 replaces the list and one with any other number is appended,
		// with a null recordList treated as empty. An empty first page switches to the
		// state_empty_data layout.
		viewModel.infoFansListData.observe(viewLifecycleOwner) { page ->
			searchCount = page.searchCount
			if (page.searchCount) {
				binding.stateLayout.showContent()
				binding.refreshLayout.isEnabled = true
				if (page.current == 1) {
					mAdapter.setList(page.recordList)
					if (page.recordList.isNullOrEmpty()) {
						binding.stateLayout.setEmptyLayout(R.layout.state_empty_data)
						binding.stateLayout.showEmpty()
					}
				} else {
					mAdapter.addData(page.recordList ?: listOf())
				}
			} else {
				mAdapter.data.clear()
				binding.refreshLayout.isEnabled = false
				binding.stateLayout.setEmptyLayout(R.layout.state_empty_follow)
				binding.stateLayout.showEmpty()

			}
		}
		// Refreshes only while the list is empty, so following a first account loads the feed and
		// later follows leave the loaded list alone.
		LiveEventBus.get("event_follow", EventFollowModel::class.java).observe(this) {
			if (mAdapter.data.isEmpty()) {
				viewModel.refresh()
			}
		}
		mAdapter.setOnItemClickListener { _, _, position ->
			val item = mAdapter.getItemOrNull(position) as MediaInfoPageModel.Record?
			startDetails(
					requireContext(),
					"2",
					jumpContentType = item?.jumpContentType,
					jumpId = item?.id,
					jumpTitle = item?.title,
			)
		}
	}

	override fun onDestroyView() {
		super.onDestroyView()
		// The listener is only added in style 2, and RecyclerView ignores removal of a listener it
		// does not hold.
		binding.recyclerView.removeOnScrollListener(mBackgroundOnScrollListener)
	}

	private fun notifyDataChanged() {
		// Every item whose id matches contentId gets the new like state, and the
		// "payload_interact" payload asks for a partial rebind of that row.
		LiveEventBus.get("like_done", EventLikeModel::class.java).observe(viewLifecycleOwner) { eventBean ->
			mAdapter.data.forEachIndexed { index, it ->
				if (it.id == eventBean.contentId) {
					it.isLike = eventBean.isLike
					it.likeCount = eventBean.likeCount
					mAdapter.notifyItemChanged(index, "payload_interact")
				}
			}
		}
	}

	override fun onReturnTop() {
		// If the list can still scroll up it jumps to the top; if it is already at the top it
		// starts a refresh instead.
		binding.recyclerView.notifyChanged {
			if (binding.recyclerView.canScrollVertically(-1)) {
				binding.recyclerView.scrollToPositionCompat(0)
			} else {
				binding.refreshLayout.autoRefresh()
			}
		}
	}

	override fun onResume() {
		super.onResume()
		// Runs on every resume, so a logout elsewhere switches this screen to the login error
		// state.
		if (!UserSaved.isLogin()) {
			binding.stateLayout.setErrorLayout(R.layout.state_empty_follow_login)
			binding.refreshLayout.isEnabled = false
			binding.stateLayout.showError()
		}
	}

	/**
	 * scrollY is the total scroll offset, lastScrollY is the value capped at the threshold once it
	 * is reached, and mScrollY is the capped value used for alpha.
	 */
	private var mScrollY = 0
	private var scrollY = 0
	private var lastScrollY = 0
	private val mBackgroundOnScrollListener = object : RecyclerView.OnScrollListener() {
		override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
			// Example with dp2px(100) = 300 px: dy 150 gives currentY 150 and alpha 0.5. A further
			// dy 200 gives scrollY 350, capped to 300, and alpha 1. After that lastScrollY is not
			// below 300, so updates stop until scrolling back brings it under the threshold.
			scrollY += dy
			var currentY = scrollY
			if (lastScrollY < dp2px(DEFAULT_SCALE_HEIGHT)) {
				currentY = dp2px(DEFAULT_SCALE_HEIGHT).toInt().coerceAtMost(currentY)
				mScrollY = currentY.coerceAtMost(dp2px(DEFAULT_SCALE_HEIGHT).toInt())
				if (mScrollY < 0) {
					mScrollY = 0
				}
				val alpha = ((mScrollY * 1f) / (dp2px(DEFAULT_SCALE_HEIGHT).toInt()))
				binding.refreshLayout.setBackgroundColor(applyAlpha(R.color.windowBackgroundColor.toColorInt(), alpha))
			}
			lastScrollY = currentY
		}
	}
}
