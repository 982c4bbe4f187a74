/*
 * Turns a jump content type code into the fragment that shows it, such as a news list, channel,
 * course, navigation page, web page, platform or service screen, or fans group. Each branch passes
 * only the arguments that its screen reads, and any unknown code falls back to startUndefined.
 */
package com.welmenia.media.news.ui

import androidx.fragment.app.Fragment
import com.welmenia.media.provider.news.startChannel
import com.welmenia.media.provider.news.startCourse
import com.welmenia.media.provider.news.startMediaFansGroup
import com.welmenia.media.provider.news.startNavigation
import com.welmenia.media.provider.news.startNewsList
import com.welmenia.media.provider.platform.startPlatformApply
import com.welmenia.media.provider.platform.startPlatformReport
import com.welmenia.media.provider.service.startServerMain
import com.welmenia.media.provider.style.startUndefined
import com.welmenia.media.style.common.startCommonWebFragment
import com.welmenia.media.style.model.Column

fun generateTypeFragment(
    jumpContentType: String?,
    jumpId: String?,
    jumpUrl: String?,
    jumpTitle: String?,
    isImmersion: Boolean = false,
    isTopSearch: Boolean = false
): Fragment = when (val type = jumpContentType ?: "1") {
    "1",
    "2",
    "3" -> startNewsList {
        withString("jumpId", jumpId)
        // This passes the resolved type, not the raw parameter, so the three news-list codes stay
        // distinguishable and a null type arrives as "1".
        withString("jumpContentType", type)
        withString("jumpTitle", jumpTitle)
    }

    "4" -> startChannel {
        withString("jumpId", jumpId)
        withString("jumpTitle", jumpTitle)
    }

    "5" -> startCourse {
        withString("jumpId", jumpId)
        withString("jumpTitle", jumpTitle)
    }

    "6" -> startNavigation {
        withString("jumpId", jumpId)
        // isImmersion and isTopSearch reach only the type 6 navigation page, and every other
        // branch ignores them.
        withBoolean("key_immersion", isImmersion)
        withBoolean("key_top_search", isTopSearch)
    }

    "7" -> startCommonWebFragment(jumpUrl, jumpId, jumpTitle)!!
    "8" -> startPlatformApply {
        // Types 8, 9 and 10 all send page_origin 2, and types 8 and 9 also mark the page as not
        // the user's own and as already clicked.
        withInt("page_origin", 2)
        withBoolean("isMine", false)
        withBoolean("isClicked", true)
        withString("jumpId", jumpId)
        withString("jumpTitle", jumpTitle)
    }

    "9" -> startPlatformReport {
        withInt("page_origin", 2)
        withBoolean("isMine", false)
        withBoolean("isClicked", true)
        withString("jumpId", jumpId)
        withString("jumpTitle", jumpTitle)
    }

    "10" -> startServerMain {
        withInt("page_origin", 2)
        withString("jumpId", jumpId)
        withString("jumpTitle", jumpTitle)
    }

    "11" -> startCommonWebFragment(jumpUrl, jumpId, jumpTitle, isGov = true)!!
    "12" -> startMediaFansGroup {
        withBoolean("show_focus_title", false)
    }

    else -> startUndefined()
}

/**
 * Returns activeIdx only when it is a valid position in this list, and 0 otherwise; for example,
 * size 3 with activeIdx 5 gives 0, and an empty list also gives 0.
 */
fun List<Column>.getDefaultIndex(activeIdx: Int): Int {
    return if (activeIdx in indices) activeIdx else 0
}
