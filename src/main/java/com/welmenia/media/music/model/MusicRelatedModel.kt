/*
 * A mutable holder filled field by field. The playing screen reads like, collect and comment state
 * and counts from statistic.
 */
package com.welmenia.media.music.model

import com.welmenia.media.style.model.InteractiveModel

/** The playing audio's share fields with its interaction statistics. */
class MusicRelatedModel {
    var id: String = ""
    var title: String? = null
    var shareUrl: String? = null
    var shareTitle: String? = null
    var shareImageUrl: String? = null
    var shareDescription: String? = null
    var statistic: InteractiveModel? = null
}
