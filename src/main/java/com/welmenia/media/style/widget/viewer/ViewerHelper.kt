/*
 * Builds and opens a media viewer dialog for a list of photos or a single video, starting from a
 * chosen item. A Builder collects the settings and resolves every path through
 * PathUtils.absolutePath. build() then fixes those settings in a ViewerHelper, whose getters the
 * loader and layout customizer read back. show() registers the helper on the activity lifecycle,
 * wraps the selected item and the full list in a data provider, and hands the loader, provider and
 * transformer to ImageViewerBuilder. The nested data classes are the ViewerPhoto items the Builder
 * produces: item type 1 for images and 3 for video.
 */
package com.welmenia.media.style.widget.viewer

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.github.iielse.imageviewer.ImageViewerBuilder
import com.github.iielse.imageviewer.ImageViewerDialogFragment
import com.welmenia.media.model.ViewerPhoto
import com.welmenia.media.utils.PathUtils
import java.util.Objects

class ViewerHelper(builder: Builder) : DefaultLifecycleObserver {

    private val isPlayerControl: Boolean = builder.isPlayerControl//是否可控制播放暂停,默认不能暂停
    private val isFullScreen: Boolean = builder.isFullScreen
    private val imageUrls: List<ViewerPhoto> = builder.imageUrls
    private val videoPosition: Int = builder.videoPosition

    /**
     * Taken once at construction; show() checks the requested position against this value.
     */
    private val count: Int = imageUrls.size
    private val onRelease = builder.onRelease

    fun isPlayerControl(): Boolean = isPlayerControl

    fun isFullScreen(): Boolean = isFullScreen

    fun imageUrls(): List<ViewerPhoto> = imageUrls

    fun count(): Int = count

    fun onRelease(): ((String, Int) -> Unit)? = onRelease

    fun videoPosition(): Int = videoPosition

    fun show(context: FragmentActivity, view: View) {
        show(context, 0, view)
    }

    fun show(context: FragmentActivity, position: Int, view: View) {
        // The observer is added before the bounds check, so an out-of-range position still
        // registers the helper but opens nothing.
        context.lifecycle.addObserver(this)
        // Only the upper bound is checked. With three items, position 3 returns here, while
        // position 2 opens the last item.
        if (position >= count) {
            return
        }
        val photo = imageUrls[position]
        val dataProvider = DisposableDataProvider(photo, imageUrls)
        val imageLoader = ImageVideoLoader(this)  // 自定义 imageLoader
        val transformer = ImageViewTransformer(view)
        val builder = ImageViewerBuilder(context, imageLoader, dataProvider, transformer).apply {
            // LayoutCustomizer receives this helper so it can read the settings above while it
            // adjusts the builder.
            LayoutCustomizer(this@ViewerHelper).process(context, this)
            // In full screen mode, a factory makes the builder create FullScreenDialogFragment
            // instead of its default dialog.
            if (isFullScreen) {
                // 去除状态栏
                setViewerFactory(object : ImageViewerDialogFragment.Factory() {
                    override fun build(): ImageViewerDialogFragment = FullScreenDialogFragment()
                })
            }
        }
        builder.show()
    }

    class Builder(
        internal var isPlayerControl: Boolean = false,//是否可控制播放暂停
        internal var isFullScreen: Boolean = true,//是否允许全屏,默认全屏
        internal var imageUrls: List<ViewerPhoto> = emptyList(),
        internal var onRelease: ((String, Int) -> Unit)? = null,
        internal var videoPosition: Int = 0//默认视频列表位置
    ) {

        /**
         * Copies every setting from an existing helper, so a caller can change some of them and
         * build a new helper.
         */
        constructor(helper: ViewerHelper) : this() {
            isPlayerControl = helper.isPlayerControl
            isFullScreen = helper.isFullScreen
            imageUrls = helper.imageUrls
            onRelease = helper.onRelease
            videoPosition = helper.videoPosition
        }

        fun isPlayerControl(isPlayerControl: Boolean) = apply {
            this.isPlayerControl = isPlayerControl
        }

        fun isFullScreen(isFullScreen: Boolean) = apply {
            this.isFullScreen = isFullScreen
        }

        /**
         * Each photo keeps its own id as its key and becomes an image item. This method,
         * imageUrls2 and videos all replace the whole list, so the last one called wins.
         */
        fun imageUrls(imageUrls: List<ViewerPhoto>) = apply {
            this.imageUrls = imageUrls.map { rawPhoto ->
                val absolutePath = PathUtils.absolutePath(rawPhoto.url())
                DefaultKeyPhoto(absolutePath, rawPhoto.id())
            }
        }

        /**
         * Plain strings become image items whose position is their list index, which keeps ids
         * apart when a URL repeats.
         */
        fun imageUrls2(imageUrls: List<String>) = apply {
            this.imageUrls = imageUrls.mapIndexed { index, url ->
                val absolutePath = PathUtils.absolutePath(url)
                DefaultPhoto(absolutePath, 1, index)
            }
        }

        fun videoPosition(position: Int) = apply {
            this.videoPosition = position
        }

        /**
         * Replaces the list with one video item. A null or empty cover becomes a fixed literal
         * string rather than null.
         */
        fun videos(videoCoverUrl: String?, videoUrl: String) = apply {
            this.imageUrls = listOf(
                DefaultVideo(
                    PathUtils.absolutePath(videoUrl),
                    if (!videoCoverUrl.isNullOrEmpty()) PathUtils.absolutePath(videoCoverUrl) else "videoCoverUrl"
                )
            )
        }

        fun onRelease(action: (String, Int) -> Unit) = apply {
            this.onRelease = action
        }

        fun build(): ViewerHelper {
            return ViewerHelper(this)
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }

    data class DefaultPhoto(
        val imageUrl: String,
        val type: Int,
        val position: Int
    ) : ViewerPhoto {

        override fun url(): String {
            return imageUrl
        }

        /**
         * Hashing the URL and position together, for example "a.jpg/0" and "a.jpg/1", gives the
         * same URL at two indexes different ids; the Int hash is widened to Long.
         */
        override fun id(): Long {
            return Objects.hash("$imageUrl/$position").toLong()
        }

        override fun itemType(): Int {
            return type
        }

        override fun videoCover(): String? {
            return null
        }

    }

    data class DefaultKeyPhoto(
        val imageUrl: String,
        val uniqueKey: Long
    ) : ViewerPhoto {

        override fun url(): String {
            return imageUrl
        }

        override fun id(): Long {
            return uniqueKey
        }

        override fun itemType(): Int {
            return 1
        }

        override fun videoCover(): String? {
            return null
        }

    }

    data class DefaultVideo(
        val videoUrl: String,
        val videoCoverUrl: String?
    ) : ViewerPhoto {

        override fun url(): String {
            return videoUrl
        }

        override fun videoCover(): String? {
            return videoCoverUrl
        }

        override fun id(): Long {
            // The id depends only on the URL, so two videos with the same URL share an id.
            return Objects.hash(videoUrl).toLong()
        }

        override fun itemType(): Int {
            return 3
        }

    }

}
