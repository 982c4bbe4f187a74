/*
 * The three values a feed load can be in: INIT, REFRESH and LOADMORE.
 */
package com.welmenia.media.video

enum class TikTokState {
    INIT, REFRESH, LOADMORE
}
