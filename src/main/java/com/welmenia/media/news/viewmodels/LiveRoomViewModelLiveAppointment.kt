/*
 * Sends an appointment request for a live content item. On error the outcome goes to
 * LiveRoomViewModelLiveAppointmentCatch, and each emitted message goes to
 * LiveRoomViewModelLiveAppointmentCollector.
 */
package com.welmenia.media.news.viewmodels

import com.welmenia.media.network.body.toJsonBody
import com.welmenia.media.news.api.Api
import com.welmenia.media.style.base.generateDataFlow

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest

internal class LiveRoomViewModelLiveAppointment(
    private val isAppointment: Boolean,
    private val liveId: String?,
    private val viewModel: LiveRoomViewModel
) {
    suspend fun execute() {
        // isAppointment true sends isReserve 0, and false sends 1.
        val reserve = if (isAppointment) 0 else 1
        // The JSON body holds contentId, isReserve and a fixed type of 1, and liveId is passed
        // even when it is null.
        generateDataFlow(
            Api.service.liveAppointment(
                mapOf(
                    "contentId" to liveId, "isReserve" to reserve, "type" to 1
                ).toJsonBody()
            )
        ).catch { throwable -> LiveRoomViewModelLiveAppointmentCatch(isAppointment).invoke(this, throwable) }
            .collectLatest { message ->
                LiveRoomViewModelLiveAppointmentCollector(viewModel, isAppointment).invoke(
                    message
                )
            }
    }
}
