package com.welmenia.media.news.ui.activity

import com.welmenia.media.news.model.LiveDetailModel
import com.welmenia.media.style.api.DefaultApi
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest

/** Counts the view of the live (content type 3) once its detail has arrived. */
internal suspend fun loadLiveDetail(activity: LivingDetailActivity, item: LiveDetailModel) =
    DefaultApi.addReadCount(item.id, 3)

/** Fills the bottom bar with the live's interaction status. */
internal suspend fun loadBottomToolView(model: LiveDetailModel, activity: LivingDetailActivity) =
    DefaultApi.getInteractionStatus(model.id).catch { }.collectLatest { activity.bindBottomTool(it, model) }
