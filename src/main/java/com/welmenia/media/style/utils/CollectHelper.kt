/*
 * Sends a collect or uncollect request for one content item through the default view model,
 * showing a wait dialog while it runs and a toast for the outcome. withParams must be called
 * before commit, because the lateinit and notNull fields throw when read unset. commit launches
 * the request in the owner's lifecycleScope, so it is cancelled with that owner; onStart shows the
 * dialog and onSuccess or onError dismisses it.
 */
package com.welmenia.media.style.utils

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.welmenia.media.extensions.toast
import com.welmenia.media.style.R
import com.welmenia.media.style.api.DefaultViewModelInterface
import com.welmenia.media.style.api.getDefaultViewModel
import com.welmenia.media.style.ui.dialog.DialogManager
import kotlinx.coroutines.launch
import kotlin.properties.Delegates

class CollectHelper {
    private lateinit var mContentId: String
    private lateinit var mSourceName: String
    /**
     * The notNull delegate throws IllegalStateException if read before withParams assigns it.
     */
    private var mContentType: Int by Delegates.notNull()

    /**
     * Resolved lazily, so the view model is first looked up on the first commit, not at
     * construction.
     */
    private val viewModel: DefaultViewModelInterface by lazy {
        getDefaultViewModel()
    }

    /**
     * Returns the same instance so commit can be chained directly after it.
     */
    fun withParams(contentId: String, sourceName: String, contentType: Int): CollectHelper {
        this.mContentId = contentId
        this.mSourceName = sourceName
        this.mContentType = contentType
        return this
    }

    fun commit(
        context: Context,
        lifecycleOwner: LifecycleOwner,
        isCollect: Boolean,
        successAction: (Boolean) -> Unit
        ) {
        lifecycleOwner.lifecycleScope.launch {
            viewModel.updateCollectStatus(
                mContentId,
                mContentType,
                mSourceName,
                isCollect,
                onSuccess = {
                    DialogManager.waitDismiss()
                    successAction(it)
                    if (!isCollect) {
                        // The message follows the incoming flag: false shows the collect-success
                        // text and true shows the cancel text.
                        toast(R.string.str_collect_success)
                    } else {
                        toast(R.string.str_cancel_collect_success)
                    }
                },
                onStart = {
                    DialogManager.wait(context)
                },
                onError = {
                    DialogManager.waitDismiss()
                    toast(R.string.txt_operation_failed)
                }
            )
        }
    }
}
