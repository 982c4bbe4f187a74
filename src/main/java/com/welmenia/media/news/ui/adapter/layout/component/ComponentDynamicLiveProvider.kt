/*
 * Binds a full-span component that plays one entry of the model's data list in an embedded player
 * and lists every entry in a horizontal strip. convert picks the entry at dynamicLivePlayPos,
 * defaulting to 0, fills the title and hot info, and sizes the layout by uiStyle. Tapping a
 * different strip entry stores its index on the model, releases the old entry's player, prepares
 * and starts the new one, and refreshes both strip cells. prepareLive tags the player by the
 * entry's jumpId and gets its URL and looping flag from getVideoUrlAndLooping, which chooses by
 * liveStatus. Because the index is kept on the model, a later rebind plays the same entry.
 */
package com.welmenia.media.news.ui.adapter.layout.component

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ScreenUtils
import com.welmenia.media.adapter.BaseComponentItemProvider
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.runOnUIThread
import com.welmenia.media.extensions.setRadius
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toDrawableNotNull
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.news.databinding.NewsItemDynamicLiveBinding
import com.welmenia.media.news.ui.intro
import com.welmenia.media.news.ui.adapter.layout.DynamicLiveAdapter
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.style.R
import com.welmenia.media.style.extensions.viewHot
import com.welmenia.media.style.model.ComponentStyleModel
import com.welmenia.media.style.model.DataListModel
import com.welmenia.media.style.widget.gsyvideo.GSYVideo
import com.welmenia.media.style.widget.gsyvideo.helper.DynamicLiveLifecycleHelper
import com.welmenia.media.style.widget.gsyvideo.manager.CustomVideoManager
import com.welmenia.media.style.widget.gsyvideo.player.LiveItemPlayer
import com.welmenia.media.utils.PathUtils

class ComponentDynamicLiveProvider(
    private val fragment: Fragment?,
    private val columnId: String?,
    private val columnName: String?,
) :
    BaseComponentItemProvider<ComponentStyleModel, NewsItemDynamicLiveBinding>() {
    override fun isFullSpanItem(): Boolean = true

    override fun convert(
        binding: NewsItemDynamicLiveBinding,
        position: Int,
        item: ComponentStyleModel
    ) {
        // A var because the strip click listener reassigns it and the enter-room click reads it
        // later. A null list or an out-of-range index gives null, which leaves the title and hot
        // info empty.
        var playingItem: DataListModel? = item.propValue.dataList?.getOrNull(
            item.propValue.dynamicLivePlayPos ?: 0
        )
        binding.tvTitle.text = playingItem?.title

        binding.hotRoot.viewHot(playingItem?.liveStatus, playingItem?.pageViewsCount)

        // Style 2 uses a card with margins, a rounded background and a hidden divider. The 16:9
        // player height comes from screen width minus 36dp; on a 1080px screen at density 3 that
        // is (1080 - 108) / 16 * 9 = 546.75, truncated to 546.
        if (MMKVTenantOwner.uiStyle == 2) {
            binding.root.layoutParams = (binding.root.layoutParams as ViewGroup.MarginLayoutParams).apply {
                setMargins(8f.dp2px().toInt(), 0f.dp2px().toInt(), 8f.dp2px().toInt(), 8f.dp2px().toInt())
            }
            binding.root.setPadding(10f.dp2px().toInt(), 0, 0, 0)
            binding.root.background = R.drawable.bg_corner_card_all.toDrawableNotNull()

            binding.clPlayerRoot.setPadding(0, 12f.dp2px().toInt(), 10f.dp2px().toInt(), 0)
            binding.videoPlayer.layoutParams = binding.videoPlayer.layoutParams.apply {
                height = ((ScreenUtils.getScreenWidth() - 36f.dp2px()) / 16 * 9).toInt()
            }
            binding.componentDivider.visibility = View.INVISIBLE
        } else {
            // Other styles keep the divider and use 16dp side padding, so the player height is
            // based on screen width minus 32dp instead.
            binding.componentDivider.visibility = View.VISIBLE
            binding.root.setPadding(16f.dp2px().toInt(), 8f.dp2px().toInt(), 16f.dp2px().toInt(), 0)
            binding.videoPlayer.layoutParams = binding.videoPlayer.layoutParams.apply {
                height = ((ScreenUtils.getScreenWidth() - 32f.dp2px()) / 16 * 9).toInt()
            }
        }




        binding.rec.let {
            it.layoutManager = LinearLayoutManager(it.context, LinearLayoutManager.HORIZONTAL, false)
            // A recycled view still has the decoration from its earlier bind, and one is added
            // below, so removing it stops the offsets from stacking.
            if (it.itemDecorationCount > 0) {
                it.removeItemDecorationAt(0)
            }
            val adapter = DynamicLiveAdapter()
            it.adapter = adapter
            adapter.submitList(item.propValue.dataList)
            it.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    // Spacing between the horizontal live entries
                    if (parent.getChildAdapterPosition(view) != 0) {
                        // Every entry except the first gets an 8dp left gap.
                        outRect.left = 8f.dp2px().toInt()
                    }
                }
            })
            // Tapping the entry that is already playing does nothing. If no index was ever stored,
            // oldPos is null and cell 0 is refreshed, which matches the default entry.
            adapter.setOnItemClickListener { _, _, i ->
                val oldPos = item.propValue.dynamicLivePlayPos
                if (i != oldPos) {
                    item.propValue.dynamicLivePlayPos = i
                    // Builds the tag from the old entry's jumpId, the same tag prepareLive gave
                    // it, so this must run before playingItem is reassigned.
                    CustomVideoManager.releaseAllVideos("key_dynamic_live" + "${playingItem?.jumpId}")
                    playingItem = item.propValue.dataList?.getOrNull(i)
                    binding.tvTitle.text = playingItem?.title
                    binding.hotRoot.viewHot(playingItem?.liveStatus, playingItem?.pageViewsCount)
                    prepareLive(binding.videoPlayer, playingItem)
                    binding.videoPlayer.startPlayLogic()

                    adapter.currentPosition = i
                    // After a 50 ms delay, rebinds the old and new cells so both reflect the new
                    // currentPosition.
                    runOnUIThread(50) {
                        adapter.notifyItemChanged(oldPos ?: 0)
                        adapter.notifyItemChanged(i)
                    }
                }
            }
        }

        binding.videoPlayer.setRadius(4f.dp2px())
        // Only prepares the first bind's entry and does not start it. Playback is then tied to the
        // fragment's lifecycle, and the fragment may be null.
        prepareLive(binding.videoPlayer, playingItem)
        DynamicLiveLifecycleHelper(binding.videoPlayer).bindLifecycle(fragment)
        binding.tvEnterLiveHouse.throttleClick {
            // Reads playingItem when clicked, so after a switch it opens the newly selected entry.
            playingItem?.intro(binding.root.context, columnId, columnName)
        }
    }

    /**
     * Builds the player for one entry. A null model or jumpId still yields a tag such as
     * "key_dynamic_livenull", and a new centre-cropped cover view uses the same placeholder for
     * loading and for error.
     */
    private fun prepareLive(player: LiveItemPlayer, model: DataListModel?) {
        val tag = "key_dynamic_live" + "${model?.jumpId}"
        player.setPlayTag(tag)
        val coverView = ImageView(context).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
        }
        coverView.loadImage(
            model?.bigImageUrl,
            R.mipmap.pic_placeholder_16_9,
            R.mipmap.pic_placeholder_16_9
        )
        GSYVideo.initM3U8VideoPlayerWithBuilder {
            setPlayTag(tag)
            setThumbImageView(coverView)
            getVideoUrlAndLooping(model) { url, isLooping ->
                setUrl(url)
                setLooping(isLooping)
            }
            setVideoTitle(model?.title)
        }.build(player)
    }

    /**
     * Chooses by liveStatus. For "3", the playback URL loops, or the raw stream plays when that
     * URL is empty. For "2", the secret stream URL plays. For "1", the subscribe video loops, or
     * the secret stream plays. Any other status, or a null model, gets the raw stream without
     * looping.
     */
    private fun getVideoUrlAndLooping(
        model: DataListModel?,
        block: (
            url: String?,
            isLooping: Boolean
        ) -> Unit
    ) {
        when (model?.liveStatus) {
            "3" -> {
                if (model.playbackVideoUrl.isNullOrEmpty()) {
                    block(model.liveStream, false)
                } else {
                    block(PathUtils.absolutePath(model.playbackVideoUrl), true)
                }
            }

            "2" -> {
                block(PathUtils.getSecretLiveUrl(model.liveStream), false)
            }

            "1" -> {
                if (model.subscribeVideoUrl.isNullOrEmpty()) {
                    block(PathUtils.getSecretLiveUrl(model.liveStream), false)
                } else {
                    block(PathUtils.absolutePath(model.subscribeVideoUrl), true)
                }
            }

            else -> block(model?.liveStream, false)
        }
    }
}
