/*
 * Points-mall product list: MallPagedViewModel does the paging, and each page request goes to
 * getProductPage.
 */
package com.welmenia.media.mall.viewmodels

import androidx.lifecycle.LiveData
import com.welmenia.media.mall.api.Api
import com.welmenia.media.mall.model.GoodsModel
import com.welmenia.media.mall.model.PagedModel
import com.welmenia.media.utils.PagedCreator

/** 积分商城-商品列表 */
class MainViewModel : MallPagedViewModel<GoodsModel>() {
    val goodsLiveData: LiveData<PagedModel<GoodsModel>> get() = _pageLiveData
    override fun page(params: PagedCreator) = Api.service.getProductPage(params)
}
