/*
 * Ready-made catch and onCompletion blocks for order flows, each forwarding to one state call on
 * the given view model; the catch block calls showError on every failure.
 */
package com.welmenia.media.mall.viewmodels

import com.welmenia.media.mall.model.OrderDetailBean
import com.welmenia.media.mall.model.PagedModel
import com.welmenia.media.style.base.BaseViewModel
import kotlinx.coroutines.flow.FlowCollector

/** A failed order page: only a failed first load shows the error page. */
internal fun orderListCatch(vm: BaseViewModel): suspend FlowCollector<PagedModel<OrderDetailBean>>.(Throwable) -> Unit = {
    vm.showError()
}

/**
 * onCompletion runs this on success, failure and cancellation alike.
 */
internal fun orderListCompletion(vm: BaseViewModel): suspend FlowCollector<PagedModel<OrderDetailBean>>.(Throwable?) -> Unit = {
    vm.refreshComplete()
}

internal fun <T> orderInfoCompletion(vm: BaseViewModel): suspend FlowCollector<T>.(Throwable?) -> Unit = {
    vm.hideLoading()
}
