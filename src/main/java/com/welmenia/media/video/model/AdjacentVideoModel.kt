package com.welmenia.media.video.model

/**
 * The two videos after the current one, each as jump id and node component content id.
 */
data class AdjacentVideoModel(
    val afterFirstJumpId: String?,
    val afterFirstNodeComponentContentId: String?,
    val afterSecondJumpId: String?,
    val afterSecondNodeComponentContentId: String?
)
