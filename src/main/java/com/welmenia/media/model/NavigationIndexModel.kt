/*
 * Target of a bottom tab: a jump id and content type, or a player tab flag.
 */
package com.welmenia.media.model

/** What a bottom tab opens; the player tab opens no page. */
data class NavigationIndexModel(val jumpId: String?, val jumpContentType: String?, val isPlayerTab: Boolean = false) {
    companion object {
        fun createPlayerTab() = NavigationIndexModel(null, null, true)
    }
}
