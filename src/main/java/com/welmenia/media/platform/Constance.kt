/*
 * Holds the search-window extra keys and the text length limits, plus a view extension that
 * switches a commit control between enabled and disabled and redraws its rounded background to
 * match.
 */
package com.welmenia.media.platform

import android.view.View
import com.welmenia.media.style.extensions.CornersRadius
import com.welmenia.media.style.extensions.drawableBackground

const val KEY_IS_SEARCH_WINDOW = "is_search_window"
const val KEY_SEARCH_TO_TYPE = "search_to_type"

//=====================标题最大长度
const val MAX_LENGTH_TITLE = 40

//======================评论最大长度
const val MAX_LENGTH_CONTENT = 1000
const val MAX_LENGTH_CONTENT_SMALL = 500

//======================举报、申诉最大长度
const val MAX_LENGTH_REPORT_CONTENT = 2000

fun View.commitViewEnable(enable: Boolean) {
    if (enable) {
        isEnabled = true
        drawableBackground(cornersRadius = CornersRadius(4f))
    } else {
        isEnabled = false
        // The disabled state keeps the same 4f corner radius and only fades the background to
        // alpha 0.37, so the control keeps its shape.
        drawableBackground(alpha = 0.37f, cornersRadius = CornersRadius(4f))
    }
}
