/*
 * Loads the phone directory's departments on each getContacts call and hands them to
 * onContactsLoaded; a failed request posts BaseViewModel's error flag instead.
 */
package com.welmenia.media.service.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welmenia.media.service.api.Api
import com.welmenia.media.service.model.ContactDataModel
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateDataOrNullFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class ContactViewModel : BaseViewModel() {
    internal val _contactsLiveData = MutableLiveData<List<ContactDataModel>>()
    val contactsLiveData: LiveData<List<ContactDataModel>> get() = _contactsLiveData

    fun getContacts() {
        viewModelScope.launch {
            // A null payload from the unwrapped envelope is passed on as an empty list. catch sees
            // only failures from the request, not from onContactsLoaded.
            Api.service.getContacts().generateDataOrNullFlow()
                .catch { showError() }
                .collect { onContactsLoaded(it ?: emptyList()) }
        }
    }
}
