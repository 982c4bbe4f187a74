/*
 * Pages through the current user's points-mall orders. Both refresh and loadMore call
 * getOrderList, which requests the page held in currentPage for the saved user id and posts each
 * page to orderInfoLiveData. currentPage is the state they share: refresh resets it to 1, and each
 * response advances it while more pages remain.
 */
package com.welmenia.media.mall.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welmenia.media.mall.api.Api
import com.welmenia.media.mall.model.OrderDetailBean
import com.welmenia.media.mall.model.PagedModel
import com.welmenia.media.mall.model.UserIdModel
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateDataFlow
import com.welmenia.media.utils.PagedCreator
import com.welmenia.media.utils.UserSaved
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch

/**
 * 积分商城-订单列表
 */
class MallOrderListViewModel : BaseViewModel() {
    private val _orderInfoLiveData = MutableLiveData<PagedModel<OrderDetailBean>>()
    val orderInfoLiveData: LiveData<PagedModel<OrderDetailBean>> = _orderInfoLiveData

    /**
     * 1-based page number sent as the request's current page.
     */
    private var currentPage: Int = 1

    override fun refresh() {
        currentPage = 1
        getOrderList()
    }

    override fun loadMore() {
        getOrderList()
    }

    private fun getOrderList() {
        viewModelScope.launch {
            val params = PagedCreator().apply {
                model(UserIdModel(UserSaved.userId))
                current(currentPage)
            }
            Api.service.getIntergralMallOrder(params)
                .generateDataFlow()
                .catch(orderListCatch(this@MallOrderListViewModel))
                .onCompletion(orderListCompletion(this@MallOrderListViewModel))
                .collectLatest { orderListData ->
                    loadMoreComplete { currentPage < orderListData.pages }
                    // Only an empty first page switches to the empty state; an empty later page is
                    // still posted.
                    if (currentPage == 1 && orderListData.records.isEmpty()) {
                        showEmpty()
                    } else {
                        _orderInfoLiveData.postValue(orderListData)
                    }
                    // The page advances only while it is below the total page count. With pages =
                    // 3, a loadMore on page 3 asks for page 3 again.
                    if (currentPage < orderListData.pages) {
                        currentPage++
                    }
                }
        }
    }
}
