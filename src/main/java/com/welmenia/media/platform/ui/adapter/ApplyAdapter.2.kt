package com.welmenia.media.platform.ui.adapter

import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity

import com.blankj.utilcode.util.SpanUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.toColorDrawable
import com.welmenia.media.extensions.toDrawableNotNull
import com.welmenia.media.extensions.toText
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.global.Configuration
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.platform.R
import com.welmenia.media.platform.model.PlatformDetailModel
import com.welmenia.media.provider.platform.startPlatformLabel
import com.welmenia.media.style.databinding.PlatformApplyItemBinding
import com.welmenia.media.style.extensions.canSeeDetailOrOperate
import com.welmenia.media.style.extensions.handleStatusColor
import com.welmenia.media.style.extensions.myApplyCanThumbUp
import com.welmenia.media.style.extensions.spannableViewClicked
import com.welmenia.media.style.extensions.spannableViewColor
import com.welmenia.media.style.extensions.formatTime
import com.welmenia.media.style.model.EventLikeModel
import com.welmenia.media.style.utils.ApplyLikeHelper
import com.welmenia.media.theme.SkinTheme

/**
 * @param isMyApply 问政信息是否我发布的
 * @param isClickLabel 是否可点击专题
 */
fun PlatformApplyItemBinding.bindView(
    activity: FragmentActivity,
    isClickLabel: Boolean,
    isMyApply: Boolean,
    item: PlatformDetailModel,
    position: Int,
    action: (Int) -> Unit,
) {
    ivHead.loadImage(item.userHeaderImage, R.mipmap.pic_login_avatar_def, R.mipmap.pic_login_avatar_def)
    tvName.text = item.userName
    tvName.setTypeface(tvName.typeface, Typeface.BOLD)
    tvTime.text = item.createTime.formatTime()

    // Only UI style 2 restyles the row; other styles keep the layout's own margins, padding and
    // background.
    if (MMKVTenantOwner.getUiStyle() == 2) {
        val rootLayoutParams = root.layoutParams as ViewGroup.MarginLayoutParams
        val firstItem = item.firstItem
        val lastItem = item.lastItem

        rootLayoutParams.leftMargin = 8f.dp2px().toInt()
        rootLayoutParams.rightMargin = 8f.dp2px().toInt()
        // The negative horizontal padding pulls the content 6dp outward on each side, partly
        // offsetting the 8dp side margins set above.
        root.setPadding(-(6f.dp2px().toInt()), 4f.dp2px().toInt(), -(6f.dp2px().toInt()), 0)

        componentDivider.layoutParams.height = 0.5f.dp2px().toInt()
        componentDivider.background = R.color.lineColor.toColorDrawable()
        val dividerParam =
            componentDivider.layoutParams as ViewGroup.MarginLayoutParams
        dividerParam.topMargin = 12f.dp2px().toInt()
        dividerParam.leftMargin = 16f.dp2px().toInt()
        dividerParam.rightMargin = 16f.dp2px().toInt()
        componentDivider.layoutParams = dividerParam

        // A group is drawn as one card: the first row gets top corners, the last row gets bottom
        // corners and an 8dp gap below, and a row that is both gets all corners. The divider is
        // hidden on the last row so no line shows above the card's bottom edge.
        if (firstItem && lastItem) {
            componentDivider.visibility = View.INVISIBLE
            root.background =
                com.welmenia.media.style.R.drawable.bg_corner_card_all_selector.toDrawableNotNull()
            rootLayoutParams.bottomMargin = 8f.dp2px().toInt()

        } else  if (firstItem) {
            componentDivider.visibility = View.VISIBLE
            root.background =
                com.welmenia.media.style.R.drawable.bg_corner_card_top_selector.toDrawableNotNull()
            // Middle and first rows keep no bottom margin so consecutive rows touch and read as
            // one card.
            rootLayoutParams.bottomMargin = 0f.dp2px().toInt()

        } else if (lastItem) {
            componentDivider.visibility = View.INVISIBLE
            root.background =
                com.welmenia.media.style.R.drawable.bg_corner_card_bottom_selector.toDrawableNotNull()
            rootLayoutParams.bottomMargin = 8f.dp2px().toInt()

        } else {
            componentDivider.visibility = View.VISIBLE
            root.background =
                com.welmenia.media.style.R.drawable.bg_corner_card_all_white_selector.toDrawableNotNull()
            rootLayoutParams.bottomMargin = 0f.dp2px().toInt()
        }
    }

    val utils = SpanUtils()
    // 问政的专题可以点击跳转到对应的专题
    if (!item.label.isNullOrEmpty()) {
        utils.append("#" + item.label + "#")
        // setClickSpan styles the text appended just before it, so it must follow the label append
        // and come before the title append.
        utils.setClickSpan(
            SkinTheme.colorPrimary(),
            false
        ) {
            // The label stays styled as a link even when jumping is not allowed; the tap is then
            // ignored.
            if (isClickLabel && canSeeDetailOrOperate(item.showStatus, isMyApply)) {
                startPlatformLabel {
                    withString("jumpTitle", item.label)
                    withInt("jumpType", 1)
                    withString("labelId", item.labelId)
                }
            }
        }
    }
    if (!item.title.isNullOrEmpty()) {
        utils.append("【" + item.title + "】")
        utils.setBold()
    }
    // A null content becomes an empty string so the label and title still render on their own.
    utils.append(item.content ?: "")
    val contentSb = utils.create()

    tvContent.bind(item)
    tvContent.setContent(contentSb)
    spannableViewColor(tvContent)
    spannableViewClicked(tvContent)
    tvContent.setExpandString(R.string.all_content.toText())
    tvContent.setExpandOrContractClickListener(
        { type ->
            if (canSeeDetailOrOperate(item.showStatus, isMyApply)) {
                action(position)
            }
        },
        false
    )

    thumbs(activity, item, isMyApply)

    // Falls back to the IP attribution when no location text is given.
    tvLocation.text =
        if (item.location.isNullOrEmpty()) "IP ${item.attr}" else item.location
    tvStatus.isVisible = !item.handleStatus.isNullOrEmpty()

    tvStatus.handleStatusColor(
        Configuration.instance.isQuestionProcessNotice || !isMyApply,
        item.showStatus,
        item.groupName,
        true
    )
    liAll.isEnabled = canSeeDetailOrOperate(item.showStatus, isMyApply)
    // Items of my own hide the like area unless their status allows liking.
    llFollow.isGone = isMyApply && !item.showStatus.myApplyCanThumbUp()
}

fun PlatformApplyItemBinding.thumbs(
    activity: FragmentActivity,
    item: PlatformDetailModel,
    isMyApply: Boolean,
) {
    ApplyLikeHelper(
        activity,
        item.id,
        item.content,
        4,
        item.isLike,
        item.likeCount,
        llFollow,
        ivFollow,
        tvFollowNum,
        canSeeDetailOrOperate(item.showStatus, isMyApply),
        item.isCanLike,
    ).also {
        // Each successful like is broadcast on "like_done" so other screens showing the same item
        // can update their counts.
        it.build({
            LiveEventBus.get("like_done", EventLikeModel::class.java)
                .post(it)
        })
    }
}
