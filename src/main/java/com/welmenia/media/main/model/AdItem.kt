/*
 * Parcelable ad record holding a name, image URL and jump fields; the secondary constructor fills
 * every field except imageUrl with empty strings.
 */
package com.welmenia.media.main.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AdItem(
    val name: String,
    val imageUrl: String?,
    val jumpType: String?,
    val jumpContentType: String?,
    val jumpId: String?,
    val jumpUrl: String?
) : Parcelable {

    constructor(imageUrl: String?) : this("", imageUrl, "", "", "", "")

}
