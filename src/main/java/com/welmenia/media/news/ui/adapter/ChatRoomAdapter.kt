/*
 * Binds chat room messages: the avatar with a default image, the name in bold, and the content.
 * Messages whose userId matches the logged-in user get a tinted rounded background, and all others
 * get the standard chat bubble drawable. A long press, with haptic feedback, opens a login-gated
 * popup. For other users' messages it offers a report item, which records a click statistic and
 * shows a success toast. The adapter also mixes in UpFetchModule, the adapter library's module for
 * fetching when the list reaches its top.
 */
package com.welmenia.media.news.ui.adapter

import android.graphics.Typeface
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.UpFetchModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.XPopup
import com.welmenia.media.coroutines.onLongClick
import com.welmenia.media.extensions.toDrawable
import com.welmenia.media.extensions.toText
import com.welmenia.media.extensions.toast
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.news.R
import com.welmenia.media.news.model.ChatRoomModel
import com.welmenia.media.style.databinding.ItemChatBinding
import com.welmenia.media.style.extensions.CornersRadius
import com.welmenia.media.style.extensions.drawableBackground
import com.welmenia.media.style.statistics.kjsc.KjscStatisticsManager
import com.welmenia.media.style.ui.popup.withLogin
import com.welmenia.media.utils.UserSaved

class ChatRoomAdapter : BaseQuickAdapter<ChatRoomModel, BaseViewHolder>(R.layout.item_chat),
    UpFetchModule {
    var roomTitle: String? = null

    override fun convert(holder: BaseViewHolder, item: ChatRoomModel) {
        val binding = ItemChatBinding.bind(holder.itemView)
        binding.ivHead.loadImage(item.userHeadUrl, R.mipmap.pic_login_avatar_def, R.mipmap.pic_login_avatar_def)

        binding.tvContent.text = item.content
        binding.tvName.text = item.userName
        // Passing the current typeface with BOLD keeps its family and only adds the bold style.
        binding.tvName.setTypeface(binding.tvName.typeface, Typeface.BOLD)
        // The login check keeps a message from counting as the user's own while nobody is logged
        // in, even if the ids would compare equal.
        if (UserSaved.isLogin() && item.userId == UserSaved.userId) {
            //吐司框
            binding.liBg.run {
                // Three corners get a radius of 8 and one gets 0.
                val radii = CornersRadius(8F, 8F, 0F, 8F)
                drawableBackground(alpha = 0.08F, cornersRadius = radii)
            }
        } else {
            //吐司框
            binding.liBg.background = toDrawable(com.welmenia.media.news.R.drawable.chat_item_bg)
        }

        // watchView records where the item was touched, so the attach list opens near the press
        // point.
        val builder = XPopup.Builder(context).watchView(binding.root)
        //长按item
        binding.root.onLongClick(isHaptic = true) {
            //防止长按事件
            XPopup.fixLongClick(binding.root)
            withLogin(context) {
                // The user's own messages get no menu, so they cannot report themselves.
                if (item.userId == UserSaved.userId) {
                    return@withLogin
                }
                builder.hasShadowBg(false)
                    .asAttachList(arrayOf(toText(R.string.news_str_chat_report)), null) { _, _ ->
                        KjscStatisticsManager.getInstance().trackClick("聊天室举报", item.id, null, item.content)
                        toast(toText(R.string.news_str_chat_report_success))
                    }.show()
            }
        }
    }


}
