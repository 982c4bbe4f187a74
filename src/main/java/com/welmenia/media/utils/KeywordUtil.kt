/*
 * Colours each match of one or more keywords in a text and, when given a listener, makes those
 * matches clickable. Each keyword is compiled as a regular expression, and every match found by
 * Matcher.find gets its own spans on a new SpannableString, which is returned. Clickable spans
 * respond only in a TextView that uses a link movement method.
 */
package com.welmenia.media.utils

import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View

import java.util.regex.Pattern

/**
 * <p> 该类是关键字的样式工具 包含了 单一关键字改变颜色
 * 多个关键字改变颜色 的功能
 * <p>
 *
 */
object KeywordUtil {

    /**
     * @param originText  原始文本
     * @param keyword   需要变化颜色的关键字字符串
     * @param color   需要变化的颜色
     * @param listener 文字点击的内容监听器

     * @return 返回一个改变了字体颜色的字符串
     */
    fun getColorString(
        originText: CharSequence?,
        keyword: CharSequence,
        color: Int,
        listener: View.OnClickListener? = null
    ): CharSequence {
        val style = SpannableString(originText)
        // The keyword is regex syntax, not literal text: "a.c" also colours "abc".
        val p = Pattern.compile(keyword.toString())
        val m = p.matcher(style)
        while (m.find()) {
            val start = m.start()
            val end = m.end()
            style.setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            if (listener != null) {
                style.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        listener.onClick(widget)
                    }

                    // Without this override the link colour and underline would replace the
                    // keyword colour on clickable matches.
                    override fun updateDrawState(ds: TextPaint) {
                        ds.color = color
                        ds.isUnderlineText = false
                    }
                }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        return style
    }

    /**
     * @param originText  原始文本
     * @param keywords   关键字
     * @param colorMap 关键字和颜色的对照map
     * @param listenerMap 关键字和点击监听器的对照map

     * @return 返回一个改变了字体颜色的字符串
     */
    fun getColorString(
        originText: String?,
        keywords: List<String>,
        colorMap: Map<String, Int>,
        listenerMap: Map<String, View.OnClickListener>? = null
    ): CharSequence {
        // A null text becomes the string "null" through Kotlin's toString conversion.
        val style = SpannableString(originText.toString())
        val size = keywords.size
        // Keywords are applied in list order. Where matches overlap, later spans are added over
        // earlier ones rather than replacing them.
        for (i in 0 until size) {
            val keyword = keywords[i]
            val p = Pattern.compile(keyword)
            val m = p.matcher(style)
            while (m.find()) {
                val start = m.start()
                val end = m.end()
                val color = colorMap[keyword]
                // Every keyword must have an entry in colorMap, or this throws a
                // NullPointerException on its first match.
                style.setSpan(ForegroundColorSpan(color!!), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                if (listenerMap != null) {
                    val listener = listenerMap[keyword]
                    // Keywords without a listener get colour only.
                    if (listener != null) {
                        style.setSpan(object : ClickableSpan() {
                            override fun onClick(widget: View) {
                                listener.onClick(widget)
                            }

                            override fun updateDrawState(ds: TextPaint) {
                                ds.color = colorMap[keyword]!!
                                ds.isUnderlineText = false
                            }
                        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }
            }
        }
        return style
    }

}
