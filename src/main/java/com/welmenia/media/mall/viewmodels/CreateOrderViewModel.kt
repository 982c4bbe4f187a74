/*
 * Submits an exchange order in viewModelScope, so the request is cancelled if the ViewModel is
 * cleared, and exposes the answer as orderInLiveData. The mutable field is internal, so module
 * code outside the class can post to it.
 */
package com.welmenia.media.mall.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welmenia.media.mall.model.PayResultModel
import com.welmenia.media.style.model.OrderCreaterModel
import kotlinx.coroutines.launch

class CreateOrderViewModel : ViewModel() {
    internal val _orderInLiveData = MutableLiveData<PayResultModel>()
    val orderInLiveData: LiveData<PayResultModel> get() = _orderInLiveData

    fun createOrder(model: OrderCreaterModel) {
        viewModelScope.launch { requestOrder(model) }
    }
}
