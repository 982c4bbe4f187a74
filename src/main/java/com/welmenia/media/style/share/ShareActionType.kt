/*
 * String tags for non-platform item types; SHARE_ACCOUNT marks the phone-number login entry.
 */
package com.welmenia.media.style.share

object ShareActionType {
    const val SHARE_POSTER = "Poster"
    const val SHARE_COMPLAIN = "Complain"
    const val SHARE_COPY = "Copy"
    const val SHARE_SHIELD = "Shield"
    const val SHARE_BLACK = "Black"
    const val SHARE_ACCOUNT = "Account"
    const val SHARE_DOWNLOAD = "Download"
}
