/*
 * Immutable value type whose equality, hashing and copy come from its five fields, including the
 * nullable programId.
 */
package com.welmenia.media.style.statistics.tfrm

data class BackgroundModel(
    val sourceId: String,
    val sourceName: String,
    val contentType: Int,
    val isHome: Boolean,
    val programId: String?
)
