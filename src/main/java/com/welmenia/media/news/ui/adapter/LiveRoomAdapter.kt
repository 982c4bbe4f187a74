/*
 * Binds live-room feed rows of four kinds (text only, video, single image and image grid) from
 * InLiveDataModel items. The row kind is read from each item's itemViewType and routed to a
 * provider that inflates the shared NewsLiveRoomItemBinding layout. Every provider first shows
 * only its own media block, then calls showCommonView for the author, title, time and divider.
 * Tapping media opens ViewerHelper on the host activity. The video provider also reports through
 * the constructor callback when playback preview opens and is released.
 */
package com.welmenia.media.news.ui.adapter

import android.graphics.Typeface
import android.view.View
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.welmenia.media.adapter.BaseBindingMultiItemProvider
import com.welmenia.media.extensions.getActivity
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsLiveRoomItemBinding
import com.welmenia.media.news.model.InLiveDataModel
import com.welmenia.media.ninegridview.NineGridView
import com.welmenia.media.style.extensions.formatTime
import com.welmenia.media.style.ui.adapter.NineGridImageAdapter
import com.welmenia.media.style.widget.viewer.ViewerHelper

/**
 * onVideoStateChange receives true just before a video preview is shown and false when the viewer
 * releases it; the default does nothing.
 */
class LiveRoomAdapter(private val onVideoStateChange: (Boolean) -> Unit = {}) :
    BaseMultiItemAdapter<InLiveDataModel>() {

    init {
        //定义itemType的判断规则
        onItemViewType { position, list -> list[position].itemViewType }
        addItemType(1, TextProvider())
        addItemType(2, VideoProvider())
        addItemType(4, SingleImageProvider())
        addItemType(3, MultiImageProvider())
    }

    // Fills the header, title, time and divider that every row kind shares, so each provider calls
    // it after setting media visibility.
    private fun showCommonView(holder: NewsLiveRoomItemBinding, position: Int, item: InLiveDataModel?) {
        holder.tvName.text = item?.userName
        holder.tvName.setTypeface(holder.tvName.typeface, Typeface.BOLD)
        holder.tvNewsTitle.text = item?.text
        // Hides the title when the text is null or empty, so image-only or video-only posts leave
        // no blank line.
        holder.tvNewsTitle.isVisible = !item?.text.isNullOrEmpty()
        holder.ivHead.loadImage(
            item?.userHeaderImage,
            R.mipmap.pic_login_avatar_def, R.mipmap.pic_login_avatar_def
        )
        holder.tvTime.text = item?.releaseTime.formatTime(true)
        // Hides the divider on the last row: with itemCount 5, only position 4 gets GONE.
        holder.viewLine.visibility =
            if (this@LiveRoomAdapter.itemCount - 1 == position) View.GONE else View.VISIBLE
    }

    private inner class TextProvider : BaseBindingMultiItemProvider<InLiveDataModel, NewsLiveRoomItemBinding>() {
        override fun onBind(
            binding: NewsLiveRoomItemBinding,
            position: Int,
            item: InLiveDataModel?
        ) {
            // All providers use the same layout, so each one hides the two media blocks it does
            // not use.
            binding.flVideoImage.visibility = View.GONE
            binding.ivSingleImage.visibility = View.GONE
            binding.nineGridView.visibility = View.GONE
            showCommonView(binding, position, item)
        }
    }

    private inner class VideoProvider : BaseBindingMultiItemProvider<InLiveDataModel, NewsLiveRoomItemBinding>() {
        override fun onBind(
            binding: NewsLiveRoomItemBinding,
            position: Int,
            item: InLiveDataModel?
        ) {
            binding.flVideoImage.visibility = View.VISIBLE
            binding.ivSingleImage.visibility = View.GONE
            binding.nineGridView.visibility = View.GONE
            showCommonView(binding, position, item)

            // displayMode 2 gives a full-width 16:9 cover, and any other value gives a cover at
            // three quarters of that width with a 3:4 placeholder. At a screen width of 1080 px
            // and dp2px(67) equal to 201, the width is 879 px or 879 * 0.75 = 659 px.
            if (item?.displayMode == 2) {
                binding.ivVideoImage.updateLayoutParams {
                    width = ScreenUtils.getScreenWidth() - dp2px(67f).toInt()
                }
                binding.ivVideoImage.setRatioType(1)
                binding.ivVideoImage.loadImage(
                    item.shotImageUrl,
                    R.mipmap.pic_placeholder_16_9, R.mipmap.pic_placeholder_16_9
                )
            } else {
                binding.ivVideoImage.updateLayoutParams {
                    width = ((ScreenUtils.getScreenWidth() - dp2px(67f).toInt()) * 0.75).toInt()
                }
                binding.ivVideoImage.setRatioType(2)
                binding.ivVideoImage.loadImage(
                    item?.shotImageUrl,
                    R.mipmap.pic_placeholder_3_4, R.mipmap.pic_placeholder_3_4
                )
            }

            // The preview opens only when the context resolves to an activity. The callback is
            // sent true before the viewer shows, and false from onRelease. A missing videoUrl is
            // passed as an empty string.
            binding.flVideoImage.throttleClick {
                context.getActivity()?.let { act ->
                    onVideoStateChange(true)
                    // 视频预览
                    ViewerHelper.Builder()
                        .videos(item?.shotImageUrl, item?.videoUrl ?: "")
                        .onRelease { _, _ ->
                            onVideoStateChange(false)
                        }
                        .build().show(act, binding.flVideoImage)
                }
            }
        }
    }

    private inner class SingleImageProvider : BaseBindingMultiItemProvider<InLiveDataModel, NewsLiveRoomItemBinding>() {
        override fun onBind(
            binding: NewsLiveRoomItemBinding,
            position: Int,
            item: InLiveDataModel?
        ) {
            binding.flVideoImage.visibility = View.GONE
            binding.ivSingleImage.visibility = View.VISIBLE
            binding.nineGridView.visibility = View.GONE
            showCommonView(binding, position, item)

            // The branches are the reverse of the video row: here displayMode 1 gives the narrow
            // 3:4 image, and any other value, including a null item, gives full width. Only the
            // first picture is drawn, and getOrNull yields null for an empty list.
            if (item?.displayMode == 1) {
                binding.ivSingleImage.updateLayoutParams {
                    width = ((ScreenUtils.getScreenWidth() - dp2px(67f).toInt()) * 0.75).toInt()
                }
                binding.ivSingleImage.setRatioType(2)
                binding.ivSingleImage.loadImage(
                    item.pictures?.getOrNull(0),
                    R.mipmap.pic_placeholder_3_4, R.mipmap.pic_placeholder_3_4
                )
            } else {
                binding.ivSingleImage.updateLayoutParams {
                    width = ScreenUtils.getScreenWidth() - dp2px(67f).toInt()
                }
                binding.ivSingleImage.setRatioType(1)
                binding.ivSingleImage.loadImage(
                    item?.pictures?.getOrNull(0),
                    R.mipmap.pic_placeholder_16_9, R.mipmap.pic_placeholder_16_9
                )
            }

            // The preview receives the whole pictures list, not just the first image shown in the
            // row.
            binding.ivSingleImage.throttleClick {
                context.getActivity()?.let { act ->
                    // 图片预览
                    ViewerHelper.Builder()
                        .imageUrls2(item?.pictures ?: emptyList())
                        .build()
                        .show(act, binding.ivSingleImage)
                }
            }
        }
    }

    inner class MultiImageProvider : BaseBindingMultiItemProvider<InLiveDataModel, NewsLiveRoomItemBinding>() {
        override fun onBind(
            binding: NewsLiveRoomItemBinding,
            position: Int,
            item: InLiveDataModel?
        ) {
            binding.flVideoImage.visibility = View.GONE
            binding.ivSingleImage.visibility = View.GONE
            binding.nineGridView.visibility = View.VISIBLE
            showCommonView(binding, position, item)

            // A new grid adapter is built on every bind, so a recycled row shows only the current
            // item's pictures, or none if the list is null.
            binding.nineGridView.setAdapter(
                NineGridImageAdapter(binding.nineGridView.context, item?.pictures ?: emptyList()))
            // The listener captures this row's item so the preview uses the same pictures the grid
            // was bound with.
            binding.nineGridView.setOnImageClickListener(MyImageClickListener(item))
        }
    }

    private inner class MyImageClickListener(private val item: InLiveDataModel?) :
        NineGridView.OnImageClickListener {
        /**
         * Ignores urlList and rebuilds the list from item.pictures; index opens the viewer at the
         * tapped image.
         */
        override fun onImageClick(imageView: View, index: Int, urlList: List<String>) {
            imageView.context.getActivity()?.let {
                // 图片预览
                ViewerHelper.Builder()
                    .imageUrls2(item?.pictures ?: emptyList())
                    .build()
                    .show(it, index, imageView)
            }
        }
    }

}
