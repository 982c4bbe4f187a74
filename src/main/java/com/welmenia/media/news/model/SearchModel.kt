/*
 * Holds one page of search results, with a separate nullable list of SearchItemModel per result
 * category plus a general list, and two Int paging fields, pages and current; any category can be
 * null independently of the others.
 */
package com.welmenia.media.news.model

data class SearchModel(
    val list: List<SearchItemModel>?,
    val advertisementList: List<SearchItemModel>?,
    val groupList: List<SearchItemModel>?,
    val liveList: List<SearchItemModel>?,
    val newsList: List<SearchItemModel>?,
    val questionList: List<SearchItemModel>?,
    val revelationList: List<SearchItemModel>?,
    val serviceList: List<SearchItemModel>?,
    val subjectList: List<SearchItemModel>?,
    val videoList: List<SearchItemModel>?,
    val audioList: List<SearchItemModel>?,
    val pandaRadioList: List<SearchItemModel>?,
    val albumList: List<SearchItemModel>?,
    val pages: Int,
    val current: Int,
) {


}
