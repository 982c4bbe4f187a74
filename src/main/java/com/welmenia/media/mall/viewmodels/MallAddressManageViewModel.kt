/*
 * Pages through the user's delivery addresses.
 */
package com.welmenia.media.mall.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.welmenia.media.mall.api.Api
import com.welmenia.media.mall.model.AddressBean
import com.welmenia.media.mall.model.PagedModel
import com.welmenia.media.utils.PagedCreator

/** 收货地址管理; pageLiveData says whether further pages remain. */
class MallAddressManageViewModel : MallPagedViewModel<AddressBean>() {
    val addressLiveData: LiveData<PagedModel<AddressBean>> get() = _pageLiveData
    /**
     * True while pages remain: current 2 of pages 3 gives true, 3 of 3 gives false, and an empty
     * result with pages 0 gives false.
     */
    val pageLiveData: LiveData<Boolean> = _pageLiveData.map { it.current < it.pages }
    override fun page(params: PagedCreator) = Api.service.getAddressPage(params)
}
