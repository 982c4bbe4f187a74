/*
 * Gives the tapped view as the image viewer's transition anchor for every key, or null when that
 * view is not an ImageView.
 */
package com.welmenia.media.style.widget.viewer

import android.view.View
import android.widget.ImageView
import com.github.iielse.imageviewer.core.Transformer

/** 打开/关闭大图时以被点击的图片为动画起止位置 */
class ImageViewTransformer(private val view: View) : Transformer {
    override fun getView(key: Long): ImageView? = view as? ImageView
}
