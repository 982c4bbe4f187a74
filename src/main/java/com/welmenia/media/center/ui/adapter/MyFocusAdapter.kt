/*
 * Binds followed-institution rows with a name, an avatar and a follow button, and opens the
 * institution's details when the header is tapped. A bind with a payload refreshes only the follow
 * button, so a follow state change does not reload the avatar or rebind the other views.
 */
package com.welmenia.media.center.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.center.R
import com.welmenia.media.center.databinding.CenterMyFocusItemBinding
import com.welmenia.media.center.model.MyFocusItemModel
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.style.common.startDetails
import com.welmenia.media.style.widget.followView.FollowHelper
import com.welmenia.media.style.widget.followView.FollowView

class MyFocusAdapter() : BaseQuickAdapter<MyFocusItemModel, BaseViewHolder>
    (R.layout.center_my_focus_item) {

    override fun convert(holder: BaseViewHolder, item: MyFocusItemModel) {
        val bind = CenterMyFocusItemBinding.bind(holder.itemView)
        bind.tvName.text = item.institutionName
        bind.ivHead.loadImage(
            item.imageUrl,
            R.mipmap.pic_login_avatar_def,
            R.mipmap.pic_login_avatar_def
        )
        updateFollow(bind.tvFocus, item)
        bind.rlHeader.throttleClick {
            // The jump type and content type are fixed literals here, and the institution name is
            // passed as the page title.
            startDetails(
                context, "2", "24",
                item.id, jumpTitle = item.institutionName
            )
        }
    }

    /**
     * A non-empty payload of any content triggers only the follow refresh; an empty list falls
     * back to the full convert.
     */
    override fun convert(holder: BaseViewHolder, item: MyFocusItemModel, payloads: List<Any>) {
        if (payloads.isNotEmpty()) {
            val bind = CenterMyFocusItemBinding.bind(holder.itemView)
            updateFollow(bind.tvFocus, item)
        } else {
            convert(holder, item)
        }
    }
    /**
     * A new FollowHelper is built on each bind from isFans and the item id, with an empty
     * completion callback.
     */
    private fun updateFollow(focusView: FollowView, item: MyFocusItemModel) {
        FollowHelper(focusView, item.isFans)
            .withId(item.id)
            .build { }
    }
}
