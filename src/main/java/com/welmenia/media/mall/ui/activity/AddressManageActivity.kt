/*
 * Shows a paged list of saved addresses that the user can pick from, edit or add to.
 * Pull-to-refresh and load-more gestures call the view model, and its live data switches the state
 * layout between loading, error, empty and content and ends the refresh animations. Picking a row
 * posts that address on the "choise_address" bus and closes the screen. Adding or editing opens
 * AddressActivity through one launcher, and an OK result from it reloads the list.
 */
package com.welmenia.media.mall.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter4.util.addOnDebouncedChildClick
import com.chad.library.adapter4.util.setOnDebouncedItemClick
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.mall.R
import com.welmenia.media.mall.databinding.MallAddressManageBinding
import com.welmenia.media.mall.model.AddressBean
import com.welmenia.media.mall.ui.adapter.AddressAdapter
import com.welmenia.media.mall.viewmodels.MallAddressManageViewModel
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.extensions.drawableBackground
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.style.statistics.kjsc.annotations.PageWhitelist
import com.welmenia.media.style.statistics.sobey.annotations.PageTypeWhitelist

@PageWhitelist
@PageTypeWhitelist
class AddressManageActivity : BaseActivity(R.layout.mall_address_manage) {

    private val binding by viewBinding(MallAddressManageBinding::bind)
    private val viewModel: MallAddressManageViewModel by viewModels()

    /**
     * Any result other than RESULT_OK, such as a back press, leaves the list as it is.
     */
    private val mAddressActivityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            viewModel.refresh()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTitleBarLightCompat(binding.titleBar)

        binding.stateLayout.onRefresh {
            viewModel.refresh()
        }.showLoading()

        binding.refreshLayout.setOnRefreshListener {
            viewModel.refresh()
        }

        binding.refreshLayout.setOnLoadMoreListener {
            viewModel.loadMore()
        }

        viewModel.errorLiveData.observe(this) {
            binding.stateLayout.showError()
        }

        // One completion signal serves both gestures, so both animations are ended together.
        viewModel.refreshCompleteLiveData.observe(this) {
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
        }

        viewModel.emptyLiveData.observe(this) {
            binding.stateLayout.showEmpty()
        }

        viewModel.pageLiveData.observe(this) {
            // The posted value turns load-more on or off.
            binding.refreshLayout.setEnableLoadMore(it!!)
        }

        initViews()

        viewModel.addressLiveData.observe(this) {
            binding.stateLayout.showContent()
            // Page 1, as after a refresh or a return from editing, replaces the whole list; a
            // later page, say current == 2, is appended.
            if (it.current == 1) {
                mAdapter.submitList(it.records)
            } else {
                mAdapter.addAll(it.records)
            }
        }
    }

    /**
     * This is created with the instance, so it already exists when onCreate runs, even though it
     * is declared below it.
     */
    private val mAdapter = AddressAdapter()

    private fun initViews() {
        binding.btnSave.drawableBackground()

        binding.recycleView.layoutManager = LinearLayoutManager(this)
        binding.recycleView.adapter = mAdapter

        // When getItem yields null, the click does nothing.
        mAdapter.setOnDebouncedItemClick { _, _, position ->
            val item = mAdapter.getItem(position) ?: return@setOnDebouncedItemClick
            LiveEventBus.get("choise_address", AddressBean::class.java).post(item)
            finish()
        }

        binding.btnSave.throttleClick {
            mAddressActivityLauncher.launch(Intent(this@AddressManageActivity, AddressActivity::class.java))
        }

        mAdapter.addOnDebouncedChildClick(R.id.iv_edit) { _, _, position ->
            val item = mAdapter.getItem(position) ?: return@addOnDebouncedChildClick
            val intent = Intent(this, AddressActivity::class.java)
            // Passing the row under "intent_data" is what sets this launch apart from the add
            // button, which starts AddressActivity without extras.
            intent.putExtra("intent_data", item)
            mAddressActivityLauncher.launch(intent)
        }
    }
}
