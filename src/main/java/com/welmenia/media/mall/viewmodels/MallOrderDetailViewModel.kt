/*
 * Loads one exchange order and cancels it, exposing each outcome as LiveData. Both mutable fields
 * are internal, so module code outside the class can post to them.
 */
package com.welmenia.media.mall.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welmenia.media.mall.api.Api
import com.welmenia.media.mall.model.OrderDetailBean
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateDataFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class MallOrderDetailViewModel : BaseViewModel() {
    internal val _orderInfoLiveData = MutableLiveData<OrderDetailBean>()
    val orderInfoLiveData: LiveData<OrderDetailBean> get() = _orderInfoLiveData

    internal val _cancelOrderLiveData = MutableLiveData<Boolean>()
    val cancelOrderLiveData: LiveData<Boolean> get() = _cancelOrderLiveData

    fun getOrderInfo(orderId: String?) {
        viewModelScope.launch { loadOrderInfo(orderId) }
    }

    fun cancelOrder(orderId: String) {
        viewModelScope.launch {
            // Sends the order id under the key userPayOrderId. Only a successful answer posts
            // true; failures go to cancelOrderFailure with this flow's collector.
            Api.service.cancelOrder(mapOf("userPayOrderId" to orderId))
                .generateDataFlow()
                .catch { cancelOrderFailure(this, it) }
                .collect { _cancelOrderLiveData.postValue(true) }
        }
    }
}
