/*
 * Keeps the live room tab's anchor posts, live detail and reservation flag in three LiveData
 * streams. Each public method runs its LiveRoomViewModel… request object in a viewModelScope
 * coroutine. The backing fields are internal, so those objects and the catch and collector classes
 * below can write them while screens read the public LiveData.
 */
package com.welmenia.media.news.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welmenia.media.extensions.toast
import com.welmenia.media.news.model.InLiveDataModel
import com.welmenia.media.news.model.LiveDetailModel
import com.welmenia.media.style.base.BaseViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * The live room tab: the anchor's posts, the live's detail and its reservation.
 */
class LiveRoomViewModel : BaseViewModel() {

    /**
     * Written from outside this class, which is why it is internal rather than private; screens
     * observe result.
     */
    internal val _liveData = MutableLiveData<List<InLiveDataModel>>()
    val result: LiveData<List<InLiveDataModel>> = _liveData

    internal val _liveDetailLiveData = MutableLiveData<LiveDetailModel>()
    val liveDetailLiveData: LiveData<LiveDetailModel> = _liveDetailLiveData

    internal val _appointmentLiveData = MutableLiveData<Boolean>()
    val appointmentLiveData: LiveData<Boolean> = _appointmentLiveData

    fun getAnchorMessage(id: String?, description: String?) {
        viewModelScope.launch { LiveRoomViewModelAnchorMessage(id, description, this@LiveRoomViewModel).execute() }
    }

    fun liveDetailInfo(liveId: String?) {
        viewModelScope.launch { LiveRoomViewModelLiveDetailInfo(liveId, this@LiveRoomViewModel).execute() }
    }

    fun liveAppointment(liveId: String?, isAppointment: Boolean) {
        viewModelScope.launch { LiveRoomViewModelLiveAppointment(isAppointment, liveId, this@LiveRoomViewModel).execute() }
    }
}

/** A failed reservation change only tells the user. */
internal class LiveRoomViewModelLiveAppointmentCatch(private val isAppointment: Boolean) {
    /**
     * Shows the error message as a toast and emits nothing, so appointmentLiveData keeps its
     * previous value after a failure.
     */
    suspend operator fun invoke(flow: FlowCollector<String>, throwable: Throwable) {
        toast(throwable.message)
    }
}

/** The reservation changed: the server's message is shown and the detail is read again. */
internal class LiveRoomViewModelLiveAppointmentCollector(
    private val viewModel: LiveRoomViewModel, private val isAppointment: Boolean
) {
    suspend operator fun invoke(message: String) {
        toast(message)
        // Stores the opposite of the flag the request started from. For example, a request made
        // with isAppointment true leaves appointmentLiveData false.
        viewModel._appointmentLiveData.value = !isAppointment
    }
}

internal class LiveRoomViewModelLiveDetailInfoCatch(private val viewModel: LiveRoomViewModel) {
    /**
     * A failed detail request shows the view model's error state and emits nothing to the
     * collector.
     */
    suspend operator fun invoke(flow: FlowCollector<LiveDetailModel>, throwable: Throwable) {
        viewModel.showError()
    }
}
