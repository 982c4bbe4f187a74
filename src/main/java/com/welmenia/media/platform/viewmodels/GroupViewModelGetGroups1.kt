/*
 * Requests the groups for one type id and publishes them to the shared GroupViewModel, which also
 * supplies the error, empty and loading states.
 */
package com.welmenia.media.platform.viewmodels

import com.welmenia.media.network.body.toJsonBody
import com.welmenia.media.platform.api.Api
import com.welmenia.media.style.base.generateDataFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion

/**
 * 群组
 */
internal class GroupViewModelGetGroups1(
  private val groupId: String?, private val viewModel: GroupViewModel
) {
  suspend operator fun invoke(scope: CoroutineScope) {
    // A null or empty id shows the error state and sends no request.
    if (groupId.isNullOrEmpty()) {
      viewModel.showError()
    } else {
      Api.service.listGroup(
        toJsonBody(
          mapOf(
            "institutionName" to "",
            "typeId" to groupId,
            "isProcessQuestion" to 1
          )
        )
      ).generateDataFlow().catch {
        // A failure shows the error only when no groups are displayed yet, so a failed reload
        // keeps the earlier list on screen.
        if (viewModel.groupLiveData.value.isNullOrEmpty()) viewModel.showError()
      }.onCompletion {
        viewModel.hideLoading()
      }.collectLatest {
        if (it.isNotEmpty()) {
          viewModel._groupLiveData.value = it
        } else {
          viewModel.showEmpty()
        }
      }
    }
  }
}
