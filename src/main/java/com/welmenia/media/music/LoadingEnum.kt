/*
 * Enum with two constants and no other members.
 */
package com.welmenia.media.music

enum class LoadingEnum {
    LOAD_ONE, LOAD_TWO
}
