// Stand-in for android-gif-drawable's GifImageView: an ImageView that shows GIFs through GifDrawable.
package pl.droidsonroids.gif

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

/**
 * Adds nothing to ImageView in this stub, so GIF sources set through android:src,
 * android:background or setImageResource play as still images, unlike the library's view, which
 * wraps them in a GifDrawable.
 */
class GifImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    ImageView(context, attrs, defStyle)
