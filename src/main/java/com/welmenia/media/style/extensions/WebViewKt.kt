/*
 * Web page helpers: a PDF check for URLs, and javascript: URLs that strip autoplay from videos and
 * report the page height.
 */
package com.welmenia.media.style.extensions

import android.net.Uri

const val INTERFACE_NAME_RESIZE = "App"

/**
 * Only the last path segment is compared, ignoring case. A URL with no path makes last() throw,
 * which returns false.
 */
fun String.isPdfIgnoreCase(): Boolean {
    return try {
        Uri.parse(this)
            .pathSegments
            .last()
            .substringBefore("?")
            .endsWith(".pdf", true)
    } catch (e: Throwable) {
        false
    }
}

fun removeAutoplayAttr(): String {
    return "javascript: var video = document.getElementsByTagName('video');" +
            "for(var i=0;i<video.length;i++){video[i].removeAttribute('autoplay');}"
}

/**
 * The prefix must match the name under which the page's JavaScript interface is registered.
 */
fun getBodyHeight(): String {
    return String.format(
        "javascript:%s.resize(document.querySelector('html').getBoundingClientRect().height)",
        INTERFACE_NAME_RESIZE
    )
}
