package com.welmenia.media.style.common

import android.content.Context

// The receiver form of startDetails that list items call, with the title under its short name.
fun Context.startDetails(
    jumpType: String?,
    jumpContentType: String?,
    jumpId: String? = null,
    jumpUrl: String? = null,
    title: String? = null,
    columnId: String? = null,
    columnName: String? = null,
    batchCode: String? = null,
) = startDetails(this, jumpType, jumpContentType, jumpId, jumpUrl, title, columnId, columnName, batchCode = batchCode)
