/*
 * Carries a chosen column's id, navigation background and logo to whoever listens; background and
 * logo are null when not given.
 */
package com.welmenia.media.news.model

/**
 * Posted when a column tab is chosen: the bottom tab that holds the columns takes the column's
 * navigation background and logo.
 */
class ColumnTabEvent(jumpColumnId: String?, navBg: String? = null, logoImage: String? = null) {
    val bottomTabId: String? = jumpColumnId
    val columnNavBg: String? = navBg
    val columnLogoImg: String? = logoImage
}
