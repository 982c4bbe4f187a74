/*
 * Holds one song's id, URL, type, position and duration for resuming playback.
 */
package com.lzx.starrysky.model

data class ContinuePlayModel(
    var songId: String,
    var songUrl: String,
    var type: Int,
    var position: Long,
    var duration: Long
)
