/*
 * Extension and helper functions that turn raw string fields from list data into display text and
 * then apply that text to item views and bindings. Count, read, time and duration strings are
 * parsed and bucketed into localized short forms, and the binding helpers use those formatters to
 * fill and show or hide rows. The live-status and video-duration bindings report their badge width
 * back through a callback, so callers can lay out around the badge. The remaining helpers drive
 * video autoplay from RecyclerView scroll events, build protocol link text after an asynchronous
 * load, style tag labels and animate a sub-menu open or closed.
 */
package com.welmenia.media.style.extensions

import android.content.res.ColorStateList
import android.graphics.drawable.AnimationDrawable
import android.text.Layout
import android.view.View
import android.view.animation.OvershootInterpolator
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.welmenia.media.background.drawable.DrawableCreator
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.extensions.toDrawable
import com.welmenia.media.extensions.toText
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.global.Configuration
import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.style.R
import com.welmenia.media.style.common.startWebPrivacy
import com.welmenia.media.style.databinding.AppCommonItem17Binding
import com.welmenia.media.style.databinding.AppCommonItem18Binding
import com.welmenia.media.style.databinding.AppCommonItemInclude1Binding
import com.welmenia.media.style.model.ComponentStyleModel
import com.welmenia.media.style.model.DataListModel
import com.welmenia.media.style.utils.Protocol
import com.welmenia.media.style.utils.TimeFormatUtils
import com.welmenia.media.style.widget.gsyvideo.helper.ScrollCalculatorHelper
import com.welmenia.media.theme.SkinTheme
import com.welmenia.media.utils.LanguageHelper
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale
import java.util.regex.Pattern

/**
 * Each metadata view is shown only when its style flag is on, the item value is non-empty and the
 * item is not an advertisement. The top and ad markers depend on the item alone. The root row is
 * hidden when none of its children are visible.
 */
fun AppCommonItemInclude1Binding.bind(
    item: DataListModel,
    styleModel: ComponentStyleModel.PropValueModel
) {
    tvTop.setTextColor(SkinTheme.colorPrimary())
    tvTop.isVisible = item.isTop
    tvAd.isVisible = item.isAdvertisement
    tvTime.isVisible =
        styleModel.showPublishTime && !item.publishTime.isNullOrEmpty() && !item.isAdvertisement
    tvAuthor.isVisible = styleModel.showAuthor && !item.author.isNullOrEmpty() && !item.isAdvertisement
    tvRead.isVisible =
        styleModel.showPageViews && !item.pageViewsCount.isNullOrEmpty() && !item.isAdvertisement
    tvDoup.isVisible = styleModel.showLikes && !item.likesCount.isNullOrEmpty() && !item.isAdvertisement
    tvComment.isVisible =
        styleModel.showComments && !item.commentsCount.isNullOrEmpty() && !item.isAdvertisement
    tvShare.isVisible = styleModel.showShare && !item.shareCount.isNullOrEmpty() && !item.isAdvertisement
    // This must run after every child visibility above is assigned, because it reads their current
    // visibility. If all eight children are GONE, the whole row collapses.
    root.isVisible = listOf(tvTop, tvAd, tvTime, tvAuthor, tvRead, tvDoup, tvComment, tvShare).any {
        it.visibility != View.GONE
    }
    tvTime.text = item.publishTime.formatTime()
    tvAuthor.text = item.author
    // 阅读量
    tvRead.setReadIcon(item.pageViewsCount)

    // The count is formatted with Chinese units, and the label is appended as a suffix. The view
    // is already hidden when the count is null or empty.
    tvDoup.text = item.likesCount?.formatNumberDefault() + toText(R.string.txt_thumbs_up)
    tvComment.text = item.commentsCount?.formatNumberDefault() + toText(R.string.txt_comment)
    tvShare.text = item.shareCount?.formatNumberDefault() + toText(R.string.txt_share)
}


/**
 * Null or empty input returns null. The sample-date setting takes priority over language. The
 * Tibetan formatter is not given isOneMinute, so that flag only affects the other two formatters.
 */
fun String?.formatTime(isOneMinute: Boolean = false): String? {
    return if(isNullOrEmpty()){
        null
    }else{
        if (GlobalConfig.isUseSampleDate) {
            TimeFormatUtils.formatTimeSimple(this, isOneMinute)
        } else {
            if (LanguageHelper.isTibetan()) {
                TimeFormatUtils.formatTimeTibetan(this)
            }else{
                TimeFormatUtils.formatTime(this, isOneMinute)
            }
        }
    }
}

//格式化阅读量
fun String?.formatRead(isZh: Boolean = true): String {
    // Missing input counts as zero reads. It gives the no-reading text in the localized mode and
    // "0" otherwise.
    return if (isNullOrEmpty()) {
        if (isZh) {
            toText(R.string.txt_no_reading)
        } else {
            "0"
        }
    } else {
        // The value must be a plain decimal integer string, because toLong throws on anything
        // else, such as "1.5" or "1,000".
        val l = toLong()
        when {
            // Anything strictly above one million is capped rather than shown exactly, so
            // 2,500,000 and 1,000,001 both produce the "more than a million" text.
            l > 1000000L -> {
                if (isZh) {
                    toText(R.string.txt_1_million_more_reading)
                } else {
                    "100W+"
                }
            }

            l == 1000000L -> {
                if (isZh) {
                    toText(R.string.txt_1_million_reading)
                } else {
                    "100W"
                }
            }

            l > 10000L -> {
                // Rounding mode 1 truncates toward zero. For example, 15,678 / 10000 = 1.5678
                // becomes 1.5, giving "1.5W". Exactly 10000 does not reach this branch and is
                // shown as "10000".
                val bigDecimal = BigDecimal(l.toDouble() / 10000).setScale(1, 1)
                if (isZh) {
                    val textRead = StringUtils.getString(R.string.txt_million_reading, bigDecimal)
                    textRead
                } else {
                    "${bigDecimal}W"
                }
            }
            // Values from 1 to 10000 are shown unscaled. Zero and negative values fall through to
            // the no-reading case.
            l > 0 -> {
                if (isZh) {
                    StringUtils.getString(R.string.txt_reading, l)
                }else {
                    l.toString()
                }
            }

            else -> {
                if (isZh) {
                    toText(R.string.txt_no_reading)
                } else {
                    "0"
                }
            }
        }
    }
}

//格式化视频时长
fun String?.formatVideoTime(): String {
    // A string that already contains a colon is treated as preformatted and returned unchanged.
    if (this?.contains(":") == true) {
        return this ?: ""
    }

    var result = "00:00"

    // The input is read as seconds, possibly fractional, and the fraction is truncated.
    // Non-numeric or null input becomes 0 and yields "00:00".
    val time = this?.toFloatOrNull() ?: 0f
    val timeSecond = time.toLong()

    if (timeSecond <= 0) {
        return result
    }
    // Worked example: 3725 s gives seconds 5 and minutes 62, so the hour branch prints 1, 62 % 60
    // = 2 and 5 as "01:02:05". 125 s gives "02:05", and 45 s gives "00:45".
    val seconds = timeSecond % 60
    val minutes = timeSecond / 60
    if (timeSecond < 60) {//秒
        result = String.format(Locale.getDefault(), "00:%02d", timeSecond % 60)
    } else if (timeSecond < 60 * 60) {//分钟
        result = String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds)
    } else {
        val hour = minutes / 60
        result = String.format(
            Locale.getDefault(),
            "%02d:%02d:%02d",
            hour,
            minutes % 60,
            seconds
        )
    }
    return result
}

/**
 * This is true only for a numeric string above zero. A colon string such as "01:30" fails
 * toFloatOrNull and returns false.
 */
fun String?.isViewVideoTime(): Boolean {
    val time = this?.toFloatOrNull() ?: 0f
    return time > 0
}


/**
 * Every colon-separated part must parse as an Int, and their sum must be positive. For example,
 * "00:05" is true, while "00:00", "", "a:1" and null are all false.
 */
fun String?.isKingKongTimeEnable(): Boolean {
    val split = this?.split(Pattern.compile(":"))
    val allInts = (split ?: emptyList()).all { it.toIntOrNull() != null }
    return !split.isNullOrEmpty() && allInts && split.sumOf { it.toInt() } > 0
}

//是否直播
fun String?.isLive(): Boolean {
    // Statuses "1", "2" and "3" are treated as live-related. viewHot maps them to forecast, on air
    // and ended.
    return this == "1" || this == "2" || this == "3"
}

//格式化数字
fun String?.formatNumberDefault(): String {
    // Localized unit text is used, and zero or missing values show "0". Counts above a million are
    // capped.
    return formatNumber(isZh = true, showZero = true, isOverMillion = false)
}

//格式化数字
fun String?.formatNumberHandle(isOverMillion: Boolean = false): String {
    // Latin "w"/"k" suffixes are used, and zero or missing values become an empty string.
    return formatNumber(isZh = false, false, isOverMillion = isOverMillion)
}

//格式化数字
fun String?.formatNumberCompat(isOverMillion: Boolean = false): String {
    // Latin suffixes are used, and zero or missing values show "0".
    return formatNumber(isZh = false, showZero = true, isOverMillion = isOverMillion)
}

//格式化数字
fun String?.formatNumberLike(showZero: Boolean = false): String {
    // Latin suffixes are used, and counts above a million are always capped.
    return formatNumber(isZh = false, showZero = showZero, isOverMillion = false)
}

//格式化数字
private fun String?.formatNumber(
    isZh: Boolean = true,
    showZero: Boolean = true,
    isOverMillion: Boolean
): String {
    // Empty input follows the same showZero rule as a zero value.
    return if (isNullOrEmpty()) {
        if (showZero) "0" else ""
    } else {
        // The input must be an integer string, because toLong throws on decimals or separators.
        val l = toLong()
        when {
            // With isOverMillion set, 2,345,678 becomes 234.5 in units of ten thousand, truncated,
            // rather than being capped. Otherwise Latin mode shows "100w+", and localized mode
            // shows "100" plus the unit text with no plus sign.
            l > 1000000L -> {
                if (isOverMillion) {
                    val bigDecimal = BigDecimal(l.toDouble() / 10000).setScale(1, 1)
                    if (isZh) {
                        "$bigDecimal${toText(R.string.txt_million)}"
                    } else {
                        "${bigDecimal}w"
                    }
                } else {
                    if (isZh) {
                        "100${toText(R.string.txt_million)}"
                    } else {
                        "100w+"
                    }
                }
            }

            l == 1000000L -> {
                if (isZh) {
                    "100${toText(R.string.txt_million)}"
                } else {
                    "100w"
                }
            }

            // Values from 10001 to 999999 are scaled to units of ten thousand, truncated to one
            // decimal. For example, 12,345 becomes "1.2w".
            l > 10000L -> {
                val bigDecimal = BigDecimal(l.toDouble() / 10000).setScale(1, 1)
                if (isZh) {
                    "$bigDecimal${toText(R.string.txt_million)}"
                } else {
                    "${bigDecimal}w"
                }
            }

            // Exactly 10000 is given a whole "1" rather than "1.0".
            l == 10000L -> {
                if (isZh) {
                    "1${toText(R.string.txt_million)}"
                } else {
                    "1w"
                }
            }

            // Values from 1001 to 9999 are scaled to thousands and truncated, so 1,999 becomes
            // "1.9k". Exactly 1000 falls through and is shown as "1000".
            l > 1000L -> {
                val bigDecimal = BigDecimal(l.toDouble() / 1000).setScale(1, 1)
                if (isZh) {
                    "$bigDecimal${toText(R.string.txt_thousand)}"
                } else {
                    "${bigDecimal}k"
                }
            }

            l > 0 -> {
                l.toString()
            }

            else -> {
                // Zero and negative values produce "0" or an empty string, depending on showZero.
                if (showZero) {
                    "0"
                } else {
                    ""
                }
            }
        }
    }
}

//直播
fun AppCommonItem17Binding.viewHot(
    liveStatus: String?,
    pageViewsCount: String?,
    showPageViews: Boolean = true,
    action: ((width: Int) -> Unit)? = null
) {
    // For a live status, the badge background, label text and animated label are chosen per
    // status. The on-air status is the only one that shows and loads the animated label.
    if (liveStatus.isLive()) {
        root.isVisible = true
        when (liveStatus) {
            "1" -> {
                //预告
                reLiveRoot.setBackgroundResource(
                    R.drawable.item_live_bg_2
                )
                tvVideoStatus.setText(R.string.txt_live_forecast)
                gifLabel.isVisible = false
            }

            "2" -> {
                //直播
                reLiveRoot.setBackgroundResource(
                    R.drawable.item_live_bg
                )
                tvVideoStatus.setText(R.string.txt_live_on_air)
                gifLabel.isVisible = true
                gifLabel.loadImage( R.drawable.icon_label_live)
            }

            "3" -> {
                //结束
                reLiveRoot.setBackgroundResource(
                    R.drawable.item_live_bg_3
                )
                tvVideoStatus.setText(R.string.txt_live_over)
                gifLabel.isVisible = false
            }

            else -> {
                reLiveRoot.isVisible = false
            }
        }
        // The hot count is hidden when empty. Its text is still assigned every time, so a recycled
        // view never keeps a stale count.
        if (showPageViews) {
            tvHot.isVisible = !pageViewsCount.isNullOrEmpty()
            tvHot.text = "${pageViewsCount.formatNumberDefault()}${toText(R.string.txt_hot)}"
        } else {
            tvHot.isVisible = false
        }
        // The width is read after a post so the badge has been laid out with its new text. The
        // hidden path reports 0 at once instead.
        root.post {
            action?.invoke(root.width)
        }
    } else {
        root.isVisible = false
        action?.invoke(0)
    }
}

//视频时长
fun AppCommonItem18Binding.viewVideoLeading(videoDuration: String?, action: ((width: Int) -> Unit)? = null) {
    // Only a positive numeric duration shows the badge. A preformatted string such as "01:30" does
    // not parse as a float, so the badge stays hidden.
    val time = videoDuration?.toFloatOrNull() ?: 0f
    if (time > 0) {
        root.isVisible = true
        leadingText.text = videoDuration.formatVideoTime()
        root.post {
            action?.invoke(root.width)
        }
    } else {
        root.isVisible = false
        action?.invoke(0)
    }
}

/**
 * Leading zero units are dropped from the largest unit down. Once a non-zero unit appears, every
 * smaller unit is included. For example, (0, 0, 5, 3) gives "05" minute "03" second, and all zeros
 * give an empty result.
 */
fun millis2DayHourMinuteSecond(day: Int, hour: Int, minute: Int, second: Int): CharSequence {
    val ss = arrayOf(
        toText(R.string.txt_day),
        toText(R.string.txt_hour),
        toText(R.string.txt_minite),
        toText(R.string.txt_second)
    )
    val sb = StringBuffer()
    // The "00" pattern pads to two digits without truncating, so a day count of 123 prints as
    // "123".
    val df: NumberFormat = DecimalFormat("00")
    if (day == 0) {
        if (hour == 0) {
            if (minute == 0) {
                if (second == 0)
                    sb.append("")
                else
                    sb.append(df.format(second)).append(ss[3])
            } else {
                sb.append(df.format(minute)).append(ss[2])
                    .append(df.format(second)).append(ss[3])
            }
        } else {
            sb.append(df.format(hour)).append(ss[1])
                .append(df.format(minute)).append(ss[2])
                .append(df.format(second)).append(ss[3])
        }
    } else {
        sb.append(df.format(day)).append(ss[0])
            .append(df.format(hour)).append(ss[1])
            .append(df.format(minute)).append(ss[2])
            .append(df.format(second)).append(ss[3])
    }
    return sb
}

//评论
fun TextView.isCommentTextColor(isComment: Boolean) {
    // Comment text gets the stronger text color, and any other text gets the faint one.
    setTextColor(
        toColorInt(
            if (isComment) {
                R.color.app_main_text_color_90
            } else {
                R.color.app_main_text_color_20
            }
        )
    )
}

/**
 * If the layout manager is not a LinearLayoutManager, the function returns before any listener is
 * attached, so autoplay stays off.
 */
fun RecyclerView.autoPlay(videoPlayId: Int = R.id.video_player, autoPlayFirstItem: Boolean = false) {
    val scrollHelper = ScrollCalculatorHelper(videoPlayId)
    val manager = layoutManager as? LinearLayoutManager ?: return
    // This is captured by the layout listener, so the first-item attempt happens at most once per
    // call.
    var isAutoPlayFirst = autoPlayFirstItem

    addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
        override fun onLayoutChange(
            v: View,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
        ) {
            if (isAutoPlayFirst) {
                val firstVisibleItem = manager.findFirstVisibleItemPosition()
                val lastVisibleItem = manager.findLastVisibleItemPosition()
                // When the list is laid out starting at position 0, the helper is fed a simulated
                // scroll and then an idle state, the same sequence a real scroll ends with, so the
                // first video can start.
                if (firstVisibleItem == 0 && lastVisibleItem >= 0) {
                    //显示第一个视频
                    scrollHelper.onScrolled(1)
                    scrollHelper.onScrollStateChanged(this@autoPlay, RecyclerView.SCROLL_STATE_IDLE)
                }
                // The flag is cleared even when the first item was not visible, so later layouts
                // never retry.
                isAutoPlayFirst = false
            }
        }

    })

    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        var firstVisibleItem = 0
        var lastVisibleItem = 0

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // Each scroll state change is forwarded to the helper.
            scrollHelper.onScrollStateChanged(recyclerView, newState)
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // When the list has no visible items, both positions can be RecyclerView.NO_POSITION
            // (-1).
            firstVisibleItem = manager.findFirstVisibleItemPosition()
            lastVisibleItem = manager.findLastVisibleItemPosition()
            // The helper receives the visible position span, last minus first, not an item count.
            // For example, positions 3 to 5 pass 2.
            scrollHelper.onScrolled(lastVisibleItem - firstVisibleItem)

        }
    })
}

fun getLiveGif(): AnimationDrawable {
    // Four frames at 100 ms each form a 400 ms cycle, and each frame is tinted with the current
    // primary color. A frame whose drawable resolves to null is skipped.
    val drawable = AnimationDrawable()

    toDrawable(R.mipmap.live_one)?.apply {
        setTintList(ColorStateList.valueOf(SkinTheme.colorPrimary()))
        drawable.addFrame(this, 100)
    }
    toDrawable(R.mipmap.live_two)?.apply {
        setTintList(ColorStateList.valueOf(SkinTheme.colorPrimary()))
        drawable.addFrame(this, 100)
    }
    toDrawable(R.mipmap.live_three)?.apply {
        setTintList(ColorStateList.valueOf(SkinTheme.colorPrimary()))
        drawable.addFrame(this, 100)
    }
    toDrawable(R.mipmap.live_four)?.apply {
        setTintList(ColorStateList.valueOf(SkinTheme.colorPrimary()))
        drawable.addFrame(this, 100)
    }
    return drawable
}

fun TextView.setReadIcon(count: String?) {
    // In flame-icon mode, a flame icon is set at the start, and the count uses the short
    // non-localized form, such as "1.5W" or "0". The localized path sets no drawable.
    if (Configuration.instance.isReadFlameIcon) {
        setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icon_read_flame, 0, 0, 0)
        compoundDrawablePadding = 0
        text = count.formatRead(false)
    } else {
        text = count.formatRead()
    }
}

/**
 * The text is set inside the protocol callback, not synchronously. The protocol name is wrapped in
 * book-title marks, with "--" when the name is empty.
 */
fun TextView.setUserCommentProtocol() {
    //用户评论承诺
    Protocol.getProtocolApplyReport { protocolModel ->
        SpanUtils.with(this)
            .append(toText(R.string.str_user_comment_commitment))
            .append("《" + (protocolModel?.name.takeIf { !it.isNullOrEmpty() } ?: "--") + "》")
            .setClickSpan(toColorInt(R.color.app_main_text_color_90), false) {
                // A click opens the web page only when the protocol URL is non-empty. Otherwise it
                // does nothing.
                protocolModel?.url.takeIf { !it.isNullOrEmpty() }?.also {
                    startWebPrivacy(protocolModel?.url, protocolModel?.name)
                }
            }.create()
    }
}

/**
 * This builds the same commitment link, then adds a small space, a line break, a publish tip and
 * center alignment.
 */
fun TextView.setUserPublishProtocol() {
    //用户评论承诺
    Protocol.getProtocolApplyReport { protocolModel ->
        SpanUtils.with(this)
            .append(toText(R.string.str_user_comment_commitment))
            .append("《" + (protocolModel?.name.takeIf { !it.isNullOrEmpty() } ?: "--") + "》")
            .setClickSpan(toColorInt(R.color.app_main_text_color_90), false) {
                protocolModel?.url.takeIf { !it.isNullOrEmpty() }?.also {
                    startWebPrivacy(protocolModel?.url, protocolModel?.name)
                }
            }.appendSpace(2f.dp2px().toInt())
            .appendLine()
            .append(toText(R.string.str_user_publish_tip))
            .setHorizontalAlign(Layout.Alignment.ALIGN_CENTER)
            .create()
    }
}

fun TextView.showTags(tags: List<String>?, isShowTags: Boolean = true) {
    // Visibility uses the list with tag "15" removed, and it is empty when isShowTags is false.
    // The text, however, is built from the unfiltered list whenever tags are non-null.
    val uniqueTags = if (isShowTags && !tags.isNullOrEmpty()) {
        tags.filter { it != "15" }
    } else {
        null
    }
    text = if (tags != null) getLabels(tags) else null
    isVisible = !uniqueTags.isNullOrEmpty()
    // Each call replaces the background with a new light-gray drawable with 2 dp rounded corners.
    val build = DrawableCreator.Builder()
    build.setCornersRadius(2f.dp2px())
    build.setSolidColor(toColorInt(R.color.color_F8F8F8))
    background = build.build()
}

/**
 * A null container is a no-op. Expanding makes the container visible first, so it takes part in
 * measuring and animation.
 */
fun toggleLayerSubMenu(container: LinearLayout?, expand: Boolean, anchor: View?) {
    if (container == null) {
        return
    }
    if (expand) {
        container.isVisible = true
        // 测量 WRAP_CONTENT 的真实高度
        container.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        // The container starts transparent and shifted down by the start offset. It then animates
        // to full opacity at offset 0 over 400 ms, overshooting slightly before settling.
        container.alpha = 0f
        container.translationY = layerSubMenuStartY(container, anchor)
        container.animate().alpha(1f).translationY(0f).setDuration(400)
            .setInterpolator(OvershootInterpolator()).start()
    } else {
        // Collapsing reverses the motion. The container becomes GONE only in the end action, so it
        // stays visible while fading out.
        container.animate().alpha(0f)
            .translationY(layerSubMenuStartY(container, anchor))
            .setDuration(400)
            .withEndAction {
                container.isVisible = false
            }.start()
    }
}

/**
 * Worked example: a container bottom at window y=800 and an anchor bottom at y=1000 give a 200 px
 * downward start offset. If the anchor bottom is above the container bottom, the offset is 0.
 */
private fun layerSubMenuStartY(container: View, anchor: View?): Float {
    // 无 anchor 时使用容器高度，否则使用 anchor 底部与容器底部的距离（不小于 0）
    val fromHeight: Int = if (anchor == null) {
        container.height
    } else {
        val containerLocation = IntArray(2)
        container.getLocationInWindow(containerLocation)
        val containerBottom = containerLocation[1] + container.height
        val anchorLocation = IntArray(2)
        anchor.getLocationInWindow(anchorLocation)
        val anchorBottom = anchorLocation[1] + anchor.height
        (anchorBottom - containerBottom).coerceAtLeast(0)
    }
    return fromHeight.toFloat()
}
