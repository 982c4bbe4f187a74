/*
 * Binds each atlas photo item by loading its url through a Glide target into the item's views. The
 * loading indicator shows when loading starts and hides on failure or when the bitmap arrives. A
 * ready bitmap then goes to one of two views chosen by isLongImg: long images go to a
 * SubsamplingScaleImageView with zoom enabled, and the rest go to the plain photo view.
 */
package com.welmenia.media.news.ui.adapter

import android.graphics.PointF
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.ImageViewState
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.welmenia.media.extensions.isLongImg
import com.welmenia.media.factory.imageloader.loadGlideOfTarget
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsItemAtlasPhotoBinding
import com.welmenia.media.news.model.AtlasDetailModel

class AtlasAdapter : BaseQuickAdapter<AtlasDetailModel.ImageModel, BaseViewHolder>(R.layout.news_item_atlas_photo) {
    override fun convert(holder: BaseViewHolder, item: AtlasDetailModel.ImageModel) {
        val bindView = NewsItemAtlasPhotoBinding.bind(holder.itemView)

        bindView.photoView.loadGlideOfTarget(item.url.orEmpty(),
            onLoadStarted = {
                bindView.loadingView.visibility = View.VISIBLE
            },
            onLoadFailed = {
                bindView.loadingView.visibility = View.GONE
            },
            setResource = { bitmap ->
                bindView.loadingView.visibility = View.GONE
                bitmap?.let {
                    //长图用SubsamplingScaleImageView
                    bindView.apply {
                        // Both visibilities are set on every bind because holders are reused, so a
                        // holder that last showed a long image must hide its subsampling view
                        // again.
                        subsamplingView.visibility = if (bitmap.isLongImg()) View.VISIBLE else View.GONE
                        photoView.visibility = if (bitmap.isLongImg()) View.GONE else View.VISIBLE
                    }
                    if (bitmap.isLongImg()) {
                        bindView.subsamplingView.apply {
                            setQuickScaleEnabled(true)
                            setZoomEnabled(true)
                            // Double-tap zoom animates over 100 ms.
                            setDoubleTapZoomDuration(100)
                            // Center-crop as the minimum scale type means the long image fills the
                            // view when fully zoomed out, instead of shrinking to fit its whole
                            // height.
                            setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP)
                            setDoubleTapZoomDpi(SubsamplingScaleImageView.ZOOM_FOCUS_CENTER)
                            // A fixed initial state (scale 0, center at the origin, orientation 0)
                            // is given each time, so a reused view does not keep the previous
                            // image's zoom or position.
                            setImage(
                                ImageSource.bitmap(bitmap),
                                ImageViewState(0f, PointF(0f, 0f), 0)
                            )
                        }
                    } else {
                        bindView.photoView.setImageBitmap(it)
                    }
                }
            }
        )
    }
}
