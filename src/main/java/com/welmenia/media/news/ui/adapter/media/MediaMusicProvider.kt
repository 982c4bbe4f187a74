/*
 * Binds an audio or audio-video news record with a single cover image into the
 * AppCommonItem1Binding row layout. The provider's own itemViewType drives two things: the content
 * type passed to bindMedia through getContentType, and which badge and label icon the row shows. A
 * non-empty payload list rebinds only the media header and interaction strip through
 * MediaDetailListInteractTools. Otherwise the full bind sets the header, title, cover, background,
 * badge, hot marker and footer, in that order.
 */
package com.welmenia.media.news.ui.adapter.media

import android.view.View
import androidx.core.view.isVisible
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.extensions.position
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.news.model.MediaInfoPageModel.Record
import com.welmenia.media.news.ui.MediaDetailListInteractTools
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.AppCommonItem1Binding
import com.welmenia.media.style.extensions.baseItemDrawCardBg
import com.welmenia.media.style.extensions.formatTime
import com.welmenia.media.style.extensions.formatVideoTime
import com.welmenia.media.style.extensions.isViewVideoTime
import com.welmenia.media.style.extensions.mediaPersonalListItem
import com.welmenia.media.style.extensions.setReadIcon
import com.welmenia.media.style.extensions.viewHot
import com.welmenia.media.theme.SkinTheme

class MediaMusicProvider(
  override val itemViewType: Int, override val layoutId: Int,
  private val showMediaHeaderRoot: Boolean,
  private val needItemTop: Boolean = false,
) : BaseItemProvider<Record>() {


  override fun convert(helper: BaseViewHolder, item: Record, payloads: List<Any>) {
    super.convert(helper, item, payloads)
    if (payloads.isNotEmpty()) {
      val binding = AppCommonItem1Binding.bind(helper.itemView)
      MediaDetailListInteractTools(context, item, getAdapter(), position(helper)).apply {
        // 媒体通用类型上报 10-有视频封面视频类型 11-音频类型
        bindMedia(
          mediaHeaderRoot = binding.mediaHeaderRoot,
          binding.mediaHeader,
          binding.mediaInteractRoot,
          binding.mediaInteract,
          contentType = getContentType(),
          position = position(helper), canLike = item.isCanLike, showMediaHeaderRoot = showMediaHeaderRoot
        )

      }
    } else {
      convert(helper, item)
    }
  }

  override fun convert(helper: BaseViewHolder, item: Record) {
    val binding = AppCommonItem1Binding.bind(helper.itemView)
    MediaDetailListInteractTools(context, item, getAdapter(), position(helper)).apply {
      // 媒体通用类型上报 10-有视频封面视频类型 11-音频类型
      bindMedia(
        mediaHeaderRoot = binding.mediaHeaderRoot,
        binding.mediaHeader,
        binding.mediaInteractRoot,
        binding.mediaInteract,
        contentType = getContentType(),
        position = position(helper), canLike = item.isCanLike, showMediaHeaderRoot = showMediaHeaderRoot
      )
    }

    binding.tvNewsTitle.text = item.title

    // Only the first URL is used. When the list is null or empty, no load is issued and the cover
    // view keeps whatever image it already holds.
    item.imageUrlList?.firstOrNull()?.let {
      binding.ivNews.loadImage(
        it,
        R.mipmap.pic_placeholder_16_9,
        R.mipmap.pic_placeholder_16_9
      )
    }
    // This follows the same background rule as the multi-image row: personal-list styling when the
    // header is hidden, and the card background only for UI style 2.
    if (!showMediaHeaderRoot) {
      binding.root.mediaPersonalListItem(binding.componentDivider)
    } else if (MMKVTenantOwner.getUiStyle() == 2) {
      binding.root.baseItemDrawCardBg(item.firstItem, item.lastItem, binding.componentDivider)
    }
    // Type 10 shows the badge only when isViewVideoTime accepts the length, and then displays that
    // duration with the audio-play icon. Type 11 always shows the badge with the radio icon and
    // hides the duration. Any other type hides the badge. The branches set visibility explicitly
    // because recycled rows still carry the previous item's view state.
    when (itemViewType) {
      // 音频视频
      10 -> {
        binding.reType.isVisible = item.videoLength.isViewVideoTime()
        binding.ivVideo.isVisible = true
        binding.ivVideo.text = item.videoLength?.formatVideoTime()
        binding.ivLabel.setImageResource(R.mipmap.icon_audio_play_in_24)
      }
      // 音频
      11 -> {
        binding.reType.isVisible = true
        binding.ivVideo.isVisible = false
        binding.ivLabel.setImageResource(R.mipmap.icon_radio_play_rb_8)
      }

      else -> {
        binding.reType.isVisible = false
      }
    }

    // 热门
    binding.hotRoot.viewHot(
      item.status,
      item.viewCount,
      false
    )

    binding.itemInclude.apply {
      tvTime.visibility = View.VISIBLE
      tvRead.visibility = View.VISIBLE
      tvTop.isVisible = item.isTop() && needItemTop
      tvTop.setTextColor(SkinTheme.colorPrimary())
      tvTime.text = item.publishTime.formatTime()
      tvRead.setReadIcon(item.viewCount)
    }
  }

  /**
   * Maps the view type to the reported content type; for example, itemViewType 11 gives 33. Any
   * type other than 10 or 11 falls to 34, and the record's own contentType is not consulted.
   */
  private fun getContentType(): Int {
    return when (itemViewType) {
      10 -> 32
      11 -> 33
      else -> 34
    }
  }
}
