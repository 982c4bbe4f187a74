/*
 * View model for a news detail screen: an id stored by setJumpId drives separate coroutine
 * requests whose results are published through LiveData fields. initialLoad starts the detail,
 * related-news and ad requests together, getNewsDetail can be called again later to fill a second
 * detail LiveData, and getContent fetches the article text and splits it for a caller. setJumpId
 * must run before loading, because every request except the ad one reads mJumpId and skips or
 * reports an error when it is null or empty.
 */
package com.welmenia.media.news.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.kjsc.collection.kjscCore.KJSCAPI
import com.welmenia.media.extensions.applicationContext
import com.welmenia.media.extensions.toast
import com.welmenia.media.news.api.Api
import com.welmenia.media.news.model.NewsDetailADModel
import com.welmenia.media.news.model.NewsDetailModel
import com.welmenia.media.news.model.NewsRelatedModel
import com.welmenia.media.style.api.DefaultApi
import com.welmenia.media.style.api.DefaultViewModelInterface
import com.welmenia.media.style.api.getDefaultViewModel
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateDataFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.combine as flowCombine
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch

class NewsDetailViewModel : BaseViewModel(), DefaultViewModelInterface
        by getDefaultViewModel() {

    // Article id used by the requests; each use with !! sits behind an isNullOrEmpty check made in
    // the same coroutine.
    private var mJumpId: String? = null

    //初始页面LiveData
    private val _initDetailLiveData = MutableLiveData<NewsDetailModel?>()
    // Receives the detail from initialLoad, while detailLiveData receives later calls of
    // getNewsDetail, so an observer can tell the first load from a refresh.
    var initDetailLiveData: LiveData<NewsDetailModel?> = _initDetailLiveData

    //文章详情LiveData
    private val _detailLiveData = MutableLiveData<NewsDetailModel?>()
    var detailLiveData: LiveData<NewsDetailModel?> = _detailLiveData

    //关联资讯LiveData
    private val _relatedLiveData = MutableLiveData<List<NewsRelatedModel>>()
    var relatedLiveData: LiveData<List<NewsRelatedModel>> = _relatedLiveData
    //文章内容LiveData
    private val _contentLiveData = MutableLiveData<List<String>>()
    // Holds the optional title sentence first, followed by body chunks of at most 3500 characters
    // each.
    var contentLiveData: LiveData<List<String>> = _contentLiveData

    private val _adLiveData = MutableLiveData<NewsDetailADModel>()
    var adLiveData: LiveData<NewsDetailADModel> = _adLiveData


    fun setJumpId(jumpId: String?) {
        this.mJumpId = jumpId
    }

    // The three requests run in their own coroutines, so they finish in any order and a failure in
    // one does not stop the others.
    override fun initialLoad() {
        getNewsDetail(true)
        queryNewsRelatedById()
        getNewsDetailAd()
    }

    // isInit only chooses which LiveData receives the result; loading and error handling are the
    // same either way.
    fun getNewsDetail(isInit: Boolean = false) {
        viewModelScope.launch {
            if (!mJumpId.isNullOrEmpty()) {
                // Set inside catch because catch swallows the error, so onCompletion sees a normal
                // finish and would otherwise call showContent right after showError.
                var hasError = false
                Api.getDetailNewsUrl(mJumpId!!)
                    .generateDataFlow()
                    .catch { cause: Throwable ->
                        hasError = true
                        showError()
                        toast(cause.message)
                    }
                    .flatMapMerge { newsModel ->
                        if (newsModel.groupId.isNullOrEmpty()) {
                            flow { emit(newsModel) }
                        } else {
                            flowCombine(flow { emit(newsModel) },
                                DefaultApi.getGroupStatistics(listOf(newsModel.groupId ?: ""))
                            ) { newsDetailModel, groupResultList ->
                                newsDetailModel.copy(
                                    groupIsFans = groupResultList.getOrNull(0)?.groupStatisticsVO?.isFans
                                        ?: false
                                )
                            }.catch {
                                // If the statistics request fails, the detail is still emitted
                                // without the fan flag instead of failing the whole load.
                                emit(newsModel)
                            }
                        }
                    }
                    .onCompletion { if (!hasError) showContent() }.collectLatest {
                        if (isInit) {
                            _initDetailLiveData.value = it
                        } else {
                            _detailLiveData.value = it
                        }
                    }
            } else {
                // With no id there is nothing to request, so the error state is shown at once.
                showError()
            }
        }
    }

    private fun queryNewsRelatedById() {
        viewModelScope.launch {
            if (!mJumpId.isNullOrEmpty()) {
                // The request sends the article id together with a device id under the key tid.
                Api.service.queryNewsRelatedById(
                    mapOf(
                        "id" to this@NewsDetailViewModel.mJumpId!!,
                        "tid" to KJSCAPI.getUniqueDeviceId(applicationContext())
                    )
                ).generateDataFlow()
                    .catch {
                        // A failure still publishes an empty list, so observers always get a
                        // value.
                        _relatedLiveData.value = emptyList()
                    }
                    .collectLatest {
                        _relatedLiveData.value = it
                    }
            }
        }
    }

    private fun getNewsDetailAd() {
        viewModelScope.launch {
            Api.getNewsDetailAd()
                // a failed ad request is ignored
                .catch { }
                .collectLatest { result ->
                    result?.let {
                        // Null results are skipped, so observers keep any earlier ad.
                        _adLiveData.postValue(it)
                    }
                }
        }
    }

    fun getContent(title: String) {
        viewModelScope.launch {
            if (!mJumpId.isNullOrEmpty()) {
                Api.service.getNewsDetailContent(mapOf("id" to this@NewsDetailViewModel.mJumpId!!))
                    .generateDataFlow()
                    .catch { cause: Throwable ->
                        toast(cause.message)
                    }
                    .collectLatest {
                        val tempData = mutableListOf<String>()
                        if (title.isNotEmpty()) {
                            // The title becomes its own item with every 丨 removed and a 。
                            // appended.
                            tempData.add("${title.replace("丨".toRegex(), "")}。")
                        }
                        val itemSize = it.length
                        if (itemSize > 3500) {
                            // Ceiling division: for 8000 characters, 8000 / 3500 = 2 plus 1 for
                            // the remainder 1000, giving 3 chunks.
                            val sum = itemSize / 3500 + if (itemSize % 3500 > 0) 1 else 0
                            //切割数量
                            for (index in 0 until sum) {

                                // The last chunk ends at itemSize, so with 8000 characters it
                                // covers 7000 to 8000 and never reads past the end.
                                if (index == sum - 1) {
                                    tempData.add(it.substring(index * 3500, itemSize))
                                } else {
                                    tempData.add(
                                        it.substring(
                                            index * 3500,
                                            (index.plus(1)) * 3500
                                        )
                                    )
                                }

                            }

                        } else {
                            // Text of 3500 characters or fewer, including exactly 3500, stays as
                            // one item.
                            tempData.add(it)
                        }
                        // Each result replaces the whole list, not appending to earlier content.
                        _contentLiveData.value = tempData
                    }
            }
        }
    }
}
