/*
 * Returns help-centre pages of 20 as a cold flow; the caller tracks the page number and handles
 * errors.
 */
package com.welmenia.media.center.viewmodels

import com.welmenia.media.center.api.Api
import com.welmenia.media.center.model.HelpCenterModel
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateDataFlow
import com.welmenia.media.utils.PagedCreator
import kotlinx.coroutines.flow.Flow

/**
 * 帮助中心分页
 */
class HelpViewModel : BaseViewModel() {
    fun getHelpList(page: Int): Flow<HelpCenterModel> =
        Api.service.getHelpCenter(PagedCreator().current(page).size(20)).generateDataFlow()
}
