/*
 * Bundles a live detail with its audience list; either may be null.
 */
package com.welmenia.media.news.model

data class PlayLiveModel(
        val model: LiveDetailModel?,
        val list: List<AudienceModel>?)
