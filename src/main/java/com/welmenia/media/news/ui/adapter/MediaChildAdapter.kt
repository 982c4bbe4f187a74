/*
 * Binds institution rows made of an avatar, a name, an optional remark and a follow button. A full
 * bind and a payload bind both route the follow button through updateFollow. Its callback writes
 * the new follow state back into item.isFans, so a later rebind shows the state the user last set.
 */
package com.welmenia.media.news.ui.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.news.R
import com.welmenia.media.news.model.MediaChildModel
import com.welmenia.media.style.databinding.AppCommonItem15Binding
import com.welmenia.media.style.widget.followView.FollowHelper
import com.welmenia.media.style.widget.followView.FollowView

class MediaChildAdapter : BaseQuickAdapter<MediaChildModel, BaseViewHolder>(R.layout.app_common_item_15) {
    override fun convert(holder: BaseViewHolder, item: MediaChildModel) {
        val binding = AppCommonItem15Binding.bind(holder.itemView)
        binding.avatar.loadImage( item.imageUrl, R.mipmap.pic_login_avatar_def, R.mipmap.pic_login_avatar_def)
        binding.name.text = item.institutionName
        binding.subTitle.text = item.remark
        // A remark that is null or empty hides the subtitle completely (GONE), so it takes no
        // space in the row.
        binding.subTitle.visibility = if (item.remark.isNullOrEmpty()) View.GONE else View.VISIBLE
        updateFollow(binding.tvFollow, item)
    }

    /**
     * Any non-empty payload rebinds only the follow button; the payload contents are never
     * inspected. An empty payload list falls through to the full bind.
     */
    override fun convert(holder: BaseViewHolder, item: MediaChildModel, payloads: List<Any>) {
        if (payloads.isNotEmpty()) {
            val binding = AppCommonItem15Binding.bind(holder.itemView)
            updateFollow(binding.tvFollow, item)
        } else {
            convert(holder, item)
        }
    }

    /**
     * The helper is seeded with the item's current isFans and id. Its action callback mutates the
     * model in place rather than notifying the adapter.
     */
    private fun updateFollow(followView: FollowView, item: MediaChildModel) {
        FollowHelper(followView, item.isFans)
            .withId(item.id)
            .build(action = {
                    item.isFans = it
                })
    }
}
