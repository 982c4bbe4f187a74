/*
 * One platform tab with a title and type. Its handle-status value defaults to 0, and @JvmOverloads
 * lets Java callers leave it out.
 */
package com.welmenia.media.platform.model

data class PlatformTabModel @JvmOverloads constructor(
    val title: String,
    val platformType: Int,
    val applyHandleStatus: Int = 0
)
