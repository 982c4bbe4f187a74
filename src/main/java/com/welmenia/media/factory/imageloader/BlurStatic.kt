package com.welmenia.media.factory.imageloader

import android.graphics.drawable.Drawable
import android.view.ViewGroup
import eightbitlab.com.blurview.BlurView

fun withBlur(blurView: BlurView, root: ViewGroup, windowBackground: Drawable?, radius: Float, overlayColor: Int) =
    blurView.withBlur(root, windowBackground, radius, overlayColor)
