/*
 * Renders each reply as a single text line of name, full-width colon and content, with the name
 * part coloured by whether the author is authorized. Replies of AI type 2 get a scaled AI label
 * image after the name. Type 1 replies get the bot nickname prefixed to the content in the skin's
 * primary colour.
 */
package com.welmenia.media.style.ui.adapter

import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.extensions.toDrawableNotNull
import com.welmenia.media.global.Configuration
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.AppCommonItemComment10Binding
import com.welmenia.media.style.model.CommentList
import com.welmenia.media.theme.SkinTheme

class ReplyAdapter : BaseQuickAdapter<CommentList, BaseViewHolder>(R.layout.app_common_item_comment_10) {

    override fun convert(holder: BaseViewHolder, item: CommentList) {
        // The row's existing view is bound afresh on every convert; no binding is kept in the
        // holder.
        with(AppCommonItemComment10Binding.bind(holder.itemView)) {
            cContent.text = buildReplyText(item)
        }
    }

    private fun buildReplyText(item: CommentList): CharSequence {
        // Only aiCommentType 2 marks an AI-written reply; null or any other value does not.
        val isAiComment = item.aiCommentType != null && item.aiCommentType == 2
        val result = SpannableStringBuilder()
        result.append(item.userName)
        val nameEnd = result.length
        // The space is a placeholder that the label image covers. Without it, the span at nameEnd
        // would replace the colon.
        if (isAiComment) {
            result.append(" ")
        }
        result.append(NAME_SEPARATOR)
        val contentStart = result.length
        result.append(buildContent(item))

        // The colour ends at contentStart, so the name, placeholder and colon share one colour
        // while the content keeps its own spans.
        result.setSpan(
            ForegroundColorSpan(nameColor(item)),
            0,
            contentStart,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        if (isAiComment) {
            result.setSpan(
                aiLabelSpan(),
                nameEnd,
                nameEnd + 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return result
    }

    private fun buildContent(item: CommentList): CharSequence {
        // Null and every type other than 1 return the raw content with no prefix.
        if (item.aiCommentType == null || item.aiCommentType != 1) {
            return item.content
        }
        return SpanUtils()
            .append(aiQuestionPrefix())
            .setForegroundColor(SkinTheme.colorPrimary())
            .append(item.content)
            .create()!!
    }

    private fun aiQuestionPrefix(): String {
        return "@${Configuration.instance.mConfigs?.aiBotUser?.nickName} "
    }

    private fun nameColor(item: CommentList): Int {
        return if (item.authorized) {
            R.color.color_E03131.toColorInt()
        } else {
            R.color.app_main_text_color_60.toColorInt()
        }
    }

    /**
     * setBounds is needed because ImageSpan draws the drawable at its bounds. Scaling to 90% turns
     * a 40×20 label into 36×18.
     */
    private fun aiLabelSpan(): ImageSpan {
        val drawable: Drawable = R.mipmap.label_ai.toDrawableNotNull()
        // shrink the label to 90% of its intrinsic size
        drawable.setBounds(
            0,
            0,
            (drawable.intrinsicWidth * 0.9).toInt(),
            (drawable.intrinsicHeight * 0.9).toInt()
        )
        return ImageSpan(
            drawable,
            ImageSpan.ALIGN_BASELINE
        )
    }


    private companion object {
        const val NAME_SEPARATOR = "："
    }
}
