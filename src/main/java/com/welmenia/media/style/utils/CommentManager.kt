/*
 * Shows a paged list of comments for one piece of content in a RecyclerView and handles the
 * actions users take on those comments. Both public bind methods go through bindView, which builds
 * a CommentAdapter and wraps it in a QuickAdapterHelper with a trailing load-state footer whose
 * callbacks run loadMore and refresh. refresh and loadMore share pageNum and loadMoreFinished, and
 * both fetch through loadData, which filters each page, replaces or appends rows and reports
 * progress to the optional OnBindCommentListener. A bind call must come before refresh, because
 * helper is only set there. The mask callbacks ask for confirmation and login, call the API, then
 * remove the row.
 */
package com.welmenia.media.style.utils

import android.view.View
import android.view.Window
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.QuickAdapterHelper
import com.chad.library.adapter4.loadState.LoadState
import com.chad.library.adapter4.util.setOnDebouncedItemClick
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welmenia.media.extensions.toText
import com.welmenia.media.extensions.toast
import com.welmenia.media.global.Configuration
import com.welmenia.media.provider.center.startCenterUserFeedBack
import com.welmenia.media.provider.style.startCommentDetail
import com.welmenia.media.style.R
import com.welmenia.media.style.api.DefaultApi
import com.welmenia.media.style.base.generateDataFlow
import com.welmenia.media.style.model.CommentList
import com.welmenia.media.style.model.EventLikeModel
import com.welmenia.media.style.ui.adapter.CommentAdapter
import com.welmenia.media.style.ui.dialog.DialogManager
import com.welmenia.media.style.ui.popup.withLogin
import com.welmenia.media.style.widget.mask.AdapterItemMaskHelper
import com.welmenia.media.utils.UserSaved
import com.welmenia.media.widget.setCustomTrailingLoadStateAdapter
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class CommentManager(
    val activity: FragmentActivity,
    val window: Window? = null
) : AdapterItemMaskHelper.ItemMaskClickListener {

    /**
     * Null until bindView runs, so every use goes through a null-safe call.
     */
    private var mAdapter: CommentAdapter? = null
    /**
     * Set only in bindView; calling refresh before a bind throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var helper: QuickAdapterHelper
    private var contentId: String? = null
    /**
     * Page last requested: refresh resets it to 1 and loadMore increments it before fetching.
     */
    private var pageNum = 1
    private var canComment = false
    /**
     * Recomputed from every successful response and checked by loadMore; refresh does not clear
     * it, but the next page-1 response sets it again.
     */
    private var loadMoreFinished = false
    private var listener: OnBindCommentListener? = null

    fun bindCommonView(
        recyclerView: RecyclerView,
        contentId: String?,
        canComment: Boolean,
        contentType: Int,
        canLike:Boolean = true,
    ) {
        // item view type 1: plain comment list
        bindView(recyclerView, contentId, canComment, contentType, 1, canLike)
    }

    fun bindReportView(
        recyclerView: RecyclerView,
        contentId: String?,
        canComment: Boolean,
        contentType: Int,
        canLike: Boolean = true,

    ) {
        // item view type 3: comment list with report actions
        bindView(recyclerView, contentId, canComment, contentType, 3, canLike)
    }

    private fun bindView(
        recyclerView: RecyclerView,
        contentId: String?,
        canComment: Boolean,
        contentType: Int,
        itemViewType: Int,
        canLike: Boolean,
    ) {
        this.contentId = contentId
        // Commenting stays enabled only when both the caller and the global configuration allow
        // it; the adapter and the detail screen get this combined value.
        this.canComment = canComment && Configuration.getInstance().globalCanComment()
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        mAdapter = CommentAdapter(
            itemViewType,
            this.canComment,
            canLike,
            contentType,
            window
        )
        setCustomTrailingLoadStateAdapter(
            QuickAdapterHelper.Builder(mAdapter!!),
            { loadMore() }, { refresh() }, true
        ).build().also {
            helper = it
            it.trailingLoadStateAdapter?.preloadSize = -1
            // The RecyclerView gets the helper's adapter rather than mAdapter, so the load-state
            // footer is shown below the comments.
            recyclerView.adapter = it.adapter
        }

        mAdapter?.setMaskItemListener(this)

        mAdapter?.setOnDebouncedItemClick { _, _, position ->
            val item = mAdapter?.getItem(position)
            // Only items with statusId 2 open the detail screen; the current user's own comments
            // with another status, which loadData keeps, ignore taps.
            if (item != null && item.statusId == 2) {
                startCommentDetail {
                    withString("jumpId", item.contentId)
                    withString("commentId", item.commentId)
                    withBoolean("canComment", this@CommentManager.canComment)
                    withBoolean("canLike", canLike)
                    withString("jumpTitle", item.content)
                    withInt(
                        "comment_content_type", contentType
                    )
                    // The caller's contentType is passed as comment_content_type, while
                    // contentType itself is always 21 here.
                    withInt( "contentType", 21)
                }
            }
        }
        // The observer is bound to the activity's lifecycle, and each bindView call adds another
        // one. The event's contentId is compared with each row's commentId, and every matching row
        // is updated in place and redrawn.
        LiveEventBus.get("like_done", EventLikeModel::class.java).observe(activity) {
            mAdapter?.items?.withIndex()?.forEach { item ->
                if (item.value.commentId == it.contentId) {
                    item.value.isLiked = it.isLike
                    item.value.totalLike = it.likeCount
                    mAdapter?.notifyItemChanged(item.index)
                }
            }
        }
    }

    fun refresh() {
        // Clears the footer state before page 1 is fetched again.
        helper.trailingLoadState = LoadState.None
        pageNum = 1
        loadData(pageNum)
    }

    fun loadMore() {
        if (loadMoreFinished)
            return
        pageNum++
        loadData(pageNum)
    }

    /**
     * Meant to be called while the list scrolls, so an open item mask closes.
     */
    fun scrollChanged() {
        mAdapter?.maskDismiss()
    }

    private fun loadData(mPage: Int) {
        activity.lifecycleScope.launch {
            DefaultApi.getCommentList(contentId, null, mPage)
                .generateDataFlow()
                .catch {
                    listener?.onCommentError(it)
                    if (mPage == 1) {
                        helper.trailingLoadState = LoadState.NotLoading(true)
                    }
                    listener?.onCommentFinishRefresh()
                    helper.trailingLoadState = LoadState.Error(it)
                }.collectLatest { pageData ->
                    loadMoreFinished = pageData.pages <= pageData.current
                    val mDataList = pageData.records
                    if (mDataList.isNullOrEmpty().not()) {
                        // only approved comments, plus the current user's own ones
                        val dataList = mDataList?.filter {
                            // If the filter removes every record, page 1 still gets an empty list
                            // and onCommentContentView is called instead of onCommentEmpty.
                            it.statusId == 2 || it.userId == UserSaved.getUserId()
                        }
                        listener?.onCommentContentView()
                        // The server's current page decides whether rows are replaced or appended,
                        // not the requested mPage.
                        if (pageData.current == 1) {
                            mAdapter?.submitList(dataList)
                        } else {
                            mAdapter?.addAll(dataList ?: emptyList())
                        }
                        if (pageData.current >= pageData.pages) {
                            helper.trailingLoadState = LoadState.NotLoading(true)
                        } else {
                            helper.trailingLoadState = LoadState.NotLoading(false)
                        }
                    } else {
                        // An empty page after the first calls no empty callback and leaves the
                        // footer state as it was.
                        if (pageData.current == 1) {
                            listener?.onCommentEmpty()
                        }
                    }
                    // Called once for each successful response, whether or not it had records.
                    listener?.onCommentFinishRefresh()
                }
        }
    }

    fun setOnBindCommentListener(listener: OnBindCommentListener) {
        this.listener = listener
    }

    fun release() {

    }

    /**
     * On success the order is onCommentContentView or onCommentEmpty and then
     * onCommentFinishRefresh; on failure it is onCommentError and then onCommentFinishRefresh.
     */
    interface OnBindCommentListener {
        fun onCommentContentView()
        fun onCommentEmpty()
        fun onCommentError(throwable: Throwable)
        fun onCommentFinishRefresh()
    }

    /**
     * The item and its position are read when the user taps. The row at that position is removed
     * only in the callback passed to saveUserBlacklist.
     */
    override fun onBlack(view: View, position: Int) {
        val data = mAdapter?.getItem(position)
        DialogManager.showMessageDialog(
            activity,
            toText(R.string.txt_block_user),
            onConfirm = {
                withLogin(activity) {
                    data?.userId?.let { userId ->
                        activity.lifecycleScope.launch {
                            DefaultApi.saveUserBlacklist(userId) {
                                mAdapter?.removeAt(position)
                            }
                        }
                    }
                }
            })
    }

    /**
     * Works like onBlack, but the confirmation text and the API call are for the shield list.
     */
    override fun onShield(view: View, position: Int) {
        val data = mAdapter?.getItem(position)
        DialogManager.showMessageDialog(activity,
            toText(R.string.txt_shield_user),
            onConfirm = {
                withLogin(activity) {
                    data?.userId?.let { userId ->
                        activity.lifecycleScope.launch {
                            DefaultApi.saveUserShieldlist(userId) {
                                mAdapter?.removeAt(position)
                            }
                        }
                    }
                }
            })
    }

    /**
     * Unlike onBlack and onShield, the login check runs before the confirmation dialog.
     */
    override fun onDelete(view: View, position: Int) {
        val data = mAdapter?.getItem(position)
        withLogin(activity) {
            DialogManager.showMessageDialog(
                activity,
                toText(R.string.txt_delete_conment),
                onConfirm = {
                    activity.lifecycleScope.launch {
                        DefaultApi.deleteComment(data?.commentId, null)
                            .catch { }
                            .collectLatest {
                                toast(R.string.txt_delete_success)
                                mAdapter?.removeAt(position)
                            }
                    }
                },
            )
        }
    }

    /**
     * Opens the feedback screen with no extras; the view and position are not used.
     */
    override fun onComplain(view: View, position: Int) {
        withLogin(activity) {
            startCenterUserFeedBack {
            }
        }
    }
}
