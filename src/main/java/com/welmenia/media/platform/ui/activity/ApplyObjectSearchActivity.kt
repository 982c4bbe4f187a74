/*
 * Lets the user search departments by name and returns the chosen one to the caller. The keyboard
 * search action, the search button, the state layout's retry and pull-to-refresh all run search.
 * search posts the keyword to listGroup and shows an error, empty or content state. A tapped
 * result is set as RESULT_OK and the activity finishes.
 */
package com.welmenia.media.platform.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.welmenia.media.coroutines.onEditorAction
import com.welmenia.media.extensions.onBack
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toText
import com.welmenia.media.extensions.toast
import com.welmenia.media.network.body.toJsonBody
import com.welmenia.media.platform.R
import com.welmenia.media.platform.api.Api
import com.welmenia.media.platform.databinding.PlatformObjectSearchBinding
import com.welmenia.media.platform.ui.adapter.ObjectSearchAdapter
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.base.generateDataFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch

/** Searches every department by name; the picked one goes back as "intent_id"/"intent_title". */
class ApplyObjectSearchActivity : BaseActivity(R.layout.platform_object_search) {

    /**
     * Bound to the first child of the content view, so it must not be read before that view holds
     * the layout; it is first read after super.onCreate. NONE skips locking, since it is only read
     * from the main thread here.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        PlatformObjectSearchBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTitleBarLightCompat(binding.titleBar.root)
        binding.titleBar.back.throttleClick { onBack() }
        binding.lastSearchRoot.isVisible = false
        binding.recycleView.layoutManager = LinearLayoutManager(this)
        binding.titleBar.input.onEditorAction { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) search()
        }
        binding.titleBar.search.throttleClick { search() }
        binding.stateLayout.onRefresh { search() }
        binding.refreshLayout.setOnRefreshListener { search() }
    }

    private fun search() {
        val keyword = binding.titleBar.input.text.toString()
        // Only an empty string is rejected, and spaces are sent as typed. finishRefresh is still
        // called, so a pull-to-refresh started with an empty box stops spinning.
        if (keyword.isEmpty()) {
            toast(toText(R.string.str_search_hint))
            binding.refreshLayout.finishRefresh()
            return
        }
        lifecycleScope.launch {
            // Searches by institutionName with isProcessQuestion 1. onCompletion stops the refresh
            // after success, failure or cancellation alike.
            Api.service.listGroup(toJsonBody(mapOf("institutionName" to keyword, "isProcessQuestion" to 1)))
                .generateDataFlow()
                .catch { binding.stateLayout.showError() }
                .onCompletion { binding.refreshLayout.finishRefresh() }
                .collect { list ->
                    if (list.isEmpty()) {
                        // An empty result shows the empty state and leaves any previous adapter in
                        // place.
                        binding.stateLayout.showEmpty()
                        return@collect
                    }
                    binding.stateLayout.showContent()
                    // Each non-empty search replaces the previous adapter with a new one built
                    // with this keyword.
                    val adapter = ObjectSearchAdapter(keyword)
                    binding.recycleView.adapter = adapter
                    adapter.setList(list)
                    adapter.setOnItemClickListener { _, _, position ->
                        val item = adapter.getItemOrNull(position) ?: return@setOnItemClickListener
                        // The picked department's id and institutionName go back under these keys;
                        // institutionName may be null.
                        setResult(Activity.RESULT_OK, Intent().apply {
                            putExtra("intent_id", item.id)
                            putExtra("intent_title", item.institutionName)
                        })
                        finish()
                    }
                }
        }
    }
}
