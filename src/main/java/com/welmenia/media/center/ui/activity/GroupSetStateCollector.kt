/*
 * Turns each state emitted by the group settings flow into UI work on GroupSetActivity. Loading
 * states show or dismiss the wait dialog. Successful results that carry an InvitedGroupModel pick
 * one of the two panels, other successful results close the page, and failures only show their
 * message.
 */
package com.welmenia.media.center.ui.activity

import com.welmenia.media.center.model.InvitedGroupModel
import com.welmenia.media.extensions.onBack
import com.welmenia.media.extensions.toast
import com.welmenia.media.network.state.LoadingState
import com.welmenia.media.network.state.ResultState
import com.welmenia.media.network.state.SingleUiState
import com.welmenia.media.style.ui.dialog.DialogManager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class GroupSetStateCollector(private val activity: GroupSetActivity, private val scope: CoroutineScope) :
    FlowCollector<SingleUiState> {

    override suspend fun emit(value: SingleUiState) {

        when (value) {
            is LoadingState -> {
                if (value.showLoading) DialogManager.wait(activity) else DialogManager.waitDismiss()
            }
            is ResultState -> {
                if (value.isSuccess) {
                    // A successful InvitedGroupModel result is the loaded group state: a non-null
                    // inviteGroupId shows the modify panel, and null shows the entry panel.
                    if (value.model is InvitedGroupModel){
                        val model = (value.model as? InvitedGroupModel)
                        model?.let {
                            //邀请码存在，邀请码关联的团队存在
                            if (it.inviteGroupId!=null){
                                activity.initInvitedUser(it)
                            }else{
                                activity.initNotInviteUser()
                            }
                        }
                        value.message?.let {
                            it.toast()
                        }
                    }else{
                        // Any other successful result shows its message, if there is one, then
                        // leaves the page through onBack.
                        value.message?.let { it.toast() }
                        activity.onBack()
                    }
                } else {
                    // Failures only show their message and keep whichever panel is visible.
                    value.message?.let { it.toast() }
                }
            }
        }
    }
}
