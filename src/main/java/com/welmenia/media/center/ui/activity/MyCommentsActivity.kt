/*
 * Shows the user's comments as a paged list with an edit mode for selecting and deleting entries,
 * or clearing them all at once. Pull-to-refresh, load-more and the state layout call into the view
 * model, and its live data streams feed results back into the adapter and the title bar. The edit
 * mode is held in isEditStatus and copied onto every row by updateItemEdit. showBottom works out
 * the bottom bar and the delete button again after each data or selection change. Delete and
 * clear-all results edit the adapter's list locally and leave edit mode once the list is empty.
 */
package com.welmenia.media.center.ui.activity

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.welmenia.media.center.R
import com.welmenia.media.center.databinding.CenterActivityMyCommentsBinding
import com.welmenia.media.center.model.MyCommentDataModel
import com.welmenia.media.center.model.MyCommentModel
import com.welmenia.media.center.ui.adapter.MyCommentAdapter
import com.welmenia.media.center.viewmodels.MyCommentViewModel
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.extensions.divider
import com.welmenia.media.style.statistics.kjsc.annotations.PageWhitelist
import com.welmenia.media.style.statistics.sobey.annotations.PageTypeWhitelist

/**
 * <pre>
 * desc: 我的评论
</pre> *
 */
@PageWhitelist
@PageTypeWhitelist
class MyCommentsActivity : BaseActivity(R.layout.center_activity_my_comments) {
    private val binding by viewBinding<CenterActivityMyCommentsBinding>()

    private val viewModel: MyCommentViewModel by viewModels()

    @JvmField
    var jumpTitle: String? = null
    /**
     * Rows report a checkbox change as (checked, position) through updateItemChecked.
     */
    private var mAdapter = MyCommentAdapter(::updateItemChecked)

    /**
     * Toggled by the title bar's right button and forced back to false whenever the list becomes
     * empty; read by showBottom and updateItemEdit.
     */
    private var isEditStatus = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // titleBar
        showTitleBarLightCompat(binding.titleBar)
        setTitleCompat(binding.titleBar, title = jumpTitle)
        binding.titleBar.setRightTitle(R.string.center_edit)
        // The adapter is still empty here, so the edit button starts greyed out with no listener
        // and the bottom bar hidden.
        showEditButton()
        showBottom()

        // state layout
        binding.stateLayout.onRefresh { viewModel.refresh() }.showLoading()
        viewModel.errorLiveData.observe(
            this
        ) { binding.stateLayout.showError() }
        viewModel.emptyLiveData.observe(
            this
        ) { binding.stateLayout.showEmpty() }

        // refresh layout
        binding.refreshLayout.setOnRefreshListener { viewModel.refresh() }
        binding.refreshLayout.setOnLoadMoreListener { viewModel.loadMore() }
        // One signal ends both spinners, so it covers whichever of refresh or load-more was
        // running.
        viewModel.refreshCompleteLiveData.observe(
            this
        ) {
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
        }
        viewModel.loadMoreCompleteLiveData.observe(
            this
        ) { hasMore -> binding.refreshLayout.setEnableLoadMore(hasMore!!) }

        // recycle view
        binding.recycleView.setLayoutManager(LinearLayoutManager(this))
        binding.recycleView.divider { setDrawable(R.drawable.divider_space_bg) }
        binding.recycleView.setAdapter(mAdapter)

        // observe result
        viewModel.resultLiveData.observe(
            this
        ) { model: MyCommentModel ->
            binding.stateLayout.showContent()
            // Page 1 (a first load or a refresh) replaces the list, and later pages are appended;
            // a later page with null records appends nothing.
            if (model.current == 1) {
                mAdapter.setList(model.records)
            } else {
                mAdapter.addData(model.records ?: emptyList())
            }
            showEditButton()
            showBottom()
            // Copies the current edit flag onto newly appended rows, so they also show selection
            // controls while editing.
            updateItemEdit()
        }

        // delete
        binding.tvDelete.throttleClick {
            // Gathers the ids of the checked rows; with nothing checked no delete request is sent.
            val selectItem: MutableList<MyCommentDataModel> = ArrayList()
            for (item in mAdapter.data) {
                if (item.isChecked) selectItem.add(item)
            }
            val deleteId: MutableList<String> = ArrayList(selectItem.size)
            for (item in selectItem) {
                deleteId.add(item.id)
            }

            if (deleteId.isNotEmpty()) {
                viewModel.deleteMyComment(this@MyCommentsActivity, deleteId)
            }
        }

        // observe delete
        viewModel.deleteLiveData.observe(
            this
        ) { ids: List<String> ->
            mAdapter.data.removeAll { item: MyCommentDataModel -> ids.contains(item.id) }
            // The matching rows were removed straight from the adapter's backing list, so the
            // adapter has to be told that the whole data set changed.
            mAdapter.notifyDataSetChanged()
            // Run through the view's message queue; if no rows remain, the empty state is shown
            // and edit mode is left.
            binding.stateLayout.post {
                showEditButton()
                if (mAdapter.itemCount > 0) {
                    showBottom()
                } else {
                    binding.stateLayout.showEmpty()
                    binding.liBottom.visibility = View.GONE
                    //编辑按钮变为编辑
                    binding.titleBar.setRightTitle(R.string.center_edit)
                    isEditStatus = false
                }
            }
        }

        // clear all
        binding.tvClearAll.throttleClick {
            // The ids serve only to check that the list is not empty; the clear request itself
            // carries no ids.
            val commentIds: MutableList<String> = ArrayList(mAdapter.data.size)
            for (item in mAdapter.data) {
                commentIds.add(item.id)
            }
            if (commentIds.isNotEmpty()) {
                viewModel.clearMyComment(this@MyCommentsActivity)
            }
        }

        //observe clear all
        viewModel.clearAllLiveData.observe(
            this
        ) {
            // Empties the list locally without asking the server again, then resets the title bar
            // and edit state.
            mAdapter.setList(emptyList())
            binding.stateLayout.post {
                binding.stateLayout.showEmpty()
                binding.titleBar.setRightTitle(R.string.center_edit)
                isEditStatus = false
                showEditButton()
                binding.liBottom.visibility = View.GONE
            }
        }
    }

    /**
     * Editing can be entered only while rows exist. For example, after the last row is deleted the
     * listener is removed, so edit mode cannot start on an empty list.
     */
    private fun showEditButton() {
        if (mAdapter.itemCount > 0) {
            binding.titleBar.setRightColor(toColorInt(R.color.app_main_text_color_90))
            binding.titleBar.setOnRightListener(mEditViewClickListener)
        } else {
            binding.titleBar.setRightColor(toColorInt(R.color.app_main_text_color_40))
            binding.titleBar.setOnRightListener(null)
        }
    }

    /**
     * Flips edit mode; leaving it also unchecks every row, so the next edit session starts with
     * nothing selected.
     */
    private val mEditViewClickListener = View.OnClickListener {
        val isEdit: Boolean
        if (isEditStatus) {
            isEdit = false
            binding.titleBar.setRightTitle(R.string.center_edit)
        } else {
            isEdit = true
            binding.titleBar.setRightTitle(R.string.cancel)
        }
        isEditStatus = isEdit
        updateItemEdit()
        showBottom()
        if (!isEdit) {
            //取消编辑 清空选择的状态
            clearItemChecked()
        }
    }

    /**
     * Only the row at position is changed and redrawn; the bottom bar is checked again on a posted
     * runnable.
     */
    private fun updateItemChecked(isChecked: Boolean, position: Int) {
        val dataSet = mAdapter.data
        for (i in dataSet.indices) {
            val item = dataSet[i]
            if (i == position) {
                item.isChecked = isChecked
            }
        }
        mAdapter.notifyItemChanged(position)

        binding.recycleView.post { this.showBottom() }
    }

    private fun clearItemChecked() {
        val dataSet = mAdapter.data

        for (item in dataSet) {
            item.isChecked = false
        }

        // Every row changed, so the whole list is rebound.
        mAdapter.notifyDataSetChanged()
    }

    private fun updateItemEdit() {
        val dataSet = mAdapter.data

        for (item in dataSet) {
            item.isEdit = isEditStatus
        }

        mAdapter.notifyDataSetChanged()
    }

    /**
     * The bar shows only in edit mode. Delete is enabled once any checked row is found: with three
     * rows and the second checked, the early return leaves it enabled. With none checked or no
     * rows, it falls through to the grey, disabled state.
     */
    private fun showBottom() {
        binding.liBottom.visibility = if (isEditStatus) View.VISIBLE else View.GONE
        val dataSet: MutableList<MyCommentDataModel> = mAdapter.data
        if (dataSet.isNotEmpty()) {
            for (item in dataSet) {
                if (item.isChecked) {
                    binding.tvDelete.setTextColor(toColorInt(R.color.app_main_text_color_90))
                    binding.tvDelete.isEnabled = true
                    return
                }
            }
        }

        binding.tvDelete.setTextColor(toColorInt(R.color.app_main_text_color_40))
        binding.tvDelete.isEnabled = false
    }

}
