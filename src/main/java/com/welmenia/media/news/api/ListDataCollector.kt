package com.welmenia.media.news.api

import com.welmenia.media.exception.ApiException
import com.welmenia.media.model.BaseModel
import com.welmenia.media.style.model.ComponentStyleModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * An intermediary flow collector that unwraps the list data of each [BaseModel] and forwards it
 * to the [downstream], an empty list when the data is null.
 * When [BaseModel.isSuccess] is false, throw [ApiException].
 * Since the exception flows on to the collecting scope,
 * you may consider catching [ApiException] yourself!
 *
 * @property downstream The downstream flow to receive the emit from current collector.
 */
internal class ListDataCollector(
    private val downstream: FlowCollector<List<ComponentStyleModel>>
) : FlowCollector<BaseModel<List<ComponentStyleModel>>> {
    override suspend fun emit(value: BaseModel<List<ComponentStyleModel>>) {
        // Failure is checked before the data, so a failed response throws even when it carries a
        // list.
        if (!value.isSuccess) throw ApiException(value.msg)

        // Null data on a successful response arrives downstream as an empty list, never as null.
        downstream.emit(value.data ?: listOf())
    }
}
