/*
 * Shows the empty state for no contacts, otherwise publishes the list to LiveData.
 */
package com.welmenia.media.service.viewmodels

import com.welmenia.media.service.model.ContactDataModel

internal fun ContactViewModel.onContactsLoaded(list: List<ContactDataModel>) {
    if (list.isEmpty()) {
        showEmpty()
    } else {
        _contactsLiveData.value = list
    }
}
