/*
 * Fills the image viewer's pages for three kinds of views: ordinary images, videos and subsampled
 * large images. Each load reads the url from ViewerPhoto data. It then hides the item's loading
 * ProgressBar once loading ends, whether it succeeded or failed. Videos show their cover image
 * until the first frame renders, and the helper decides whether dragging hides the player
 * controls. The large-image path downloads through downloadRequest and ties the subscription to
 * the hosting activity.
 */
package com.welmenia.media.style.widget.viewer

import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.source.LoadEventInfo
import androidx.media3.exoplayer.source.MediaLoadData
import androidx.media3.ui.PlayerControlView
import androidx.recyclerview.widget.RecyclerView
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.github.iielse.imageviewer.core.ImageLoader
import com.github.iielse.imageviewer.core.Photo
import com.github.iielse.imageviewer.widgets.video.ExoVideoView
import com.github.iielse.imageviewer.widgets.video.ExoVideoView2
import com.welmenia.media.basiclib.R
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.model.ViewerPhoto
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.IOException

class ImageVideoLoader(val helper: ViewerHelper) : ImageLoader {

    override fun load(view: ImageView, data: Photo, viewHolder: RecyclerView.ViewHolder) {
        val photo = data as? ViewerPhoto
        // Non-ViewerPhoto data or a null url loads nothing, so the loading view stays visible.
        photo?.url()?.let {
            view.loadImage(
                it,
                placeholderId = R.mipmap.pic_placeholder_16_9,
                onStart = { },
                onSuccess = { _, _ -> loadingView(viewHolder)?.visibility = View.GONE },
                onError = { _, _ -> loadingView(viewHolder)?.visibility = View.GONE },
            )
        }
    }

    override fun load(exoVideoView: ExoVideoView2, data: Photo, viewHolder: RecyclerView.ViewHolder) {
        val photo = data as? ViewerPhoto
        val url = photo?.url().orEmpty()
        val videoCover: String? = photo?.videoCover()
        val imageView: ImageView? = viewHolder.itemView.findViewById<View>(R.id.imageView) as? ImageView
        // The cover is shown first and stays over the video until the rendered callback below
        // hides it.
        imageView?.visibility = View.VISIBLE
        imageView?.loadImage(videoCover)
        // The ProgressBar is hidden as soon as loading starts, not only when it completes or
        // fails.
        exoVideoView.addAnalyticsListener(object : AnalyticsListener {
            @Deprecated("Deprecated in Java")
            override fun onLoadStarted(eventTime: AnalyticsListener.EventTime, loadEventInfo: LoadEventInfo, mediaLoadData: MediaLoadData) {
                loadingView(viewHolder)?.visibility = View.GONE
            }

            override fun onLoadError(eventTime: AnalyticsListener.EventTime, loadEventInfo: LoadEventInfo, mediaLoadData: MediaLoadData, error: IOException, wasCanceled: Boolean) {
                loadingView(viewHolder)?.visibility = View.GONE
            }

            override fun onLoadCompleted(eventTime: AnalyticsListener.EventTime, loadEventInfo: LoadEventInfo, mediaLoadData: MediaLoadData) {
                loadingView(viewHolder)?.visibility = View.GONE
            }
        })
        // 视频首帧渲染后隐藏封面
        exoVideoView.setVideoRenderedCallback(object : ExoVideoView.VideoRenderedListener {
            override fun onRendered(view: ExoVideoView) {
                imageView?.visibility = View.GONE
            }
        })
        val controlView: PlayerControlView? = viewHolder.itemView.findViewById<View>(R.id.playerControlView) as? PlayerControlView
        exoVideoView.addListener(object : ExoVideoView2.Listener {
            override fun onDrag(video: ExoVideoView2, percentage: Float) {
                // Controls are hidden during a drag and shown again on restore only when
                // helper.isPlayerControl() is true; otherwise both callbacks leave them as they
                // are.
                if (helper.isPlayerControl()) {
                    controlView?.visibility = View.GONE
                }
            }

            override fun onRestore(video: ExoVideoView2, percentage: Float) {
                if (helper.isPlayerControl()) {
                    controlView?.visibility = View.VISIBLE
                }
            }

            override fun onRelease(video: ExoVideoView2) { }
        })
        exoVideoView.prepare(url)
    }

    override fun load(subsamplingView: SubsamplingScaleImageView, data: Photo, viewHolder: RecyclerView.ViewHolder) {
        val photo = data as? ViewerPhoto
        photo?.url()?.let {
            // The blocking download runs on the io scheduler and results are handled on the main
            // thread. The error handlers are empty, so a failed download just leaves the page
            // without an image. The subscription is tied to the activity hosting the view when
            // that is an AppCompatActivity.
            downloadRequest(it)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { }
                .doFinally {
                    // doFinally runs after both completion and error, so the spinner is hidden
                    // either way.
                    loadingView(viewHolder)?.visibility = View.GONE
                }
                .doOnNext {
                    subsamplingView.setImage(ImageSource.uri(Uri.fromFile(it)))
                }
                .doOnError { }
                .subscribe({ }, { })
                .bindLifecycle(subsamplingView)
        }
    }

    private fun loadingView(viewHolder: RecyclerView.ViewHolder): ProgressBar? {
        // Returns null when the item layout has no loadingView or it is not a ProgressBar.
        return viewHolder.itemView.findViewById<View>(R.id.loadingView) as? ProgressBar
    }
}
