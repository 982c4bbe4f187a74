// Stand-in for iielse ImageViewer's ImageViewerDialogFragment: a full-screen dialog paging through the provider's
// items (photos zoom, tiled photos, videos that play while on screen) under an optional overlay; a tap or a drag
// away closes it.
package com.github.iielse.imageviewer

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.github.chrisbanes.photoview.PhotoView
import com.github.iielse.imageviewer.core.DataProvider
import com.github.iielse.imageviewer.core.ImageLoader
import com.github.iielse.imageviewer.core.ItemType
import com.github.iielse.imageviewer.core.OverlayCustomizer
import com.github.iielse.imageviewer.core.Photo
import com.github.iielse.imageviewer.core.Transformer
import com.github.iielse.imageviewer.core.ViewerCallback
import com.github.iielse.imageviewer.widgets.video.ExoVideoView
import com.github.iielse.imageviewer.widgets.video.ExoVideoView2

open class ImageViewerDialogFragment : DialogFragment() {

    open class Factory {
        open fun build(): ImageViewerDialogFragment = ImageViewerDialogFragment()
    }

    internal class Config(
        val imageLoader: ImageLoader, val dataProvider: DataProvider, val transformer: Transformer,
        val overlayCustomizer: OverlayCustomizer? = null, val viewerCallback: ViewerCallback? = null,
    )

    private var config: Config? = null
    private val items = mutableListOf<Photo>()
    private var pager: ViewPager2? = null
    private var hiddenOrigin: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        config = pending.also { pending = null }
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = super.onCreateDialog(savedInstanceState).apply {
        window?.setBackgroundDrawableResource(android.R.color.transparent)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = FrameLayout(inflater.context).apply { setBackgroundColor(Color.BLACK) }
        val config = config ?: return root.also { dismissAllowingStateLoss() }
        val pager = ViewPager2(inflater.context).also { pager = it }
        pager.adapter = Adapter(config)
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                playOnly(position)
                config.viewerCallback?.let { callback -> pager.post { holderAt(position)?.let { callback.onPageSelected(position, it) } } }
            }
        })
        root.addView(pager, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        config.overlayCustomizer?.provideView(root)?.let { root.addView(it) }
        items += config.dataProvider.loadInitial()
        // The origin view is only hidden while the viewer is open, whereas iielse ImageViewer also
        // animates the picture out of it and back into it on close.
        items.firstOrNull()?.let { first ->
            hiddenOrigin = config.transformer.getView(first.id())?.also { it.visibility = View.INVISIBLE }
            config.dataProvider.loadBefore(first.id()) { before ->
                if (before.isEmpty() || view == null) return@loadBefore
                val current = pager.currentItem
                items.addAll(0, before)
                pager.adapter?.notifyItemRangeInserted(0, before.size)
                pager.setCurrentItem(current + before.size, false)
            }
        }
        // Earlier and later items are each requested once, when the view is built. ImageViewer's
        // paged data source asks again each time the user reaches either end.
        items.lastOrNull()?.let { last ->
            config.dataProvider.loadAfter(last.id()) { after ->
                if (after.isEmpty() || view == null) return@loadAfter
                val start = items.size
                items += after
                pager.adapter?.notifyItemRangeInserted(start, after.size)
            }
        }
        return root
    }

    private fun holderAt(position: Int): RecyclerView.ViewHolder? =
        (pager?.getChildAt(0) as? RecyclerView)?.findViewHolderForAdapterPosition(position)

    /** Closes the viewer on the page of [holder], telling the callback first. */
    private fun close(holder: RecyclerView.ViewHolder, view: View) {
        config?.viewerCallback?.onRelease(holder, view)
        dismissAllowingStateLoss()
    }

    /** Plays the video on the page at [position] and pauses the others. */
    private fun playOnly(position: Int) {
        val list = pager?.getChildAt(0) as? RecyclerView ?: return
        for (i in 0 until list.childCount) {
            val holder = list.getChildViewHolder(list.getChildAt(i))
            val video = (holder.itemView as ViewGroup).getChildAt(0) as? ExoVideoView ?: continue
            if (holder.bindingAdapterPosition == position) video.resume() else video.pause()
        }
    }

    override fun onPause() {
        super.onPause()
        (pager?.getChildAt(0) as? RecyclerView)?.let { list ->
            for (i in 0 until list.childCount) ((list.getChildAt(i) as ViewGroup).getChildAt(0) as? ExoVideoView)?.pause()
        }
    }

    override fun onDestroyView() {
        hiddenOrigin?.visibility = View.VISIBLE
        hiddenOrigin = null
        pager = null
        super.onDestroyView()
    }

    private inner class Adapter(private val config: Config) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = items.size
        override fun getItemViewType(position: Int) = items[position].itemType()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val context = parent.context
            val frame = FrameLayout(context).apply {
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            }
            val holder = object : RecyclerView.ViewHolder(frame) {}
            val content: View = when (viewType) {
                ItemType.VIDEO -> ExoVideoView2(context).apply {
                    addListener(object : ExoVideoView2.Listener {
                        override fun onDrag(video: ExoVideoView2, percentage: Float) {
                            view?.setBackgroundColor(Color.argb((255 * (1 - percentage)).toInt(), 0, 0, 0))
                        }

                        override fun onRestore(video: ExoVideoView2, percentage: Float) {
                            view?.setBackgroundColor(Color.BLACK)
                        }

                        override fun onRelease(video: ExoVideoView2) {
                            close(holder, video)
                        }
                    })
                }
                ItemType.SUBSAMPLING -> SubsamplingScaleImageView(context)
                else -> PhotoView(context)
            }
            // Photos and tiled photos close only on a tap in this stub, whereas ImageViewer also
            // lets them be dragged away with the background fading.
            content.setOnClickListener { close(holder, it) }
            frame.addView(content, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            return holder
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val photo = items[position]
            when (val content = (holder.itemView as ViewGroup).getChildAt(0)) {
                is ExoVideoView2 -> config.imageLoader.load(content, photo, holder)
                is SubsamplingScaleImageView -> config.imageLoader.load(content, photo, holder)
                is PhotoView -> config.imageLoader.load(content, photo, holder)
            }
        }

        override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
            ((holder.itemView as ViewGroup).getChildAt(0) as? ExoVideoView)?.release()
        }
    }

    companion object {
        /** The builder's settings, handed to the next fragment created. */
        internal var pending: Config? = null
    }
}
