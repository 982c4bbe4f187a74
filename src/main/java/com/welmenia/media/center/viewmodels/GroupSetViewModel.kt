/*
 * Loads, leaves, edits and saves the user's invite group through Api.service, with each call
 * launched in viewModelScope and passed to request as a flow builder, a success handler and a
 * failure handler. Each call reports progress through updateSingleUiState: the loading flag goes
 * on, then off, and then a ResultState follows. All four calls push the same state types, so
 * screens read the outcome from ResultState alone.
 */
package com.welmenia.media.center.viewmodels

import androidx.lifecycle.viewModelScope
import com.welmenia.media.center.R
import com.welmenia.media.center.api.Api
import com.welmenia.media.extensions.toText
import com.welmenia.media.network.state.LoadingState
import com.welmenia.media.network.state.ResultState
import com.welmenia.media.style.base.BaseViewModel2
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class GroupSetViewModel(): BaseViewModel2() {

    /**
     * Code sent by editInviteGroup and saveInviteGroup. A null value is sent as an empty string
     * through orEmpty, so set it before calling either method.
     */
    var groupCode: String? = ""

    fun getInviteGroupByUser() {
        viewModelScope.launch {
            // request receives three lambdas: one builds the flow, one runs with the loaded value,
            // and one runs with the failure, whose message may be null.
            request({
                Api.service.getInviteGroupByUser()
                    .onStart {
                        updateSingleUiState(LoadingState(true))
                    }
            }, {
                // Loading is cleared before the result is pushed in both branches, so the
                // indicator does not stay on after a reply.
                updateSingleUiState(LoadingState(false))
                updateSingleUiState(ResultState(true, model = it))
            }, {
                updateSingleUiState(LoadingState(false))
                updateSingleUiState(ResultState(false, message = it?.message, model = null))
            })
        }
    }

    fun quitInviteGroup() {
        viewModelScope.launch {
            request({
                Api.service.quitInviteGroup()
                    .onStart {
                        updateSingleUiState(LoadingState(true))
                    }
            }, {
                updateSingleUiState(LoadingState(false))
                // On success the message stays null, while edit and save carry a success text.
                updateSingleUiState(ResultState(true, message = null, model = it))
            }, {
                updateSingleUiState(LoadingState(false))
                updateSingleUiState(ResultState(false, message = it?.message, model = null))
            })
        }
    }

    fun editInviteGroup() {
        viewModelScope.launch {
            request({
                Api.service.editInviteGroup(groupCode.orEmpty())
                    .onStart {
                        updateSingleUiState(LoadingState(true))
                    }
            }, {
                updateSingleUiState(LoadingState(false))
                // The success text comes from a string resource, and a failure passes on the
                // error's message, which may be null.
                updateSingleUiState(ResultState(true, message = R.string.success_tips.toText(), model = it))
            }, {
                updateSingleUiState(LoadingState(false))
                updateSingleUiState(ResultState(false, message = it?.message, model = null))
            })
        }
    }

    fun saveInviteGroup() {
        viewModelScope.launch {
            request({
                // This follows the same path as editInviteGroup but calls the setInviteGroup
                // endpoint.
                Api.service.setInviteGroup(groupCode.orEmpty())
                    .onStart {
                        updateSingleUiState(LoadingState(true))
                    }
            }, {
                updateSingleUiState(LoadingState(false))
                updateSingleUiState(ResultState(true, message = R.string.success_tips.toText(), model = it))
            }, {
                updateSingleUiState(LoadingState(false))
                updateSingleUiState(ResultState(false, message = it?.message, model = null))
            })
        }
    }

}
