/*
 * Sends like, login-free like and vote requests for one content item through the default view
 * model, and each does nothing when contentId is null. Every request runs in a network scope bound
 * to a View or LifecycleOwner. On success it broadcasts "like_done" or "vote_done" on
 * LiveEventBus, and commit and commitVote report progress through an action callback: true at
 * start, false when finished.
 */
package com.welmenia.media.style.widget.superLike

import android.content.Context
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.drake.net.utils.scopeNetLife
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welmenia.media.extensions.toast
import com.welmenia.media.style.api.DefaultViewModelInterface
import com.welmenia.media.style.api.getDefaultViewModel
import com.welmenia.media.style.model.EventLikeModel
import com.welmenia.media.style.model.EventVoteBean
import com.welmenia.media.style.utils.IntegralManager

class LikeUpdateHelper(private val context: Context, val contentId: String?, private val sourceName: String?, val contentType: Int) {
    /**
     * Created on first use, so building a helper that never commits costs no view model.
     */
    private val viewModel: DefaultViewModelInterface by lazy { getDefaultViewModel() }

    /**
     * A null view skips the request entirely, so action is never called. A null isLike is sent as
     * false. likeCount is only echoed into the event as a string, not changed here. Errors thrown
     * inside the scope are swallowed by the empty catch.
     */
    fun commit(virtualLike: Int? = null, likeCount: Int, isLike: Boolean? = false, isRepeat : Boolean? = true, view: View? = null, action: (Boolean) -> Unit = {}) {
        contentId?.run {
            view?.scopeNetLife {
                viewModel.updateLike(contentId, sourceName ?: "", contentType, isLike ?: false, isRepeat, virtualLike,
                    onSuccess = { _, _ ->
                        action(false)
                        LiveEventBus.get("like_done", EventLikeModel::class.java).post(EventLikeModel(contentId, isLike == true, likeCount.toString()))
                        // Content type 35 earns no points for a like
                        if (isLike == true && contentType != 35)
                            IntegralManager().addIntegralLike(contentId)
                    },
                    onStart = {
                        action(true)
                    },
                    onError = {
                        action(false)
                    }
                )
            }?.catch { _, _ -> }
        }
    }

    fun commitWithoutLogin(virtualLike: Int? = null, likeCount: Int, isLike: Boolean? = false, view: View? = null){
        contentId?.run {
            view?.scopeNetLife {
                // A non-null virtualLike forces isLike to 1, and nulls are filtered out. For
                // example, virtualLike=null and isLike=false give {contentId, contentType,
                // isLike=0}.
                val params = mapOf("contentId" to contentId,
                    "contentType" to contentType,
                    "virtualLike" to virtualLike,
                    "isLike" to if (virtualLike != null || isLike == true) 1 else 0 ).filterValues { it != null } as Map<String, Any>
                viewModel.updateLikeWithoutLogin(params,
                    onSuccess = {
                        LiveEventBus.get("like_done", EventLikeModel::class.java).post(EventLikeModel(contentId, isLike == true, likeCount.toString()))
                    }
                )
            }?.catch { _, _ -> }
        }
    }

    /**
     * Scoped to owner rather than a View, with no catch. An error message, when present, is shown
     * as a toast.
     */
    fun commitVote(nodeComponentId: String, likeCount: Int, owner: LifecycleOwner, position: Int, action: (isRequest: Boolean) -> Unit = {}){
        contentId?.run {
            owner.scopeNetLife{
                // isLike is always 1, so this path only casts votes.
                val params = mutableMapOf("nodeComponentId" to nodeComponentId,
                    "contentId" to contentId,
                    "contentType" to contentType,
                    "isLike" to 1)
                viewModel.updateVote(params,
                    onSuccess = {
                        action(false)
                        LiveEventBus.get("vote_done", EventVoteBean::class.java).post(EventVoteBean(contentId, position))
                    },
                    onStart = {
                        action(true)
                    },
                    onError = {
                        action(false)
                        it?.let { toast(it) }
                    }
                )
            }

        }
    }
}
