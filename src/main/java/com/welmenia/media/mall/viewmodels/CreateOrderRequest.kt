/*
 * Serializes an order, signs that JSON, and posts the order with the signature and an id to the
 * mall API. It then reports the outcome into the view model's order LiveData, with success set to
 * true or false.
 */
package com.welmenia.media.mall.viewmodels

import com.google.gson.GsonBuilder
import com.welmenia.media.extensions.toast
import com.welmenia.media.mall.api.Api
import com.welmenia.media.mall.model.PayResultModel
import com.welmenia.media.network.SignHelper
import com.welmenia.media.style.base.generateDataFlow
import com.welmenia.media.style.model.OrderCreaterModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest

suspend fun CreateOrderViewModel.requestOrder(model: OrderCreaterModel) {
    // serializeNulls keeps fields that are null in the JSON, so the signature covers every field
    // of the model.
    val json = GsonBuilder().serializeNulls().create().toJson(model, OrderCreaterModel::class.java)
    val sign = SignHelper.handleParamToSign(json)
    Api.service.addIntegralMallOrder(model, sign, SignHelper.getSignUniqueId())
        .generateDataFlow()
        .catch {
            it.message?.toast()
            // On failure, any error message is shown and a result with no pay info and success
            // false is posted.
            _orderInLiveData.value = PayResultModel(payInfo = null, success = false)
        }
        .collectLatest {
            // The server's result is passed on, marked as successful.
            _orderInLiveData.value = it.copy(success = true)
        }
}
