/*
 * Reports a failed order cancellation by posting false to the cancel LiveData and toasting the
 * throwable's message.
 */
package com.welmenia.media.mall.viewmodels

import com.blankj.utilcode.util.ToastUtils
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun MallOrderDetailViewModel.cancelOrderFailure(
    collector: FlowCollector<String>,
    e: Throwable
) {
    _cancelOrderLiveData.postValue(false)
    ToastUtils.showShort(e.message)
}
