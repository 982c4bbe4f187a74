/*
 * Sets up the live-detail bottom toolbar from the loaded model. It attaches a helper, sets the
 * collect and comment states, and installs the input and share actions. Text typed in the input
 * dialog goes to the view model's liveSendComment along with the live id and title.
 */
package com.welmenia.media.news.ui.activity

import com.welmenia.media.news.model.LiveDetailModel
import com.welmenia.media.style.model.InteractiveModel
import com.welmenia.media.style.ui.dialog.BottomInputDialog
import com.welmenia.media.style.widget.bottomToolView.BottomToolViewHelper

internal suspend fun LivingDetailActivity.bindBottomTool(interactive: InteractiveModel, model: LiveDetailModel) {
    val (_, status) = interactive
    val helper = BottomToolViewHelper(this, model.id, model.title, 3)
    binding.bottomBar.setBottomToolViewHelper(helper)
    binding.bottomBar.setCollectStatus(status.isCollect())
    binding.bottomBar.setCommentStatus(model.isComment)
    binding.bottomBar.initClickEvent(inputAction = { BottomInputDialog.show(this,
        action = {
            viewModel.liveSendComment(it, model.id, model.title)
        })
    }, shareAction = {
        gotoShare(model)
    })
}
