/*
 * Toggles the collected mark of the current live item through the view model, showing a wait
 * dialog while the request runs.
 */
package com.welmenia.media.news.ui.activity

import com.welmenia.media.news.R
import com.welmenia.media.style.extensions.execute
import com.welmenia.media.style.ui.dialog.DialogManager

internal suspend fun onCollectClick(activity: PlayLivingDetailActivity) = activity.collectLiveStatus()

private suspend fun PlayLivingDetailActivity.collectLiveStatus() {
    // With no loaded model, the id and title fall back to empty strings.
    val contentId = mLiveModel?.id ?: ""
    val title = mLiveModel?.title ?: ""
    viewModel.updateCollectStatus(
        contentId, 3, title, isCollect,
        { collect ->
            DialogManager.waitDismiss()
            // Stores the returned state so the next click sends the updated value.
            isCollect = collect
            // Plays the collect animation, passing the new state and a solid icon resource.
            binding.ivCollect.execute(
                "lottie/collect_com.json", isCollect, R.mipmap.icon_video_collect_solid_white,
            )
        },
        { DialogManager.wait(this@collectLiveStatus) },
        { DialogManager.waitDismiss() }
    )
}
