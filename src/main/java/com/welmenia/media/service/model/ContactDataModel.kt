package com.welmenia.media.service.model

/** One department of the phone directory with its contacts. */
data class ContactDataModel(
    val id: String?,
    val name: String?,
    val addressBookList: List<ContactItemModel>?
)
