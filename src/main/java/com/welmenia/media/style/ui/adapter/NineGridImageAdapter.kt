/*
 * Supplies NineGridView with one rounded, centre-cropped image cell for each URL in the given
 * list, reusing a passed-in cell when one is available.
 */
package com.welmenia.media.style.ui.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.welmenia.media.extensions.toDrawable
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.imageview.RoundCornerImageView
import com.welmenia.media.ninegridview.NineGridView
import com.welmenia.media.style.R

class NineGridImageAdapter(val context: Context, private val images: List<String>) :
    NineGridView.NineGridAdapter<String> {
    override fun getCount(): Int {
        return images.size
    }

    override fun getView(position: Int, itemView: View?): View {
        val view: RoundCornerImageView
        // New cells get the placeholder background and a full-width, wrap-height layout once.
        // Reused cells keep both, and only the scale type and image are set again.
        if (itemView == null) {
            view = RoundCornerImageView(context)
            view.background = R.mipmap.pic_placeholder_1_1.toDrawable()

            view.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        } else {
            // Assumes any recycled view was made here; any other view type makes the cast throw.
            view = itemView as RoundCornerImageView
        }

        view.scaleType = ImageView.ScaleType.CENTER_CROP
        // Position must be from 0 up to, but not including, getCount.
        val imageUrl=images[position]
        view.loadImage(imageUrl)
        return view
    }


    override fun getItem(position: Int): String {
        return images[position]
    }


}
