/*
 * Loads one product's detail for the id given by setGoodsId, then posts it or switches the page to
 * its error or empty state.
 */
package com.welmenia.media.mall.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welmenia.media.mall.api.Api
import com.welmenia.media.mall.model.GoodsModel
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateDataOrNullFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch

/** 商品详情 */
class GoodsViewModel : BaseViewModel() {
    private var goodsId: String? = null

    private val _goodsLiveData = MutableLiveData<GoodsModel>()
    val goodsLiveData: LiveData<GoodsModel> get() = _goodsLiveData

    fun setGoodsId(id: String?) {
        goodsId = id
    }

    fun getProductDetail() {
        val id = goodsId
        // setGoodsId must come first. With no id, the error page shows at once, no request is made
        // and refreshComplete is not called.
        if (id.isNullOrEmpty()) {
            showError()
            return
        }
        viewModelScope.launch {
            // A null data field still counts as an answer and shows the empty page.
            Api.service.getProductDetail(id).generateDataOrNullFlow()
                .catch { showError() }
                .onCompletion { refreshComplete() }
                .collect { goods -> goods?.let { _goodsLiveData.postValue(it) } ?: showEmpty() }
        }
    }
}
