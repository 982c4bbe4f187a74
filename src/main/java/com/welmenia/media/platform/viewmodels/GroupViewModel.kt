/*
 * Fetches groups for one groupId by running a GroupViewModelGetGroups1, built from the id and this
 * view model, inside viewModelScope. The result is exposed read-only through groupLiveData.
 */
package com.welmenia.media.platform.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welmenia.media.platform.model.GroupMediaId
import com.welmenia.media.style.base.BaseViewModel
import kotlinx.coroutines.launch

/** The departments of one category. */
class GroupViewModel : BaseViewModel() {
    internal val _groupLiveData = MutableLiveData<List<GroupMediaId>>()
    val groupLiveData: LiveData<List<GroupMediaId>> get() = _groupLiveData

    fun getGroups(groupId: String?) {
        viewModelScope.launch {
            GroupViewModelGetGroups1(groupId, this@GroupViewModel)(this)
            // This runs only after the GroupViewModelGetGroups1 call returns, because both are in
            // the same coroutine.
            refreshComplete()
        }
    }
}
