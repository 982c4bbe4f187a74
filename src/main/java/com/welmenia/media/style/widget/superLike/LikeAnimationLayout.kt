/*
 * Attaches one full-screen SuperLikeLayout overlay to a window and plays the like burst on it with
 * a short vibration. An overlay the window already has is found by id and reused, so several
 * instances share it.
 */
package com.welmenia.media.style.widget.superLike

import android.view.ViewGroup
import android.view.Window
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.VibrateUtils
import com.welmenia.media.extensions.applicationContext
import com.welmenia.media.style.R
import com.sum.slike.SuperLikeLayout

class LikeAnimationLayout(window: Window?) {


    private var likeLayout: SuperLikeLayout? = null
    /**
     * Vibration pattern in milliseconds; the -1 in showLike plays it once without repeating.
     */
    private val pattern = longArrayOf(50, 50)


    init {
        // With a null window no overlay exists, so showLike only vibrates.
        if (window != null) {
            window.findViewById<SuperLikeLayout>(R.id.super_like)?.also {
                likeLayout = it
            } ?: kotlin.run {
                val newLike = SuperLikeLayout(window.context).apply {
                    setProvider(thumbUpProvider(applicationContext()))
                    id = R.id.super_like
                }
                likeLayout = newLike
                window.addContentView(
                    newLike, ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                )
            }
        }
    }

    fun showLike(x: Int, y: Int) {
        likeLayout?.launch(x, y, ScreenUtils.getScreenWidth())
        VibrateUtils.vibrate(pattern, -1)
    }


    fun release() {
        VibrateUtils.cancel()
    }


}
