/*
 * Binds media-group rows: an avatar from groupImageUrl, the group name, and a follow control wired
 * through FollowHelper. The full bind sets all three. The payload overload first delegates to the
 * base class, then reruns updateFollow when payloads are present so the follow state can refresh
 * on its own.
 */
package com.welmenia.media.news.ui.adapter.layout

import com.welmenia.media.adapter.BaseBindingAdapter4
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.AppCommonItemMediaBinding
import com.welmenia.media.style.model.DataListModel
import com.welmenia.media.style.widget.followView.FollowHelper
import com.welmenia.media.style.widget.followView.FollowView

class MediaAdapter(private val position: Int) : BaseBindingAdapter4<DataListModel, AppCommonItemMediaBinding>() {
    override fun onBindViewHolder(binding: AppCommonItemMediaBinding, position: Int, item: DataListModel?) {
        binding.avatar.loadImage(
            item?.groupImageUrl,
            R.mipmap.pic_login_avatar_def,
            R.mipmap.pic_login_avatar_def
        )
        binding.tvNewsTitle.text = item?.groupName
        updateFollow(binding.tvFollow, item)
    }

    override fun onBindViewHolder(binding: AppCommonItemMediaBinding, position: Int, item: DataListModel?, payloads: List<Any?>) {
        super.onBindViewHolder(binding, position, item, payloads)
        if (payloads.isNotEmpty()) {
            updateFollow(binding.tvFollow, item)
        }
    }

    /**
     * Returns early for a null item, leaving the follow view as it was. Otherwise it builds a
     * FollowHelper from the item's groupIsFans and groupId, and the callback writes the new
     * isAttention value back to the item so a later rebind starts from the updated state.
     */
    private fun updateFollow(followView: FollowView, item: DataListModel?) {
        if (item == null) return
        FollowHelper(followView, item.groupIsFans)
            .withId(item.groupId)
            .build { isAttention ->
                item.groupIsFans = isAttention
            }
    }
}
