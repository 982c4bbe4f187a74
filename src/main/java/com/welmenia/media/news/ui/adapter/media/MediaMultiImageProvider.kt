/*
 * Binds a news record with up to three thumbnails into the AppCommonItem4Binding row layout. A
 * non-empty payload list rebinds only the media header and interaction strip through
 * MediaDetailListInteractTools, so a partial refresh leaves the title, images and footer
 * untouched. An empty list falls through to the full bind. The full bind runs in this order:
 * header and interaction strip, title, root background, the three images, duration badge, hot
 * marker and the time/read/top footer. The constructor flags decide whether the header is shown
 * and whether pinned records show their top badge.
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
import com.welmenia.media.style.databinding.AppCommonItem4Binding
import com.welmenia.media.style.extensions.baseItemDrawCardBg
import com.welmenia.media.style.extensions.formatTime
import com.welmenia.media.style.extensions.formatVideoTime
import com.welmenia.media.style.extensions.isViewVideoTime
import com.welmenia.media.style.extensions.mediaPersonalListItem
import com.welmenia.media.style.extensions.setReadIcon
import com.welmenia.media.style.extensions.viewHot
import com.welmenia.media.theme.SkinTheme

class MediaMultiImageProvider(
  override val itemViewType: Int, override val layoutId: Int,
  private val showMediaHeaderRoot: Boolean,
  private val needItemTop: Boolean = false
) : BaseItemProvider<Record>() {



  override fun convert(helper: BaseViewHolder, item: Record, payloads: List<Any>) {
    super.convert(helper, item, payloads)
    // A non-empty list comes from a notify call that passed a payload. Any payload value, whatever
    // its content, triggers the same header-and-interaction rebind.
    if (payloads.isNotEmpty()) {
      val binding = AppCommonItem4Binding.bind(helper.itemView)

      MediaDetailListInteractTools(context, item, getAdapter(), position(helper)).apply {
        bindMedia(
          mediaHeaderRoot = binding.mediaHeaderRoot,
          binding.mediaHeader,
          binding.mediaInteractRoot,
          binding.mediaInteract,
          contentType = item.contentType,
          position = position(helper), canLike = item.isCanLike, showMediaHeaderRoot = showMediaHeaderRoot
        )
      }
    } else {
      convert(helper, item)
    }
  }

  override fun convert(helper: BaseViewHolder, item: Record) {
    val binding = AppCommonItem4Binding.bind(helper.itemView)
    MediaDetailListInteractTools(context, item, getAdapter(), position(helper)).apply {
      bindMedia(
        mediaHeaderRoot = binding.mediaHeaderRoot,
        binding.mediaHeader,
        binding.mediaInteractRoot,
        binding.mediaInteract,
        contentType = item.contentType,
        position = position(helper), canLike = item.isCanLike, showMediaHeaderRoot = showMediaHeaderRoot
      )
    }

    binding.tvNewsTitle.text = item.title

    // With the header hidden, the row takes the personal-list styling. With the header shown, the
    // card background is drawn only when the stored UI style is 2, and the record's first/last
    // flags are passed along. Any other style leaves the root as it is.
    if (!showMediaHeaderRoot) {
      binding.root.mediaPersonalListItem(binding.componentDivider)
    } else if (MMKVTenantOwner.getUiStyle() == 2) {
      binding.root.baseItemDrawCardBg(item.firstItem, item.lastItem, binding.componentDivider)
    }

    // The three thumbnails come from indexes 0, 1 and 2.
    item.imageUrlList?.getOrNull(0)?.let {
      binding.ivNews1.loadImage(
        it,
        R.mipmap.pic_placeholder_4_3,
        R.mipmap.pic_placeholder_4_3
      )
    } ?: binding.ivNews1.setImageResource(R.mipmap.pic_placeholder_4_3)
    // An index that is missing resets that view to the placeholder.
    item.imageUrlList?.getOrNull(1)?.let {
      binding.ivNews2.loadImage(
        it,
        R.mipmap.pic_placeholder_4_3,
        R.mipmap.pic_placeholder_4_3
      )
    } ?: binding.ivNews2.setImageResource(R.mipmap.pic_placeholder_4_3)
    item.imageUrlList?.getOrNull(2)?.let {
      binding.ivNews3.loadImage(
        it,
        R.mipmap.pic_placeholder_4_3,
        R.mipmap.pic_placeholder_4_3
      )
    } ?: binding.ivNews3.setImageResource(R.mipmap.pic_placeholder_4_3)

    // The duration badge is shown only when isViewVideoTime accepts the length, but the text is
    // set either way, so a null videoLength writes null text.
    binding.reType.isVisible = item.videoLength.isViewVideoTime()
    binding.ivVideo.text = item.videoLength?.formatVideoTime()

    // 热门
    binding.hotRoot.viewHot(
      item.status,
      item.viewCount,
      false
    )

    binding.itemInclude.apply {
      tvTime.visibility = View.VISIBLE
      tvRead.visibility = View.VISIBLE
      // The top badge needs both a pinned record and needItemTop. That flag defaults to false, so
      // pinned records show no badge unless the provider was built with it enabled.
      tvTop.isVisible = item.isTop() && needItemTop
      tvTop.setTextColor(SkinTheme.colorPrimary())
      tvTime.text = item.publishTime.formatTime()
      tvRead.setReadIcon(item.viewCount)
    }
  }
}
