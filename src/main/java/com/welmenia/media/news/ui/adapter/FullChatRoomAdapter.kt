/*
 * Renders live chat room messages as rows with a rounded, translucent background. Anchor messages
 * get red and all others get black. Each row's text is a span made of an optional user name prefix
 * followed by the content. A long press on a message from another user passes through withLogin
 * and then opens an attached list with a single report entry, whose selection only shows a success
 * toast.
 */
package com.welmenia.media.news.ui.adapter

import com.blankj.utilcode.util.SpanUtils
import com.lxj.xpopup.XPopup
import com.welmenia.media.adapter.BaseBindingAdapter4
import com.welmenia.media.coroutines.onLongClick
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.extensions.toText
import com.welmenia.media.extensions.toast
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsItemFullChatRoomBinding
import com.welmenia.media.news.model.PlayLiveChatRoomModel
import com.welmenia.media.style.extensions.CornersRadius
import com.welmenia.media.style.extensions.drawableBackground
import com.welmenia.media.style.ui.popup.withLogin
import com.welmenia.media.utils.UserSaved

internal class FullChatRoomAdapter :
    BaseBindingAdapter4<PlayLiveChatRoomModel, NewsItemFullChatRoomBinding>() {

    override fun onBindViewHolder(
        binding: NewsItemFullChatRoomBinding,
        position: Int,
        item: PlayLiveChatRoomModel?
    ) {
        // Both branches set the background, so a recycled row from an anchor message does not stay
        // red. The second argument differs, 0.36 against 0.26.
        if (item?.isAnchor == true) {
            binding.root.drawableBackground(
                R.color.color_FFF23030.toColorInt(),
                0.36f,
                CornersRadius(8f)
            )
        } else {
            binding.root.drawableBackground(
                R.color.black.toColorInt(),
                0.26f,
                CornersRadius(8f)
            )
        }
        // With no name, only the content is shown in white. Otherwise the name and a full-width
        // colon use color_white_80, and the content uses white. For example, name "Ann" and
        // content "hi" give "Ann：hi".
        if (item?.userName.isNullOrEmpty()) {
            binding.tvContent.text = SpanUtils().append(item?.content.orEmpty())
                .setForegroundColor(R.color.white.toColorInt())
                .create()
        } else {
            binding.tvContent.text = SpanUtils().append("${item?.userName.orEmpty()}：")
                .setForegroundColor(R.color.color_white_80.toColorInt())
                .append(item?.content.orEmpty())
                .setForegroundColor(R.color.white.toColorInt())
                .create()
        }
        // A new builder is made on each bind and captured by the long-click lambda. watchView on
        // the root lets XPopup place the attach list at the pressed point.
        val builder = XPopup.Builder(context)
            .watchView(binding.root)
        binding.root.onLongClick(returnValue = true) {
            XPopup.fixLongClick(binding.root)
            // A null item or an empty userId skips the menu, and so does a message whose userId
            // equals the saved user's id.
            if (!item?.userId.isNullOrEmpty()) {
                context.withLogin {
                    if (item?.userId != UserSaved.userId) {
                        builder
                            .hasShadowBg(false) // 去掉半透明背景
                            .isLightStatusBar(false)
                            .asAttachList(arrayOf(R.string.news_str_chat_report
                                .toText()),
                                null
                            ) { _, _ ->
                                R.string.news_str_chat_report_success
                                    .toText()
                                    .toast()
                            }
                            .show()
                    }
                }
            }
        }
    }

}
