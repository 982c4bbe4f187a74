/*
 * Renders comment rows of view type 4 in a multi-type comment list, using the same row layout as
 * NormalProvider. bindView fills the common comment fields from the shared records, content id,
 * publisher id and comment adapter. Then only the nine-image grid is left visible. The grid gets a
 * new NineGridImageAdapter, built from the item's accessory URLs, on every bind, and previewModel
 * wires image preview to the item's reply annex list.
 */
package com.welmenia.media.platform.ui.adapter

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.platform.R
import com.welmenia.media.style.databinding.AppCommonItem20Binding
import com.welmenia.media.style.extensions.previewModel
import com.welmenia.media.style.model.CommentList
import com.welmenia.media.style.ui.adapter.NineGridImageAdapter

class NinePicProvider(
        val activity: FragmentActivity,
        var records: List<CommentList>?,
        val contentId: String,
        private val publisherId: String,
        val commentAdapter: ApplyCommentAdapter,
) : BaseItemProvider<CommentList>() {

    override val itemViewType = 4
    override val layoutId = R.layout.app_common_item_20

    override fun convert(helper: BaseViewHolder, item: CommentList) {
        with(AppCommonItem20Binding.bind(helper.itemView)) {
            bindView(item, records, contentId, publisherId, commentAdapter)

            // These visibilities are set on every bind, so the shared layout shows only the grid,
            // whatever state it had before.
            nineGridView.isVisible = true
            videoPlayer.isGone = true
            ivOnePic.isGone = true

            nineGridView.setAdapter(NineGridImageAdapter(context, item.getAccessoryUrls()))
            nineGridView.previewModel(activity, item.questionReplyAnnexList)

        }
    }

}
