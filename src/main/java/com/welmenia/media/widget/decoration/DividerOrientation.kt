/*
 * Enumerates three divider layouts: vertical, horizontal and grid.
 */
package com.welmenia.media.widget.decoration

enum class DividerOrientation {
    VERTICAL, HORIZONTAL, GRID
}
