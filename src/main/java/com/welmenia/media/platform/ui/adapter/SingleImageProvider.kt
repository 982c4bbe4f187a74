/*
 * Renders a comment row with one picture: it binds the shared comment fields, hides the grid and
 * video views, sizes the picture to 16:9 once laid out, loads the first attachment's image, and
 * opens a viewer over all attachments on click.
 */
package com.welmenia.media.platform.ui.adapter

import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.extensions.layoutParamsCompat
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.platform.R
import com.welmenia.media.style.common.LazyInitializer
import com.welmenia.media.style.databinding.AppCommonItem20Binding
import com.welmenia.media.style.model.CommentList
import com.welmenia.media.style.widget.viewer.ViewerHelper

class SingleImageProvider(
        val activity: FragmentActivity,
        var records: List<CommentList>?,
        val contentId: String,
        private val publisherId: String,
        private val adapter: ApplyCommentAdapter
) : BaseItemProvider<CommentList>() {

    /**
     * The multi-provider adapter routes rows whose item type is 2 to this provider.
     */
    override val itemViewType = 2

    override val layoutId = R.layout.app_common_item_20

    override fun convert(helper: BaseViewHolder, item: CommentList) {
        val binding = AppCommonItem20Binding.bind(helper.itemView)
        binding.bindView(item, records, contentId, publisherId, adapter)

        binding.apply {
            // Rows are recycled, so every bind resets these visibilities.
            nineGridView.isVisible = false
            videoPlayer.isVisible = false
            ivOnePic.isVisible = true

            // Only the first attachment is shown; with a null or empty list the picture stays
            // visible with no image or click handler.
            item.questionReplyAnnexList?.getOrNull(0)?.let { it ->
                ivOnePic.layoutParamsCompat(LazyInitializer.viewSizeHorizontal)
                val defImage = R.mipmap.pic_placeholder_4_3
                // 按 16:9 调整图片高度
                ivOnePic.post {
                    ivOnePic.layoutParams.apply {
                        width = ivOnePic.width
                        height = width * 9 / 16
                        ivOnePic.layoutParams = this
                    }
                }

                ivOnePic.loadImage(it.imageUrl, defImage, defImage)
                ivOnePic.throttleClick {
                    // The viewer gets the whole attachment list, not just the shown image.
                    ViewerHelper.Builder()
                            .imageUrls(item.questionReplyAnnexList ?: emptyList())
                            .build()
                            .show(activity, ivOnePic)
                }
            }
        }
    }
}
