/*
 * Lists the style choices: transparent, dark, light or a custom one.
 */
package com.welmenia.media.base

enum class Style {
    Transparent, Dark, Light, CUSTOM
}
