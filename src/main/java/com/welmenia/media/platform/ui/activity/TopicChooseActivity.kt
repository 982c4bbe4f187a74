/*
 * Lets the user search topics of the kind given by the "intent_data" extra and returns the tapped
 * topic's id and title to the caller with RESULT_OK. The IME search action, the search button, the
 * state layout's refresh, pull-to-refresh and clearing the input all call getMicroPlatformTopic
 * with the current input text and mType. The view model's LiveData then drives the screen: an
 * error or empty result switches the state layout, refresh completion stops the pull indicator,
 * and a result list is shown in the RecyclerView.
 */
package com.welmenia.media.platform.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.welmenia.media.coroutines.onEditorAction
import com.welmenia.media.extensions.onBack
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toText
import com.welmenia.media.extensions.toast
import com.welmenia.media.platform.R
import com.welmenia.media.platform.databinding.PlatformTopicSearchBinding
import com.welmenia.media.platform.ui.adapter.TopicAdapter
import com.welmenia.media.platform.viewmodels.TopicViewModel
import com.welmenia.media.style.base.BaseActivity
import kotlin.LazyThreadSafetyMode

class TopicChooseActivity : BaseActivity(R.layout.platform_topic_search) {

    /**
     * Binds to the first child of the content view, which is the layout passed to the BaseActivity
     * constructor. NONE mode skips locking, and every use shown here is in onCreate or its UI
     * callbacks.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        PlatformTopicSearchBinding.bind(
            findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
                ?: error("Call setContentView or Use Activity's secondary constructor passing layout res id.")
        )
    }

    private val viewModel by viewModels<TopicViewModel>()
    private var mType: String? = null
    private var mAdapter: TopicAdapter? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTitleBarLightCompat(binding.titleBar.root)

        // When this extra is missing or empty, every fetch path returns early, so no request is
        // made.
        mType = intent?.extras?.getString("intent_data")

        val back = binding.titleBar.back
        back.throttleClick {
            onBack()
        }

        binding.titleBar.input.setHint(R.string.txt_topic_hint)
        binding.titleBar.input.onEditorAction { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search()
            }
        }

        // The refresh callback is registered before showLoading is called on the same state
        // layout.
        binding.stateLayout.onRefresh {
            if (mType.isNullOrEmpty()) return@onRefresh
            viewModel.getMicroPlatformTopic(getSearchContent(), mType!!)
        }.showLoading()

        viewModel.errorLiveData.observe(this) {
            binding.stateLayout.showError()
        }
        viewModel.emptyLiveData.observe(this) {
            binding.stateLayout.showEmpty()
        }
        viewModel.refreshCompleteLiveData.observe(this) {
            binding.refreshLayout.finishRefresh()
        }
        binding.refreshLayout.setOnRefreshListener {
            if (mType.isNullOrEmpty()) return@setOnRefreshListener
            viewModel.getMicroPlatformTopic(getSearchContent(), mType!!)
        }
        // Each emission builds a new TopicAdapter with the query text of that moment and replaces
        // the layout manager too, so the click handler always reads the latest adapter through
        // this.mAdapter.
        viewModel.groupLiveData.observe(this) {
            binding.stateLayout.showContent()
            mAdapter = TopicAdapter(getSearchContent())
            binding.recycleView.layoutManager = LinearLayoutManager(this)
            binding.recycleView.adapter = mAdapter
            mAdapter?.setList(it)
            mAdapter?.setOnItemClickListener { _, _, position ->
                if (this.mAdapter != null) {
                    // getItemOrNull yields null for a position no longer in the list, so such a
                    // tap is ignored.
                    val searchItem = this.mAdapter!!.getItemOrNull(position)
                    if (searchItem != null) {
                        // The caller reads the chosen topic under the keys "intent_id" and
                        // "intent_title".
                        val intent = Intent().apply {
                            putExtra("intent_id", searchItem.id)
                            putExtra("intent_title", searchItem.title)
                        }
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    }
                }
            }
        }
        binding.titleBar.search.throttleClick {
            search()
        }

        binding.titleBar.input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?, start: Int, count: Int, after: Int
            ) {
            }

            // This runs for any change that leaves the field empty, not only backspace, and the
            // request is then sent with an empty query.
            override fun onTextChanged(
                s: CharSequence?, start: Int, before: Int, count: Int
            ) {
                // 退格删除时输入文字为空，重新搜索一下
                if (s.isNullOrEmpty() && !mType.isNullOrEmpty()) {
                    viewModel.getMicroPlatformTopic(getSearchContent(), mType!!)
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
    }

    /**
     * An empty query shows a hint toast instead; a non-empty query with no mType does nothing.
     */
    private fun search() {
        if (getSearchContent().isNotEmpty()) {
            if (!mType.isNullOrEmpty()) {
                viewModel.getMicroPlatformTopic(getSearchContent(), mType!!)
            }
        } else {
            toast(toText(R.string.str_search_hint))
        }
    }

    /**
     * The text is not trimmed, so input made only of spaces counts as a non-empty query.
     */
    private fun getSearchContent(): String = binding.titleBar.input.text.toString()
}
