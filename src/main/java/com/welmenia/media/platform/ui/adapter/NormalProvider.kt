/*
 * Renders plain comment rows of view type 3 with the same layout as NinePicProvider. It binds the
 * common fields through bindView, then hides the nine-image grid, the video player and the
 * single-picture view, so that only text content remains.
 */
package com.welmenia.media.platform.ui.adapter

import androidx.core.view.isGone
import androidx.fragment.app.FragmentActivity
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.platform.R
import com.welmenia.media.style.databinding.AppCommonItem20Binding
import com.welmenia.media.style.model.CommentList

class NormalProvider(
    val activity: FragmentActivity,
    var records: List<CommentList>?,
    val contentId: String,
    private val publisherId: String,
    val commentAdapter: ApplyCommentAdapter
) : BaseItemProvider<CommentList>() {

    override val itemViewType = 3
    override val layoutId = R.layout.app_common_item_20


    override fun convert(helper: BaseViewHolder, item: CommentList) {
        with(AppCommonItem20Binding.bind(helper.itemView)) {

            bindView(item, records, contentId, publisherId, commentAdapter)

            // All three media views are hidden on each bind, so a recycled row never keeps media
            // from an earlier item.
            nineGridView.isGone = true
            videoPlayer.isGone = true
            ivOnePic.isGone = true
        }
    }

}
