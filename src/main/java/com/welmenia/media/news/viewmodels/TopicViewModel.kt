/*
 * Loads a topic (subject) page for the set subjectId and publishes each loaded page through
 * result. refresh restarts at page 1, and loadMore continues from currentPage. Pages 1 to 5 come
 * from a URL built from the subject id and page number, and later pages come from the paged
 * request; both paths share currentPage, which advances by one after each delivered page.
 * subjectId must be set before either call, otherwise the empty state is shown. The first static
 * page is given the subject's collected flag, and subjects of style 9 have their child subjects
 * flattened into one record list.
 */
package com.welmenia.media.news.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.LogUtils
import com.welmenia.media.extensions.longToast
import com.welmenia.media.news.api.Api
import com.welmenia.media.news.model.SubjectIdModel
import com.welmenia.media.news.model.TopicPageModel
import com.welmenia.media.news.utils.combineSubjectContentStatistics
import com.welmenia.media.style.api.DefaultApi
import com.welmenia.media.style.api.DefaultViewModelInterface
import com.welmenia.media.style.api.getDefaultViewModel
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateDataFlow
import com.welmenia.media.utils.PagedCreator
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.launch

class TopicViewModel : BaseViewModel(), DefaultViewModelInterface by getDefaultViewModel() {

    var subjectId: String? = null
    /**
     * One-based page to request next; it is incremented after each delivered page and by pageAdd,
     * and reset only by refresh.
     */
    private var currentPage = 1
    private val _liveData: MutableLiveData<TopicPageModel> = MutableLiveData()
    val result: LiveData<TopicPageModel> = _liveData

    override fun refresh() {
        currentPage = 1
        getStaticTopicPageList()
    }

    override fun loadMore() {
        // Example: after five static pages have been delivered, currentPage is 6, so this call and
        // later ones switch to getTopicPageList.
        if (currentPage > 5) {
            getTopicPageList()
        } else {
            getStaticTopicPageList()
        }
    }

    fun pageAdd() {
        currentPage++
    }

    private fun getTopicPageList() {
        viewModelScope.launch {
            if (!subjectId.isNullOrEmpty()) {
                // The request body carries the page number and the subject id wrapped in
                // SubjectIdModel.
                val params = PagedCreator().apply {
                    current(currentPage)
                    model(SubjectIdModel(subjectId!!))
                }
                Api.service.getTopicPageList(params)
                    .generateDataFlow()
                    .catch {
                        // Passes a condition that holds only when the failure happens on the first
                        // page.
                        showError { currentPage == 1 }
                        longToast(it.message)
                    }.onCompletion { finishRefreshAndLoadMore() }
                    .collectLatest {
                        // A missing page count counts as one page. Example: with pages = 3 and
                        // currentPage = 3, no more data is flagged, then currentPage becomes 4.
                        val maxPage = it.contentPageList?.pages ?: 1
                        showEmpty {
                            // Empty only on the first page when neither records nor child subjects
                            // arrived, so an empty later page does not replace earlier content
                            // with the empty state.
                            if (currentPage == 1 && (it.contentPageList?.records.isNullOrEmpty() && it.childSubjectList.isNullOrEmpty())) {
                                true
                            } else {
                                false
                            }
                        }

                        showLoadMoreWithNoMoreData { currentPage >= maxPage }

                        // Advancing only after a page arrives means a failed page is requested
                        // again on the next loadMore.
                        currentPage++
                        _liveData.value = it
                    }
            } else {
                showEmpty()
            }
        }
    }

    private fun getStaticTopicPageList() {
        viewModelScope.launch {
            if (!subjectId.isNullOrEmpty()) {
                // 这里url 需要拼接，所以外部必须先赋值subjectId
                Api.getDetailSubjectUrl(subjectId!!, currentPage)
                    .generateDataFlow()
                    .catch {
                        showError { currentPage == 1 }

                        longToast(it.message)
                    }.flatMapConcat {
                        // Only the first page looks up the subject's own statistics; later pages
                        // pass through unchanged.
                        if (currentPage == 1) {
                            combine(
                                flow { emit(it) },
                                DefaultApi.getContentStatistics(listOf(subjectId!!))
                            ) { data: TopicPageModel, list ->
                                var isCollect = list.find { statistics ->
                                    statistics.id == subjectId
                                }?.contentInteractVO?.isCollect

                                // isCollected becomes null when no statistics entry matches
                                // subjectId.
                                data.copy(isCollected = isCollect)
                            }
                                .catch { e ->
                                    LogUtils.e(e.message)
                                    // If the statistics request fails, the error is logged and the
                                    // page is still emitted without the collected flag.
                                    emit(it)
                                }
                        } else {
                            flow {
                                emit(it)
                            }
                        }
                    }.transform {
                        if (it.subjectStyle == 9) {
                            // 子专题数据合并为一个列表
                            it.contentPageList?.let { list ->
                                val childList = arrayListOf<TopicPageModel.Record>()
                                childList.addAll(it.getChildData())
                                // Overwrites the page's own records with the flattened child data;
                                // nothing changes when contentPageList is null.
                                list.records = childList
                            }
                        }
                        emit(it)
                    }.combineSubjectContentStatistics()
                    .onCompletion { finishRefreshAndLoadMore() }
                    .collectLatest {
                        val maxPage = it.contentPageList?.pages ?: 1
                        showEmpty {
                            if (currentPage == 1 && (it.contentPageList?.records.isNullOrEmpty() && it.childSubjectList.isNullOrEmpty())) {
                                true
                            } else {
                                false
                            }
                        }

                        showLoadMoreWithNoMoreData { currentPage >= maxPage }

                        currentPage++
                        _liveData.value = it
                    }
            } else {
                // Without a subject id, the empty state is shown and no request is made.
                showEmpty()
            }
        }
    }

    /**
     * Flattens child subjects into one list. For each child it adds a type 0 record with the
     * child's title and id, then the child's records, then a type 3 record when the child has more
     * than one page. Example: child A with 3 records and 2 pages and child B with 1 record and 1
     * page give 7 entries: A's type 0, three records, A's type 3, B's type 0, one record.
     */
    private fun TopicPageModel.getChildData(): List<TopicPageModel.Record> {
        val recordList: MutableList<TopicPageModel.Record> = arrayListOf()
        childSubjectList?.forEach { subject ->
            val childSubjectId = subject.subjectId
            recordList.add(
                TopicPageModel.Record(contentTitle = subject.title,
                    type = 0,
                    subjectId = childSubjectId
                )
            )

            subject.contentPageList?.records?.forEach { record ->
                recordList.add(record)
            }
            // A missing page count is treated as one page, so no type 3 record is added.
            if ((subject.contentPageList?.pages ?: 1) > 1) {
                recordList.add(
                    TopicPageModel.Record(contentTitle = subject.title,
                        type = 3,
                        subjectId = subject.subjectId
                    )
                )
            }
        }

        return recordList
    }
}
