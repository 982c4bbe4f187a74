package com.welmenia.media.factory.imageloader

import android.graphics.drawable.Drawable
import android.view.ViewGroup
import eightbitlab.com.blurview.BlurView

/** Blurs what lies under [this] within [root], tinted with [overlayColor]. */
fun BlurView.withBlur(root: ViewGroup, windowBackground: Drawable?, radius: Float, overlayColor: Int) {
    setupWith(root).setFrameClearDrawable(windowBackground).setBlurRadius(radius)
    setOverlayColor(overlayColor)
}
