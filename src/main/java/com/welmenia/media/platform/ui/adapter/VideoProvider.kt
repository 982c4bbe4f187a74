/*
 * Shows a comment item whose attachment is a video, as the provider for item type 1 in a
 * multi-type adapter. `convert` fills the shared item fields and shows only the video player. It
 * ties the player to the lifecycle using the first attachment's id, sizes it to 16:9 once laid
 * out, and loads the cover and absolute video URL. Tapping the thumbnail or the player reaching
 * state 1 opens a full viewer. Closing that viewer on the same URL resumes the inline player.
 */
package com.welmenia.media.platform.ui.adapter

import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.setRadius
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.platform.R
import com.welmenia.media.style.databinding.AppCommonItem20Binding
import com.welmenia.media.style.extensions.previewVideo
import com.welmenia.media.style.model.Accessory
import com.welmenia.media.style.model.CommentList
import com.welmenia.media.style.widget.gsyvideo.GSYVideo
import com.welmenia.media.style.widget.gsyvideo.helper.ItemVideoLifecycleHelper
import com.welmenia.media.style.widget.viewer.ViewerHelper
import com.welmenia.media.utils.PathUtils

class VideoProvider(
    val activity: FragmentActivity,
    var records: List<CommentList>?,
    val contentId: String,
    private val publisherId: String,
    private val lifecycle: Lifecycle,
    private val adapter: ApplyCommentAdapter,
) : BaseItemProvider<CommentList>() {

    override val layoutId: Int = R.layout.app_common_item_20

    /**
     * The adapter sends items of this type to this provider, so the value must match the type the
     * adapter gives video items.
     */
    override val itemViewType: Int = 1

    override fun convert(helper: BaseViewHolder, item: CommentList) {
        // Binds to the recycled item view rather than inflating, so every view set below must be
        // set again on each bind.
        val binding = AppCommonItem20Binding.bind(helper.itemView)
        // Fills the fields this layout shares with other item kinds, passing on the records,
        // content id and publisher id.
        binding.bindView(item, records, contentId, publisherId, adapter)

        // The layout also holds image views, and recycled views keep old visibility, so all three
        // are set each time.
        binding.videoPlayer.isVisible = true
        binding.nineGridView.isVisible = false
        binding.ivOnePic.isVisible = false

        binding.videoPlayer.setRadius(4f.dp2px())

        // Only the first attachment is used. A null or empty list gives a null accessory.
        val accessory: Accessory? = item.questionReplyAnnexList?.firstOrNull()

        // The helper is keyed by the attachment id, which is null when there is no attachment.
        ItemVideoLifecycleHelper(accessory?.id, binding.videoPlayer).bindLifecycle(lifecycle)

        // The same id is given as the play tag in the builder below.
        binding.videoPlayer.playTag = accessory?.id
        // Posted so the player has been measured first. For example, a width of 1080 gives a
        // height of 1080 * 9 / 16 = 607 after integer division.
        binding.videoPlayer.post {
            val layoutParams = binding.videoPlayer.layoutParams
            layoutParams.width = binding.videoPlayer.width
            layoutParams.height = (layoutParams.width * 9) / 16
            binding.videoPlayer.layoutParams = layoutParams
        }
        GSYVideo.initEmptyVideoPlayerWithBuilder(
            context,
            accessory?.videoCoverImage,
            2
        ) {
            setPlayTag(accessory?.id)
            setUrl(PathUtils.absolutePath(accessory?.videoUrl))
        }.build(binding.videoPlayer)
        // Starts playback only if not already playing. The viewer is posted so the start call runs
        // before the viewer takes the screen.
        binding.videoPlayer.thumbImageViewLayout.throttleClick {
            if (!binding.videoPlayer.isPlaying) {
                binding.videoPlayer.startPlayLogic()
            }
            it.post {
                ViewerHelper.Builder()
                    .videos(accessory?.videoCoverImage, PathUtils.absolutePath(accessory?.videoUrl))
                    .onRelease { url, _ ->
                        if (PathUtils.absolutePath(accessory?.videoUrl) == url) {
                            // Resumes only when the closed viewer showed this item's video.
                            binding.videoPlayer.onVideoResume()
                        }
                    }
                    .build()
                    .show(activity, it)
            }
        }
        // Open the video viewer when the player reports state 1
        binding.videoPlayer.setGSYStateUiListener { state: Int ->
            when (state) {
                1 -> {
                    // Builds the same viewer as the thumbnail tap, but anchors it on the player
                    // view.
                    ViewerHelper.Builder()
                        .videos(accessory?.videoCoverImage, PathUtils.absolutePath(accessory?.videoUrl))
                        .onRelease { url, _ ->
                            if (PathUtils.absolutePath(accessory?.videoUrl) == url) {
                                binding.videoPlayer.onVideoResume()
                            }
                        }
                        .build()
                        .show(activity, binding.videoPlayer)
                }
            }
        }
        binding.videoPlayer.previewVideo(
            activity,
            accessory?.videoCoverImage,
            PathUtils.absolutePath(accessory?.videoUrl),
        )
    }
}
