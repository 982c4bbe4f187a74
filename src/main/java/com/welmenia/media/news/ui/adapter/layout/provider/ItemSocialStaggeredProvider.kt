/*
 * Binds one staggered social card from item.singleModel, covering the title, avatar, user name,
 * location, like count and a cover image. The image source, placeholder and ratioType all follow
 * platformItemType, and for types 1 and 5 they also follow platformThumbDisplayMode. Tapping a
 * card opens the details screen with this provider's column id and name. When singleModel is null,
 * neither convert nor onItemClick does anything.
 */
package com.welmenia.media.news.ui.adapter.layout.provider

import android.view.View

import androidx.core.view.isVisible

import com.welmenia.media.adapter.BaseComponentItemProvider
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.news.R
import com.welmenia.media.style.common.startDetails
import com.welmenia.media.style.databinding.AppCommonItemSocialStaggeredBinding
import com.welmenia.media.style.extensions.formatNumberCompat
import com.welmenia.media.style.model.ComponentStyleModel

class ItemSocialStaggeredProvider(
    private val columnId: String?,
    private val columnName: String?
) : BaseComponentItemProvider<ComponentStyleModel, AppCommonItemSocialStaggeredBinding>() {

    override fun convert(
        binding: AppCommonItemSocialStaggeredBinding,
        position: Int,
        item: ComponentStyleModel
    ) {
        item.singleModel?.let { data ->
            binding.tvContent.isVisible = !data.title.isNullOrEmpty();
            // The title view is hidden when the title is null or empty.
            binding.tvContent.text = data.title

            binding.ivHead.loadImage(
                data.userHeaderImage,
                R.mipmap.pic_login_avatar_def,
                R.mipmap.pic_login_avatar_def
            )
            binding.tvName.text = data.userName
            // The location row shows only when propValue.showLocation is set. Its text falls back
            // to "IP " plus attr when location is null or empty; for example, an empty location
            // with attr "A" shows "IP A".
            binding.llLocation.isVisible = item.propValue.showLocation
            binding.tvLocation.text =
                if (!data.location.isNullOrEmpty()) data.location else "IP ${data.attr}"
            // flTypeImage is visible only for type 1, which is also the only type that loads
            // shotImageUrl.
            binding.flTypeImage.isVisible = data.platformItemType == 1
            // The like count row shows only when propValue.showInteraction is set.
            binding.llCount.isVisible = item.propValue.showInteraction
            binding.tvCount.text = data.likesCount.formatNumberCompat()
            // ratioType is always set together with a matching placeholder: ratioType 3 goes with
            // the 4:3 placeholder and ratioType 2 with the 3:4 one. Type 2 is always 4:3 and type
            // 3 is always 3:4.
            when (data.platformItemType) {
                1 -> {
                    // Thumb mode 2 selects 4:3, and any other mode, including null, selects 3:4.
                    // Type 5 below uses the same rule but loads singleImageUrl.
                    val defaultImage = if (data.platformThumbDisplayMode == 2) {
                        binding.ivPic.ratioType = 3
                        R.mipmap.pic_placeholder_4_3
                    } else {
                        binding.ivPic.ratioType = 2
                        R.mipmap.pic_placeholder_3_4
                    }
                    binding.ivPic.loadImage(
                        data.shotImageUrl,
                        defaultImage,
                        defaultImage
                    )
                }

                2 -> {
                    binding.ivPic.loadImage(
                        data.singleImageUrl,
                        R.mipmap.pic_placeholder_4_3,
                        R.mipmap.pic_placeholder_4_3
                    )
                    binding.ivPic.ratioType = 3
                }

                3 -> {
                    binding.ivPic.loadImage(
                        data.singleImageUrl,
                        R.mipmap.pic_placeholder_3_4,
                        R.mipmap.pic_placeholder_3_4
                    )
                    binding.ivPic.ratioType = 2
                }

                5 -> {

                    val defaultImage = if (data.platformThumbDisplayMode == 2) {
                        binding.ivPic.ratioType = 3
                        R.mipmap.pic_placeholder_4_3
                    } else {
                        binding.ivPic.ratioType = 2
                        R.mipmap.pic_placeholder_3_4
                    }
                    binding.ivPic.loadImage(
                        data.singleImageUrl,
                        defaultImage,
                        defaultImage
                    )
                }

                else -> {
                    // Unlisted types, including null, load a local no-image drawable at ratioType
                    // 2 and ignore every image URL.
                    binding.ivPic.loadImage(R.mipmap.ic_social_no_image_placeholder)
                    binding.ivPic.ratioType = 2
                }
            }
        }
    }

    override fun onItemClick(itemView: View, position: Int, item: ComponentStyleModel) {
        item.singleModel?.let {
            // The two leading string arguments are fixed constants. The jump target, title and
            // batchCode come from singleModel, and the column values come from the constructor.
            startDetails(
                itemView.context,
                "2",
                "29",
                it.jumpId,
                jumpTitle = it.title,
                columnId = columnId,
                columnName = columnName,
                batchCode = it.batchCode
            )
        }
    }
}
