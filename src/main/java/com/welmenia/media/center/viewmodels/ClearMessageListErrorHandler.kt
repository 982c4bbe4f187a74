/*
 * Error handler for clearing the message list: posts false to _clearMessageLiveData, then shows
 * the throwable's message as a short toast.
 */
package com.welmenia.media.center.viewmodels

import com.blankj.utilcode.util.ToastUtils
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun MessageSettingViewModel.clearMessageListErrorHandler(
  it: FlowCollector<String>,
  throwable: Throwable
) {
  _clearMessageLiveData.postValue(false)
  ToastUtils.showShort(throwable.message, *emptyArray<Any>())
}
