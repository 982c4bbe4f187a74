package com.welmenia.media.platform.ui.adapter

import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.SpanUtils
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.takeCompat
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toColorDrawable
import com.welmenia.media.extensions.toDrawableNotNull
import com.welmenia.media.extensions.toText
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.platform.R
import com.welmenia.media.platform.model.PlatformDetailModel
import com.welmenia.media.provider.platform.startPlatformLabel
import com.welmenia.media.style.databinding.PlatformReportItemBinding
import com.welmenia.media.style.extensions.canSeeDetailOrOperate
import com.welmenia.media.style.extensions.formatTime
import com.welmenia.media.style.extensions.handleStatusColor
import com.welmenia.media.style.extensions.showTags
import com.welmenia.media.style.extensions.spannableViewClicked
import com.welmenia.media.style.extensions.spannableViewColor
import com.welmenia.media.style.share.ShareModel
import com.welmenia.media.style.share.shareContent
import com.welmenia.media.style.ui.adapter.ReplyAdapter
import com.welmenia.media.style.widget.superLike.LikeHelper
import com.welmenia.media.style.widget.superLike.LikeUpdateHelper
import com.welmenia.media.theme.SkinTheme
import com.welmenia.media.style.R as StyleR

/**
 * Binds one report card. It is called again for recycled views, so each branch below sets every
 * margin, visibility and background it touches. Otherwise a reused row would keep values from its
 * previous item.
 */
fun PlatformReportItemBinding.bindCommon(
    activity: FragmentActivity,
    isClickLabel: Boolean,
    isMyReport: Boolean,
    action: (Int) -> Unit,
    item: PlatformDetailModel,
    position: Int
) {
    ivHead.loadImage(
        item.userHeaderImage,
        R.mipmap.pic_login_avatar_def,
        R.mipmap.pic_login_avatar_def
    )
    tvName.text = item.userName
    tvName.setTypeface(tvName.typeface, Typeface.BOLD)
    tvTime.text = item.createTime.formatTime()

    // 检测老版主题，给卡片以间距及选择性背景
    if (MMKVTenantOwner.uiStyle == 2) {
        val mRoot = root
        val lp = mRoot.layoutParams as ViewGroup.MarginLayoutParams
        val isFirst = item.firstItem
        val isLast = item.lastItem

        lp.leftMargin = 8f.dp2px().toInt()
        lp.rightMargin = 8f.dp2px().toInt()
        // Negative horizontal padding pulls the content back out past the 8dp side margins, so
        // only the card background is inset.
        mRoot.setPadding(-6f.dp2px().toInt(), 4f.dp2px().toInt(), -6f.dp2px().toInt(), 0)

        componentDivider.layoutParams.height = 0.5f.dp2px().toInt()
        componentDivider.background = R.color.lineColor.toColorDrawable()

        val lp2 = componentDivider.layoutParams as ViewGroup.MarginLayoutParams
        // Without comments the gap above the divider is 8dp instead of 12dp; "my report" rows
        // always use 12dp.
        lp2.topMargin = when {
            isMyReport -> 12f.dp2px()
            else -> {
                if (item.commentList.isNullOrEmpty())
                    8f.dp2px()
                else
                    12f.dp2px()
            }
        }.toInt()
        lp2.leftMargin = 16f.dp2px().toInt()
        lp2.rightMargin = 16f.dp2px().toInt()
        componentDivider.layoutParams = lp2

        // firstItem and lastItem pick the corner shape so that consecutive rows read as one
        // rounded card. The divider is hidden on the last row because nothing follows it inside
        // the card.
        when {
            isFirst && isLast -> {    //top card and bottom card
                componentDivider.visibility = View.INVISIBLE  //hide line
                mRoot.background =
                    StyleR.drawable.bg_corner_card_all_selector.toDrawableNotNull()
                lp.bottomMargin = 8f.dp2px().toInt()
            }
            isFirst -> {    //top card
                componentDivider.visibility = View.VISIBLE
                mRoot.background =
                    StyleR.drawable.bg_corner_card_top_selector.toDrawableNotNull()
                lp.bottomMargin = 0f.dp2px().toInt()
            }
            isLast -> { //bottom card
                componentDivider.visibility = View.INVISIBLE    //hide line
                mRoot.background =
                    StyleR.drawable.bg_corner_card_bottom_selector.toDrawableNotNull()
                lp.bottomMargin = 8f.dp2px().toInt()
            }
            else -> { //center card
                componentDivider.visibility = View.VISIBLE
                mRoot.background =
                    StyleR.drawable.bg_corner_card_all_white_selector.toDrawableNotNull()
                lp.bottomMargin = 0f.dp2px().toInt()
            }
        }
    }

    // 设置话题
    val builder = SpanUtils().apply {
        if (!item.label.isNullOrEmpty()) {
            append("#${item.label}#")
            // The click is attached to the "#label#" text only. The label is appended before the
            // content so that the span ends where the content begins.
            setClickSpan(SkinTheme.colorPrimary(), false) {
                //点击话题跳转话题列表
                if (isClickLabel && canSeeDetailOrOperate(item.showStatus, isMyReport)) {
                    // The jump type is 2 and the label id comes from the item.
                    startPlatformLabel {
                        withString("jumpTitle", item.label)
                        withInt("jumpType", 2)
                        withString("labelId", item.labelId)
                    }
                }
            }
        }
        append(item.content.orEmpty())
    }
    // 设置标签/内容
    tvContent.bind(item)
    // bind(item) runs before setContent, and the colour and click handlers are applied after the
    // text is set, so the handlers act on the spans just created.
    tvContent.setContent(builder.create())
    spannableViewColor(tvContent)
    spannableViewClicked(tvContent)
    tvContent.setExpandString(R.string.all_content.toText())
    // The expand click opens the detail for this position only when the status allows it.
    // Otherwise the click does nothing.
    tvContent.setExpandOrContractClickListener({
        if (canSeeDetailOrOperate(item.showStatus, isMyReport)) {
            action(position)
        }
    }, false)
    // 点赞/分享
    thumbs(activity, item)
    txtShare.text = R.string.platform_str_share.toText()
    llShare.throttleClick {
        shareContent(
            activity,
            item.id,
            5,
            ShareModel(
                item.shareInfo?.shareUrl,
                item.shareInfo?.shareTitle,
                item.shareInfo?.shareImageUrl,
                item.shareInfo?.shareDescription
            )
        )
    }

    // 评论数
    txtMessage.text =
        if (!item.commentCount.isNullOrEmpty() && (item.commentCount.toIntOrNull() ?: 0) > 0
        ) {
            item.commentCount
        } else {
            R.string.txt_soufa.toText()
        }
    // When no location is given, the IP attribute is shown with an "IP " prefix.
    tvLocation.text = if (item.location.isNullOrEmpty()) "IP ${item.attr}" else item.location

    if (!item.commentList.isNullOrEmpty()) {
        rclComment.adapter = ReplyAdapter().apply {
            // At most two replies are shown. Layout is suppressed so the inner list takes no
            // touches or scrolling of its own.
            setList(item.commentList.takeCompat(2))
        }
        rclComment.suppressLayout(true)
    }

    tvStatus.isVisible = !item.handleStatus.isNullOrEmpty()
    // 标签状态
    tvStatus.handleStatusColor(isMyReport, item.showStatus, item.groupName)

    bootRoot.isVisible = !isMyReport
    // The reply list is hidden for "my report" rows and whenever there are no replies. This also
    // hides an adapter left over from a recycled row.
    rclComment.isVisible = !isMyReport && !item.commentList.isNullOrEmpty()

    liAll.isEnabled = canSeeDetailOrOperate(item.showStatus, isMyReport)
    //标签
    tvTags.showTags(item.tags)
}

/**
 * A new LikeHelper and LikeUpdateHelper are built on every bind. The item id and type 5 tie like
 * updates to this content.
 */
fun PlatformReportItemBinding.thumbs(activity: FragmentActivity, item: PlatformDetailModel) {
    val updateHelper = LikeUpdateHelper(
        activity,
        item.id,
        item.content,
        5
    )

    val likeHelper = reLike.let {
        LikeHelper(
            activity,
            it
        )
    }
    likeHelper.initView(
        8,
        item.isLike,
        item.likeCount?.toIntOrNull(),
        ivCollect,
        tvLikeNum,
        true
    )
    likeHelper.initEvent(item.isCanLike)
    likeHelper.setUpdateHelper(updateHelper)
}
