/*
 * Four corner radii in dp for rounded shapes.
 */
package com.welmenia.media.style.extensions

/**
 * 圆角信息
 */
data class CornersRadius(
    val cornersBottomLeftRadiusDP: Float,
    val cornersBottomRightRadiusDP: Float,
    val cornersTopLeftRadiusDP: Float,
    val cornersTopRightRadiusDP: Float
) {
    /**
     * One radius for all corners, e.g. 8f gives 8 dp each.
     */
    constructor(cornersRadiusDP: Float) : this(
        cornersRadiusDP,
        cornersRadiusDP,
        cornersRadiusDP,
        cornersRadiusDP
    )
}
