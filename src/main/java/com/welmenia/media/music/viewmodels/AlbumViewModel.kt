/*
 * Loads an album's detail and a paged list of its tracks, and reports loading, result and list
 * states to the UI through updateSingleUiState. The detail request combines the album data with
 * its interaction status and stores the merged value in detailModel. The track request is built
 * from currentPage, id and order. Each page's records then get view counts from a second
 * statistics request, matched by record id. Callers must set id before requesting; refresh resets
 * to page 1, while loadmore fetches whatever page currentPage already holds.
 */
package com.welmenia.media.music.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welmenia.media.extensions.toast
import com.welmenia.media.music.LoadingEnum
import com.welmenia.media.music.api.Api
import com.welmenia.media.music.model.AlbumBean
import com.welmenia.media.music.model.AlbumDetail
import com.welmenia.media.music.model.AlbumMusicModel
import com.welmenia.media.music.model.ListState
import com.welmenia.media.music.model.LoadingState
import com.welmenia.media.music.model.ResultStatus
import com.welmenia.media.style.api.DefaultViewModelInterface
import com.welmenia.media.style.api.getDefaultViewModel
import com.welmenia.media.style.base.BaseViewModel2
import com.welmenia.media.style.base.generateDataFlow
import com.welmenia.media.utils.PagedCreator
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class AlbumViewModel : BaseViewModel2(), DefaultViewModelInterface by getDefaultViewModel() {

    /**
     * The value 1 or 0 is sent as the sort order in AlbumBean, and a missing value is sent as 1.
     */
    var order: MutableLiveData<Int> = MutableLiveData(1)
    var noMoreData: MutableLiveData<Boolean> = MutableLiveData()

    var detailModel: AlbumDetail? = null

    var id = ""

    fun changeOrder() {
        // Any value other than 1, including null, becomes 1, and only 1 flips to 0, so starting
        // from 1 the calls give 0, 1, 0 and so on.
        if (order.value == null || order.value != 1) {
            order.value = 1
        } else {
            order.value = 0
        }
    }


    fun getAlbumDetail() {
        viewModelScope.launch {
            requestReal(getRequestFlow = {
                Api.service.getAlbumDetail(id).generateDataFlow().combine(
                    getInteractionStatus(id)
                ) { detail, interactionStatus ->
                    detail?.copy(interactiveModel = interactionStatus)
                }.onStart {
                    // onStart raises the LOAD_ONE loading state before the combined flow emits
                    // anything.
                    updateSingleUiState(LoadingState(true, LoadingEnum.LOAD_ONE))
                }
            }, onSuccess = {
                    detailModel = it
                    updateSingleUiState(LoadingState(false, LoadingEnum.LOAD_ONE))
                    updateSingleUiState(ResultStatus(true))
                },
                onFailed = {
                    updateSingleUiState(LoadingState(false, LoadingEnum.LOAD_ONE))
                    updateSingleUiState(ResultStatus(false, e = it?.message))
                })
        }
    }

    override fun refresh() {
        currentPage = 1
        getAlbumMusicList()
    }

    /**
     * Nothing here advances currentPage, so the page fetched is the one currentPage holds when
     * this is called.
     */
    override fun loadmore() {
        getAlbumMusicList()
    }

    var albumList: List<AlbumMusicModel>? = null
    var currentPage: Int = 1
    private fun getAlbumMusicList() {
        // Asks for 10 records of page currentPage, with the album id and sort order as the query
        // model.
        val creator = PagedCreator()
        creator.current(currentPage)
        creator.model(AlbumBean(id, order.value ?: 1))
        creator.size(10)
        viewModelScope.launch {
            request(getRequestFlow = {
                Api.service.getAlbumList(creator).onStart {
                    // Only the first page shows the LOAD_TWO loading state; later pages load
                    // without it.
                    if (currentPage == 1) {
                        updateSingleUiState(LoadingState(true, LoadingEnum.LOAD_TWO))
                    }
                }.flatMapConcat { pageModel ->
                    if (pageModel.isSuccess) {
                        // Null records and records with a null id are skipped, so ids can be
                        // shorter than the record list.
                        val ids = mutableListOf<String>()
                        pageModel.data?.records?.forEach {
                            if (it != null && it.id != null) {
                                ids.add(it.id!!)
                            }
                        }
                        // With no ids, the page is passed on unchanged and no statistics request
                        // is made.
                        if (ids.isNotEmpty()) {
                            // Fill each record's view count from the content statistics
                            flow { emit(pageModel) }.combine(
                                getContentStatistics(ids)
                            ) { a, b ->
                                a.data?.records?.forEach {
                                    // Each record takes the view count of the first statistics
                                    // entry with the same id, or null if none matches, replacing
                                    // any value it had.
                                    it?.viewCount = b.firstOrNull { m -> it?.id == m.id }?.contentInteractVO?.viewCount
                                }
                                a
                            }
                        } else {
                            flow { emit(pageModel) }
                        }
                    } else {
                        // A response not marked successful fails the flow, which ends in onFailed.
                        throw Exception("请求错误")
                    }
                }
            }, onSuccess = {
                albumList = (it?.records ?: emptyList()).filterNotNull()
                if (currentPage == 1) {
                    noMoreData.postValue(false)
                    updateSingleUiState(LoadingState(false, LoadingEnum.LOAD_TWO))
                }
                updateSingleUiState(ListState(true))
                if (it != null && currentPage >= it.totalPage()) {
                    // Paging ends once currentPage reaches the total page count; for example, page
                    // 3 of 3 sets this to true.
                    noMoreData.postValue(true)
                }
            }, onFailed = {
                if (currentPage == 1) {
                    updateSingleUiState(LoadingState(false, LoadingEnum.LOAD_TWO))
                } else {
                    // Errors on later pages appear as a toast, since no loading state was raised
                    // for them.
                    it?.message?.toast()
                }
                updateSingleUiState(ListState(false))
            })
        }
    }

}
