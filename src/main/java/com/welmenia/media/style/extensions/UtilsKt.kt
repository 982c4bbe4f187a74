/*
 * Small shared UI helpers: turning highlight tags into colored HTML, picking grid spacing by
 * column count, measuring a sample news item once and storing its height in MMKVTenantOwner,
 * deriving a video's cover URL, and computing a rounded percentage.
 */
package com.welmenia.media.style.extensions

import android.text.Html
import android.text.Spanned
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.ColorUtils
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.AppCommonItem16Binding
import com.welmenia.media.theme.SkinTheme
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * 将<hl>标签替换为指定颜色的font标签
 */
fun String.htmlColorString(color: String = ColorUtils.int2RgbString(SkinTheme.colorPrimary())): Spanned {
    var tempColor = this
    // Literal tags are swapped, e.g. "a<hl>b</hl>" becomes "a" + font-colored "b"; the default
    // color is the theme primary converted by ColorUtils.int2RgbString.
    tempColor = tempColor.replace("<hl>".toRegex(), """<font color="$color">""")
    tempColor = tempColor.replace("""</hl>""".toRegex(), "</font>")
    return Html.fromHtml(tempColor)
}
//根据金刚区列数返回间距
fun Int.dynamicKingKongDivider(): Int {
    // Column counts outside 2 to 5 get 0 spacing; e.g. 4 columns gives 29dp converted to pixels.
    return when (this) {
        2 -> dp2px( 7f)
        3 -> dp2px( 9f)
        4 -> dp2px( 29f)
        5 -> dp2px( 25f)
        else -> {
            0f
        }
    }.toInt()
}
/**
 * The extension and this function would compile to the same static signature, so the JVM name
 * keeps them apart.
 */
@JvmName("dynamicKingKongDividerOf")
fun dynamicKingKongDivider(columnCount: Int): Int = columnCount.dynamicKingKongDivider()

/**
 * 加载示例item用于计算并保存item高度
 */
fun AppCompatActivity.injectItemViewHeight() {
    val appCommonItem16 = layoutInflater.inflate(R.layout.app_common_item_16, null)
    val bind = AppCommonItem16Binding.bind(appCommonItem16)
    bind.tvNewsTitle.text = getString(R.string.text_layout_inject)
    bind.itemInclude.tvTime.text = "2021-12-27"
    bind.itemInclude.tvTime.visibility = View.VISIBLE
    bind.ivNews.loadImage(R.mipmap.pic_placeholder_3_2)
    // In ui style 2 the item gets extra 12dp top margins, which must be applied before attaching
    // so the measured height includes them.
    if (MMKVTenantOwner.uiStyle == 2) {
        val parentRelative = bind.parentRelative
        val layoutParams = parentRelative.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.topMargin = dp2px(12f).toInt()
        parentRelative.layoutParams = layoutParams
        val divider = bind.divider
        val layoutParams1 = divider.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams1.topMargin = dp2px(12f).toInt()
        divider.layoutParams = layoutParams1
    }
    // The view must be attached to be laid out; height is read in post, after layout, and
    // INVISIBLE rather than GONE keeps it measured.
    addContentView(appCommonItem16, ViewGroup.LayoutParams(-1, -2))
    appCommonItem16.post {
        MMKVTenantOwner.itemHeight = appCommonItem16.height
    }
    appCommonItem16.visibility = View.INVISIBLE
}


/**
 * 获取视频截图的链接
 */
fun String.videoCoverUrl(): String {
    // Replaces every ".mp4", case-sensitively; e.g. "a.mp4" becomes "a_shot.jpg".
    return replace(".mp4", "_shot.jpg", false)
}


/**
 * 计算百分比
 */
fun Int.calculatePercentage(total:Int, decimal:Int = 1, mode: RoundingMode = RoundingMode.HALF_UP):Double{
    // 当分母或分子为0的时候,返回0%
    if (total == 0 || this == 0){
        // Guarding a zero total avoids dividing by zero.
        return 0.0
    }
    val df = DecimalFormat("0", DecimalFormatSymbols.getInstance(Locale.US))
    //小数点后保留几位
    df.maximumFractionDigits = decimal
    df.minimumFractionDigits = decimal
    df.roundingMode = mode
    var percentage: String = df.format((this.toDouble() / total) * 100)
    return  percentage.toDouble()
}
