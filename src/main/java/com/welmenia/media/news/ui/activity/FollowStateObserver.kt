/*
 * Observes follow events and updates the live screen's follow flag and UI for its own group.
 */
package com.welmenia.media.news.ui.activity

import androidx.lifecycle.Observer
import com.welmenia.media.news.model.LiveDetailModel
import com.welmenia.media.style.model.EventFollowModel

class FollowStateObserver(
    private val liveModel: LiveDetailModel,
    private val activity: PlayLivingDetailActivity
) : Observer<EventFollowModel> {
    override fun onChanged(value: EventFollowModel) {
        value as EventFollowModel
        // Follow events for other content ids are ignored.
        if (value.contentId == liveModel.groupId) {
            activity.isFollow = value.isFollow
            // Runs only after isFollow is set, so the refresh sees the new value.
            activity.updateFollowState()
        }
    }
}

internal fun followEventObserver(liveModel: LiveDetailModel, activity: PlayLivingDetailActivity) =
    FollowStateObserver(liveModel, activity)
