package com.welmenia.media.news.ui.activity

import androidx.lifecycle.ViewModelProvider
import com.welmenia.media.news.viewmodels.TopicViewModel

/** Counts one view of the shown topic (content type 15) on the server. */
internal suspend fun loadTopic(activity: TopicActivity) =
    ViewModelProvider(activity)[TopicViewModel::class.java].addReadCount(activity.jumpId ?: "", 15)
