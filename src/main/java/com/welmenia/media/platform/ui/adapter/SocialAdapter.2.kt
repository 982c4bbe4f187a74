package com.welmenia.media.platform.ui.adapter

import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity

import com.blankj.utilcode.util.SpanUtils
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toColorDrawable
import com.welmenia.media.extensions.toDrawableNotNull
import com.welmenia.media.extensions.toText
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.platform.R
import com.welmenia.media.platform.model.PlatformDetailModel
import com.welmenia.media.provider.platform.startPlatformLabel
import com.welmenia.media.provider.platform.startSocialDetail
import com.welmenia.media.style.databinding.AppCommonItemSocialBinding
import com.welmenia.media.style.extensions.canSeeDetailOrOperate
import com.welmenia.media.style.extensions.handleStatusColor
import com.welmenia.media.style.extensions.spannableViewClicked
import com.welmenia.media.style.extensions.spannableViewColor
import com.welmenia.media.style.extensions.formatTime
import com.welmenia.media.style.extensions.showTags
import com.welmenia.media.style.share.ShareModel
import com.welmenia.media.style.share.shareContent
import com.welmenia.media.style.widget.superLike.LikeHelper
import com.welmenia.media.style.widget.superLike.LikeUpdateHelper
import com.welmenia.media.theme.SkinTheme

fun AppCommonItemSocialBinding.bindCommon(
    activity: FragmentActivity,
    item: PlatformDetailModel,
    showLocation: Boolean,
    showInteraction: Boolean,
    isClickLabel: Boolean,
    isMySocial: Boolean
) {
    this.tvName.text = item.userName

    this.tvName.setTypeface(this.tvName.typeface, Typeface.BOLD)

    this.ivHead.loadImage(item.userHeaderImage, R.mipmap.pic_login_avatar_def, R.mipmap.pic_login_avatar_def)
    this.tvTime.text = item.createTime.formatTime()
    this.tvTitle.setTypeface(tvTitle.typeface, Typeface.BOLD)
    this.tvTitle.text = item.title
    this.tvTitle.isGone = item.title.isNullOrEmpty()

    this.tvContent.run {
        val builder = SpanUtils()

        if (!item.label.isNullOrEmpty()) {
            // The label is wrapped in '#' marks and put before the body so the whole text shares
            // one spannable and one expand behaviour.
            builder.append("#${item.label}#")
                .setClickSpan(SkinTheme.colorPrimary(), false) {
                    // A label tap only navigates when label clicks are enabled for this list and
                    // the item may be viewed.
                    if (isClickLabel && canSeeDetailOrOperate(item.showStatus, isMySocial)) {
                        startPlatformLabel {
                            withString("jumpTitle", item.label)
                            withInt("jumpType", 3)
                            withString("labelId", item.labelId)
                            withBoolean("showLocation", showLocation)
                            withBoolean("showInteraction", showInteraction)
                        }
                    }
                }
        }

        builder.append(item.content ?: "")
        val content = builder.create()

        // The content view is hidden only when neither the label nor the content text gives it
        // anything to show.
        isVisible = content.isNotEmpty()
        bind(item)
        setContent(content)
        spannableViewColor()
        spannableViewClicked()
        setExpandString(toText(R.string.all_content))
        // The expand or collapse callback opens the detail screen rather than expanding in place,
        // and only for items that may be viewed.
        setExpandOrContractClickListener({ type ->
            if (canSeeDetailOrOperate(item.showStatus, isMySocial)) {
                startSocialDetail {
                    withString("jumpId", item.id)
                    withString("jumpTitle", item.title)
                    withInt("contentType", 31)
                    withBoolean("isMine", isMySocial)
                }
            }
        }, false)
    }

    // When location is empty this shows "IP " followed by attr, even if attr is null, which
    // renders as the text "null".
    this.tvLocation.text = if (item.location.isNullOrEmpty()) "IP ${item.attr}" else item.location
    this.tvStatus.isGone = item.handleStatus.isNullOrEmpty()
    this.tvStatus.handleStatusColor(isMySocial, item.showStatus, item.groupName)
    this.liAll.isEnabled = canSeeDetailOrOperate(item.showStatus, isMySocial)
    this.tvTags.showTags(item.tags)

    if (MMKVTenantOwner.getUiStyle() == 2) {
        // Margins are changed on the existing params object, so the row's layout params must be
        // MarginLayoutParams or this cast throws.
        val layoutParams = root.layoutParams as ViewGroup.MarginLayoutParams
        val first = item.firstItem
        val last = item.lastItem
        layoutParams.leftMargin = dp2px(8f).toInt()
        layoutParams.rightMargin = dp2px(8f).toInt()
        // Negative horizontal padding pulls content 6dp outward into the 8dp side margins, so the
        // card background stays inset while the text sits nearer the edge.
        root.setPadding(-dp2px(6f).toInt(), dp2px(4f).toInt(), -dp2px(6f).toInt(), 0)
        componentDivider.layoutParams.height = dp2px(0.5f).toInt()
        componentDivider.background = toColorDrawable(R.color.lineColor)
        val layoutParamsComponentDivider = componentDivider.layoutParams as ViewGroup.MarginLayoutParams
        layoutParamsComponentDivider.topMargin = dp2px(12f).toInt()
        layoutParamsComponentDivider.leftMargin = dp2px(16f).toInt()
        layoutParamsComponentDivider.rightMargin = dp2px(16f).toInt()
        // Reassigning layout params asks for a new layout so the changed margins take effect.
        componentDivider.layoutParams = layoutParamsComponentDivider

        // A single item that is both first and last gets the fully rounded card, no divider and an
        // 8dp bottom gap; this check must come before the first-only and last-only branches.
        if (first && last) {
            componentDivider.visibility = View.INVISIBLE
            root.background = toDrawableNotNull(com.welmenia.media.style.R.drawable.bg_corner_card_all_selector)
            layoutParams.bottomMargin = dp2px(8f).toInt()
        } else if (first) {
            componentDivider.visibility = View.VISIBLE
            root.background = toDrawableNotNull(com.welmenia.media.style.R.drawable.bg_corner_card_top_selector)
            layoutParams.bottomMargin = dp2px(0f).toInt()
        } else if (last) {
            componentDivider.visibility = View.INVISIBLE
            root.background = toDrawableNotNull(com.welmenia.media.style.R.drawable.bg_corner_card_bottom_selector)
            layoutParams.bottomMargin = dp2px(8f).toInt()
        } else {
            componentDivider.visibility = View.VISIBLE
            root.background = toDrawableNotNull(com.welmenia.media.style.R.drawable.bg_corner_card_all_white_selector)
            layoutParams.bottomMargin = dp2px(0f).toInt()
        }
    } else {
        // The other style turns the divider into a 4dp full-width spacer; margins are reset
        // because recycled rows may still carry the 16dp insets from style 2.
        componentDivider.layoutParams.height = dp2px(4f).toInt()
        componentDivider.background = toColorDrawable(R.color.spaceColor)
        val layoutParamsComponentDivider = componentDivider.layoutParams as ViewGroup.MarginLayoutParams
        layoutParamsComponentDivider.leftMargin = 0
        layoutParamsComponentDivider.rightMargin = 0
        componentDivider.layoutParams = layoutParamsComponentDivider
    }

    this.socialInteractRoot.isVisible = showInteraction
    //分享
    this.socialInteract.txtShare.text = toText(R.string.platform_str_share)
    this.socialInteract.llShare.throttleClick {
        shareContent(activity, item.id, 31, ShareModel(item.shareInfo?.shareUrl, item.shareInfo?.shareTitle, item.shareInfo?.shareImageUrl, item.shareInfo?.shareDescription))
    }

    // A missing, non-numeric, zero or negative count shows the placeholder string instead of a
    // number; "0" and "abc" both fall back.
    this.socialInteract.tvMessage.text = if (item.commentCount.isNullOrEmpty() || (item.commentCount?.toIntOrNull() ?: 0) <= 0) {
        toText(R.string.txt_soufa)
    } else {
        item.commentCount
    }
    // The whole row opens the detail screen without the canSeeDetailOrOperate check used by the
    // content text.
    this.root.throttleClick {
        startSocialDetail {
            withString("jumpId", item.id)
            withString("jumpTitle", item.title)
            withInt("contentType", 31)
            withBoolean("isMine", isMySocial)
        }
    }

    thumbs(activity, item)
}

/**
 * A new LikeUpdateHelper and LikeHelper are built on every bind, so a recycled row's like button
 * is set up again for the current item.
 */
fun AppCommonItemSocialBinding.thumbs(activity: FragmentActivity, item: PlatformDetailModel) {
    val help = LikeUpdateHelper(activity, item.id, item.content, 31)
    val attacher = LikeHelper(activity, this.socialInteract.llLike).apply {
        // toInt() throws on a likeCount that is not a number, unlike the toIntOrNull used for the
        // comment count.
        initView(11, item.isLike, item.likeCount?.toInt(), this@thumbs.socialInteract.ivLike, this@thumbs.socialInteract.tvLikeNum, true)
        initEvent(item.isCanLike)
        setUpdateHelper(help)
    }
}
