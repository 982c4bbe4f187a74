/*
 * Connects a FollowView to follow requests and to a shared "event_follow" event channel. The
 * constructor draws the initial state. withId must be called before observeStatusChange and build,
 * because both do nothing while the id is null. Each throttled click either confirms and then
 * unfollows, or follows at once, and the repository callback then updates the view, posts an
 * EventFollowModel and calls the action. observeStatusChange listens on that same channel, so each
 * helper observing the same id, this one included, mirrors a change made from anywhere.
 */
package com.welmenia.media.style.widget.followView

import androidx.lifecycle.LifecycleOwner
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toText
import com.welmenia.media.style.R
import com.welmenia.media.style.api.DefaultRepository
import com.welmenia.media.style.model.EventFollowModel
import com.welmenia.media.style.ui.dialog.DialogManager

class FollowHelper(
    private val followView: FollowView,
    followState:Boolean,
    var uiState: FollowView.UIState = FollowView.UIState.NORMAL
) {

    /**
     * Content id that events are matched against; while it is null no observer or click handler is
     * installed.
     */
    private var mId: String?=null

    init {
        followView.setUIState(uiState).setFollowState(followState)
    }

    fun withId(id:String?):FollowHelper{
        this.mId = id
        return this
    }

    fun observeStatusChange(owner: LifecycleOwner,changedAction:((Boolean)->Unit)):FollowHelper{
        mId?.let {
            LiveEventBus.get("event_follow", EventFollowModel::class.java)
                .observe(owner) { event ->
                    if (it == event.contentId) {
                        followView.setFollowState(event.isFollow)
                        changedAction(event.isFollow)
                    }
                }
        }
        return this
    }

    fun build(itemPosition:Int? =null,action:(Boolean)->Unit){
        mId?.let { id ->
            followView.throttleClick {
                // Read at click time, so changing uiState after build still changes the type sent:
                // "1" for PERSONAL, "2" otherwise.
                val type = if (uiState == FollowView.UIState.PERSONAL) "1" else "2"
                // When already followed, the request is sent with true only after the dialog is
                // confirmed; otherwise it is sent with false at once.
                if (followView.followState) {
                    DialogManager.showMessageDialog(followView.context, message = R.string.is_cancel_follow.toText(), onConfirm = {
                        DefaultRepository.updateFollowState(
                            followView.context,
                            true,
                            id,
                            type
                        ) { state ->
                            followView.setFollowState(state)
                            LiveEventBus.get("event_follow", EventFollowModel::class.java)
                                .post(EventFollowModel(id, state).apply {
                                    // The position is set only when build received an
                                    // itemPosition; otherwise the model keeps its own default.
                                    itemPosition?.let {
                                        this.position = it
                                    }

                                })
                            action(state)
                        }
                    })
                } else {
                    DefaultRepository.updateFollowState(
                        followView.context,
                        false,
                        id,
                        type
                    ) { state ->
                        followView.setFollowState(state)
                        LiveEventBus.get("event_follow", EventFollowModel::class.java)
                            .post(EventFollowModel(id, state).apply {
                                itemPosition?.let {
                                    this.position = it
                                }

                            })
                        action(state)
                    }
                }
            }
        }
    }
}
