/*
 * Holds the state for a radio station screen: one station's detail, its program list for a chosen
 * date, and the list of all stations. Each fetch method launches in viewModelScope, stores its
 * result in a field and reports the outcome through updateSingleUiState. The conversion and
 * play-model builders then read those fields, so they reflect whatever the last successful fetch
 * stored. Set id, and dateForRadioList for program lists, before fetching, because both are sent
 * as request parameters.
 */
package com.welmenia.media.music.viewmodels

import androidx.lifecycle.viewModelScope
import com.lzx.starrysky.SongInfo
import com.welmenia.media.model.RadioProgramModel
import com.welmenia.media.model.ReplayInfo
import com.welmenia.media.music.LoadingEnum
import com.welmenia.media.music.api.Api
import com.welmenia.media.music.model.ListState
import com.welmenia.media.music.model.LoadingState
import com.welmenia.media.music.model.RadioModel
import com.welmenia.media.music.model.RadioStationDetailModel
import com.welmenia.media.music.model.ResultStatus
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.style.api.DefaultViewModelInterface
import com.welmenia.media.style.api.getDefaultViewModel
import com.welmenia.media.style.base.BaseViewModel2
import com.welmenia.media.style.base.generateDataFlow
import com.welmenia.media.style.ui.dialog.DateBean
import com.welmenia.media.style.ui.dialog.RSBean
import com.welmenia.media.utils.PathUtils
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class RadioStationViewModel : BaseViewModel2(), DefaultViewModelInterface by getDefaultViewModel() {

    /**
     * Null until getRadioDetail succeeds or after clearRadioProgramInfo; the play-model builders
     * then fall back to empty strings.
     */
    var detailModel: RadioStationDetailModel? = null
    var id: String = ""
    var radioProgramList: List<RadioProgramModel>? = null
    private var radioList: List<RadioModel>? = null

    /**
     * The selected date. It is sent as an empty string when null, marks the matching DateBean as
     * selected and is saved with the replay list.
     */
    var dateForRadioList: String? = null

    companion object {
        const val GET_RADIO_DETAIL = 1
        const val GET_RADIO_LIST = 2
        const val GET_RADIO_PROGRAM_LIST = 3
    }

    /** Counts the station's view (radio content type 33). */
    suspend fun requestRadioTypeAt() = addReadCount(id, 33)

    fun getRadioDetail() {
        viewModelScope.launch {
            // combine emits only after both the detail flow and the interaction-status flow have
            // emitted, so the stored model always carries an interaction status; failures report
            // the error message, which may be null.
            requestReal({
                // Merge the station detail with its interaction status
                Api.service.getRadioDetail(mapOf("id" to id)).generateDataFlow()
                    .combine(getInteractionStatus(id)) { detail, interactiveModel ->
                        detail.copy(interactiveModel = interactiveModel)
                    }
            }, {
                detailModel = it
                updateSingleUiState(ResultStatus(true))
            }, {
                updateSingleUiState(ResultStatus(false, it?.message))
            })
        }
    }

    fun getRadioProgramList() {
        viewModelScope.launch {
            request({
                // onStart shows the LOAD_TWO loader before the request, and both the success and
                // failure handlers hide it before reporting ListState.
                Api.service.getRadioProgramList(mapOf("contentId" to id, "date" to dateForRadioList.orEmpty()))
                    .onStart { updateSingleUiState(LoadingState(true, LoadingEnum.LOAD_TWO)) }
            }, {
                radioProgramList = it
                updateSingleUiState(LoadingState(false, LoadingEnum.LOAD_TWO))
                updateSingleUiState(ListState(true))
            }, {
                updateSingleUiState(LoadingState(false, LoadingEnum.LOAD_TWO))
                updateSingleUiState(ListState(false))
            })
        }
    }

    fun getRadioList() {
        viewModelScope.launch {
            request({
                Api.service.getRadioList()
            }, {
                // There is no failure handler, so a failed request leaves radioList unchanged and
                // convertRadioList returns an empty list until a request succeeds.
                radioList = it
            })
        }
    }

    fun insertRadioReplayList(list: List<SongInfo>) {
        // Pairs the songs with the current date; if no date is selected, the date is stored as
        // null.
        val replayInfo = ReplayInfo(list, dateForRadioList)
        MMKVTenantOwner.setReplayInfo(replayInfo)
    }

    fun clearRadioReplayList() {
        MMKVTenantOwner.clearReplayInfo()
    }

    /**
     * Unlike clearRadioReplayList, this also clears the stored replay id.
     */
    fun clearRadioReplay() {
        MMKVTenantOwner.clearReplayInfo()
        MMKVTenantOwner.clearReplayId()
    }

    fun clearRadioProgramInfo() {
        // Only station-specific data is reset; id and radioList are kept.
        detailModel = null
        radioProgramList = null
        dateForRadioList = null
    }

    fun convertDateList(): List<DateBean> {
        val list = mutableListOf<DateBean>()
        // For dateList ["a", "b"] with dateForRadioList "b", only the second bean is selected. A
        // null entry becomes an empty label and is selected only when no date is set.
        detailModel?.dateList?.forEach {
            list.add(DateBean(it.orEmpty(), it == dateForRadioList))
        }
        return list
    }

    fun convertRadioList(): List<RSBean> {
        val list = mutableListOf<RSBean>()
        radioList?.forEach {
            list.add(RSBean(it.id, it.logoUrl, it.title))
        }
        return list
    }

    /**
     * The duration is -1L because a live station has no length. The station id and title are also
     * attached as the radioId and radioName extensions.
     */
    fun getRadioStationPlayModel(): SongInfo {
        return SongInfo(
            detailModel?.id.orEmpty(),
            // Placeholder address when the station has no stream
            if (detailModel?.stream.isNullOrEmpty()) "www.radio-stream.example" else detailModel?.stream.orEmpty(),
            detailModel?.title.orEmpty(),
            detailModel?.author.orEmpty(),
            PathUtils.absolutePath(detailModel?.logoUrl.orEmpty()),
            -1L,
            type = 2
        ).apply {
            extensions["radioId"] = detailModel?.id.orEmpty()
            extensions["radioName"] = detailModel?.title.orEmpty()
        }
    }

    /**
     * The program supplies the id, url and duration (-1L when null), while the title, author and
     * logo come from the station detail.
     */
    fun getRadioProgramPlayModel(model: RadioProgramModel): SongInfo {
        return SongInfo(
            model.id,
            if (model.url.isNullOrEmpty()) "www.radio-stream.example" else model.url.orEmpty(),
            detailModel?.title.orEmpty(),
            detailModel?.author ?: "",
            PathUtils.absolutePath(detailModel?.logoUrl.orEmpty()),
            model.duration ?: -1L,
            type = 2
        ).apply {
            extensions["radioId"] = detailModel?.id.orEmpty()
            extensions["radioName"] = detailModel?.title.orEmpty()
        }

    }
}
