/*
 * Binds a user's own comment rows: a cover image, the comment text, time, title, a review status
 * label and a selection checkbox used in edit mode. Checkbox changes go out through block with the
 * row's position, which lets the owner track the selection, while the item's isEdit and isChecked
 * flags are read back on each bind. Rows whose content is offline show a notice instead of the
 * content block, and tapping them opens nothing.
 */
package com.welmenia.media.center.ui.adapter

import android.text.SpannableStringBuilder
import android.view.View

import androidx.core.view.isVisible
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.center.R
import com.welmenia.media.center.databinding.CenterMyCommentItemBinding
import com.welmenia.media.center.model.MyCommentDataModel
import com.welmenia.media.coroutines.onCheckedChange
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.extensions.toText
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.global.Configuration
import com.welmenia.media.style.common.startDetails
import com.welmenia.media.style.extensions.formatTime
import com.welmenia.media.style.extensions.tintCheckedDrawable
import com.welmenia.media.theme.SkinTheme

class MyCommentAdapter(val block: (Boolean, Int) -> Unit) : BaseQuickAdapter<MyCommentDataModel, BaseViewHolder>
        (R.layout.center_my_comment_item) {
    override fun convert(holder: BaseViewHolder, item: MyCommentDataModel) {
        val bind = CenterMyCommentItemBinding.bind(holder.itemView)
        bind.ivPic.loadImage(
            item.contentImage,
            R.mipmap.pic_placeholder_avatar,
            R.mipmap.pic_placeholder_avatar
        )
        // For aiCommentType 1 the text starts with an @mention of the configured bot nickname,
        // colored with the theme's primary color; every other value shows the plain content.
        bind.tvContent.text = when (item.aiCommentType) {
            1 -> {
                val title = Configuration.instance.mConfigs?.aiBotUser?.nickName
                SpanUtils().append("@${title} ").setForegroundColor(SkinTheme.colorPrimary())
                    .append(item.content).create()
            }

            else -> {
                SpannableStringBuilder(item.content)
            }
        }
        bind.tvTime.text = item.createTime.formatTime()
        bind.tvTitle.text = item.contentTitle
        //单选框
        bind.checkRem.background = tintCheckedDrawable(
            R.mipmap.icon_login_sel_16,
            R.mipmap.icon_login_unsel_16
        )
        // isEdit drives both the checkbox visibility and the row tap, which toggles the checkbox
        // instead of opening details.
        bind.checkRem.isVisible = item.isEdit
        // The checked state is restored from the model on each bind, so a recycled view shows this
        // item's selection rather than the previous one's.
        bind.checkRem.isChecked=item.isChecked
        // holder.layoutPosition is read when the change happens, not at bind time, so the reported
        // index follows the row if items above it are inserted or removed.
        bind.checkRem.onCheckedChange { _, isChecked ->
            block.invoke(isChecked, holder.layoutPosition)
        }
        //内容是否下线
        bind.tvOffLine.isVisible = !item.contentShowStatus
        bind.reContent.isVisible = item.contentShowStatus
        // Statuses 1, 2 and 3 each set their own text, color and visibility; any other value hides
        // the label, and each branch sets visibility explicitly because views are reused.
        when (item.status) {
            1 -> {
                bind.tvStatus.text = R.string.txt_comment_1.toText()
                bind.tvStatus.setTextColor(R.color.color_E07B0E.toColorInt())
                bind.tvStatus.visibility = View.VISIBLE
            }

            2 -> {
                bind.tvStatus.text = R.string.txt_comment_2.toText()
                bind.tvStatus.setTextColor(R.color.app_def_second_color.toColorInt())
                bind.tvStatus.visibility = View.VISIBLE
            }

            3 -> {
                //已驳回
                bind.tvStatus.text = R.string.str_apply_state_reject.toText()
                bind.tvStatus.setTextColor(R.color.color_E03131.toColorInt())
                bind.tvStatus.visibility = View.VISIBLE
            }

            else -> {
                bind.tvStatus.visibility = View.GONE
            }
        }
        //详情
        bind.liAll.throttleClick {
            // In edit mode a tap on the row selects it; offline content opens nothing.
            if (item.isEdit)
                bind.checkRem.toggle()
            else if (item.contentShowStatus)
                startDetails(
                    context,
                    item.jumpType,
                    item.jumpContentType,
                    item.jumpId
                )
        }
    }
}
