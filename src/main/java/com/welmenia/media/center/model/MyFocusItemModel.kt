/*
 * A followed account. The JSON key isFans fills the mutable fans flag, and the isFans property
 * reads it back.
 */
package com.welmenia.media.center.model

import com.google.gson.annotations.SerializedName

data class MyFocusItemModel(
    val id: String = "",
    val institutionName: String?,
    val imageUrl: String?,
    @SerializedName("isFans") var fans: Boolean = true
) {
    val isFans: Boolean get() = fans
}
