/*
 * Loads one points-mall order's details into the detail view model. It shows the error state when
 * the id is missing or the request fails, and posts the result otherwise.
 */
package com.welmenia.media.mall.viewmodels

import com.blankj.utilcode.util.ToastUtils
import com.welmenia.media.mall.api.Api
import com.welmenia.media.style.base.generateDataFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion

/**
 * 获取订单详情
 */
internal suspend fun MallOrderDetailViewModel.loadOrderInfo(orderId: String?) {
    // Null or empty ids return here and never reach the API.
    if (orderId.isNullOrEmpty()) {
        showError()
        return
    }
    Api.service.getIntegralMallOrderInfo(mapOf("userPayOrderId" to orderId))
        .generateDataFlow()
        .catch {
            showError()
            ToastUtils.showShort(it.message)
        }.onCompletion(orderInfoCompletion(this)).collectLatest {
            _orderInfoLiveData.postValue(it)
        }
}
