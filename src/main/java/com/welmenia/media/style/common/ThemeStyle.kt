/*
 * The two theme styles, light and dark.
 */
package com.welmenia.media.style.common

enum class ThemeStyle{
    LIGHT,DARK;
}
