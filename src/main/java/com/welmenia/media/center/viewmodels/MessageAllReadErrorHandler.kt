/*
 * Read-all error handler: posts false to _readAllLiveData and toasts the throwable's message.
 */
package com.welmenia.media.center.viewmodels

import com.blankj.utilcode.util.ToastUtils
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun MessageSettingViewModel.messageAllReadErrorHandler(
  it: FlowCollector<String>,
  throwable: Throwable
) {
  _readAllLiveData.postValue(false)
  ToastUtils.showShort(throwable.message, *emptyArray<Any>())
}
