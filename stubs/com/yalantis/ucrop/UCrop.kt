// Stand-in for uCrop's UCrop: this build has no crop screen, so start() answers the caller's request at once
// as cancelled (no cropped image), the way a user backing out of cropping does.
package com.yalantis.ucrop

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import androidx.fragment.app.Fragment

/** Loads the images the crop screen shows. */
interface UCropImageEngine {
    fun loadImage(context: Context, url: String, imageView: ImageView)
}

/**
 * Source, destination, list, options and engine are never read in this stub; uCrop hands its Uris
 * and options to the crop activity it opens.
 */
class UCrop private constructor(private val source: Uri, private val destination: Uri, private val dataSource: ArrayList<String>) {
    private var options = Options()
    private var imageEngine: UCropImageEngine? = null

    class Options {
        internal var aspectRatioX = 0f
        internal var aspectRatioY = 0f

        fun withAspectRatio(x: Float, y: Float) {
            aspectRatioX = x
            aspectRatioY = y
        }
    }

    fun withOptions(options: Options) = apply { this.options = options }

    fun setImageEngine(engine: UCropImageEngine) {
        imageEngine = engine
    }

    @Suppress("DEPRECATION")
    fun start(activity: Activity, fragment: Fragment, requestCode: Int) {
        Handler(Looper.getMainLooper()).post {
            if (fragment.isAdded && !activity.isFinishing) fragment.onActivityResult(requestCode, Activity.RESULT_CANCELED, null)
        }
    }

    companion object {
        @JvmStatic
        fun of(source: Uri, destination: Uri, dataSource: ArrayList<String>) = UCrop(source, destination, dataSource)
    }
}
