package com.welmenia.media.news.api

import com.welmenia.media.model.BaseModel
import com.welmenia.media.style.model.ComponentStyleModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * An intermediary [FlowCollector] that copies each received [BaseModel] with the null elements
 * of its list data dropped, and forwards the copy to the [downstream] flow.
 */
class NonNullListCollector(
    private val downstream: FlowCollector<BaseModel<List<ComponentStyleModel>>>
) :
    FlowCollector<BaseModel<out List<ComponentStyleModel?>?>> {
    /**
     * A new model is built rather than the incoming one changed, so the upstream value keeps its
     * nulls.
     */
    override suspend fun emit(value: BaseModel<out List<ComponentStyleModel?>?>) {
        downstream.emit(
            BaseModel<List<ComponentStyleModel>>().apply {
                msg = value.msg
                code = value.code
                isSuccess = value.isSuccess
                tenantDomainName = value.tenantDomainName
                // A null list stays null; only null elements inside a list are removed, so [a,
                // null, b] becomes [a, b].
                data = value.data?.filterNotNull()
            }
        )
    }
}
