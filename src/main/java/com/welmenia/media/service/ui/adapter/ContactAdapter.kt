/*
 * Binds one contact row, which is either a header showing only the name or a contact entry with
 * avatar, name and phone. The avatar slot shows the loaded cover image when coverUrl is non-empty,
 * and otherwise the first character of the name in tvName.
 */
package com.welmenia.media.service.ui.adapter

import androidx.core.view.isVisible
import com.welmenia.media.adapter.BaseBindingAdapter4
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.service.R
import com.welmenia.media.service.databinding.ServiceItemContactRightBinding
import com.welmenia.media.service.model.ContactItemModel

class ContactAdapter : BaseBindingAdapter4<ContactItemModel, ServiceItemContactRightBinding>() {

    override fun onBindViewHolder(
        binding: ServiceItemContactRightBinding,
        position: Int,
        item: ContactItemModel?
    ) {

        // A null item makes coverUrl null, so it falls through to the initial-letter branch.
        if (!item?.coverUrl.isNullOrEmpty()) {
            binding.ivPic.loadImage(
                item?.coverUrl,
                R.mipmap.pic_login_avatar_def,
                R.mipmap.pic_login_avatar_def
            )
            binding.ivPic.isVisible = true
            binding.tvName.isVisible = false
        } else {
            // No avatar: show the first character of the name instead
            binding.ivPic.isVisible = false
            binding.tvName.isVisible = true
            if (!item?.name.isNullOrEmpty()) {
                // For the name "Anna" this shows "A"; an empty or null name leaves tvName's text
                // unchanged.
                binding.tvName.text = item?.name?.substring(0, 1)
            }
        }

        binding.tvTitle.text = item?.name

        binding.tvPhone.text = item?.phone

        // Header and contact layouts are exclusive: isHead true shows tvHead and hides reContact,
        // while false or null does the reverse.
        binding.tvHead.isVisible = item?.isHead == true

        binding.reContact.isVisible = item?.isHead != true

        binding.tvHead.text = item?.name
    }

}
