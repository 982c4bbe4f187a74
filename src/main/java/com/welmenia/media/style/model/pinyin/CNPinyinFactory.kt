/*
 * Converts each character of a CN item's text to uppercase pinyin with the ICU transliterator. It
 * then fills a CNPinyin with the per-character strings, first letter, initials and total length.
 */
package com.welmenia.media.style.model.pinyin

import android.icu.text.Transliterator
import java.util.Locale

/**
 * 汉字转拼音（大写，不带声调），非汉字原样返回。
 */
object CNPinyinFactory {

    private val transliterator: Transliterator? by lazy {
        // If ICU cannot build the transliterator, the value is null and every Chinese character is
        // returned unchanged.
        runCatching { Transliterator.getInstance("Han-Latin; Latin-ASCII") }.getOrNull()
    }

    private fun isChinese(c: Char) = c.code in 0x4E00..0x9FA5

    /** 单个字符的拼音；index 为该字符在词中的位置 */
    fun charToPinyin(c: Char, index: Int): String {
        // Only characters in U+4E00..U+9FA5 are transliterated; letters, digits and punctuation
        // pass through as they are.
        if (!isChinese(c)) return c.toString()
        val latin = transliterator?.transliterate(c.toString())?.trim().orEmpty()
        return if (latin.isEmpty()) c.toString() else latin.uppercase(Locale.ROOT)
    }

    /** 首字母：拼音首字符为 A-Z 时取之，否则为 '#' */
    fun getFirstChar(pinyins: Array<String>): Char {
        // Only the first character of the first entry counts, so a leading digit, a non-Latin
        // letter or empty text gives '#'.
        val c = pinyins.firstOrNull()?.firstOrNull()?.uppercaseChar() ?: return '#'
        return if (c in 'A'..'Z') c else '#'
    }

    fun <T : CN> createCNPinyin(data: T): CNPinyin<T> {
        val cnPinyin = CNPinyin(data)
        // The text is trimmed first so that leading spaces don't turn the first letter into '#'.
        // If 北 and 京 give BEI and JING, firstChar is 'B', firstChars is "BJ" and the total length
        // is 7.
        val chinese = data.chinese().trim()
        val pinyins = chinese.mapIndexed { index, c -> charToPinyin(c, index) }.toTypedArray()
        cnPinyin.pinyins = pinyins
        cnPinyin.firstChar = getFirstChar(pinyins)
        cnPinyin.firstChars = pinyins.joinToString("") { it.take(1) }
        cnPinyin.pinyinsTotalLength = pinyins.sumOf { it.length }
        return cnPinyin
    }

    fun <T : CN> createCNPinyinList(list: List<T>?): List<CNPinyin<T>> =
        list.orEmpty().map { createCNPinyin(it) }
}
