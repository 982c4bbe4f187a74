/*
 * Posts the item on the add_service_record LiveEventBus channel typed to ServiceItemModel. Whoever
 * observes that channel does the recording.
 */
package com.welmenia.media.service

import com.jeremyliao.liveeventbus.LiveEventBus
import com.welmenia.media.service.model.ServiceItemModel

/** Tells the open service hall that [item] was used; it keeps it in the recently used row. */
fun addServiceRecord(item: ServiceItemModel) {
    LiveEventBus.get("add_service_record", ServiceItemModel::class.java).post(item)
}
