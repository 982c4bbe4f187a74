/*
 * Pages the user's points history.
 */
package com.welmenia.media.mall.viewmodels

import androidx.lifecycle.LiveData
import com.welmenia.media.mall.api.Api
import com.welmenia.media.mall.model.IntegralRecordBean
import com.welmenia.media.mall.model.PagedModel
import com.welmenia.media.utils.PagedCreator

/** 积分记录 */
class MallIntegralRecordModel : MallPagedViewModel<IntegralRecordBean>() {
    val integralRecordLiveData: LiveData<PagedModel<IntegralRecordBean>> get() = _pageLiveData
    override fun page(params: PagedCreator) = Api.service.getIntegralRecordPage(params)

    /**
     * initialLoad in MallPagedViewModel calls refresh, so the balance reloads on the first load
     * too, not only on later refreshes.
     */
    override fun refresh() {
        super.refresh()
        updateMyIntegral()
    }
}
