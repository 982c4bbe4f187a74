/*
 * Immutable holder of a single current count value.
 */
package com.welmenia.media.style.model

data class ReadCountModel(
    val currentNum: Int
)
