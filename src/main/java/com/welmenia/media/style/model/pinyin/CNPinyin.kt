/*
 * Wraps data with the pinyin fields CNPinyinFactory fills in, and orders wrappers by first letter,
 * then by text.
 */
package com.welmenia.media.style.model.pinyin

/**
 * 数据与其拼音：按首字母排序（'#' 排在 'Z' 之后），首字母相同再按中文排序。
 */
class CNPinyin<T : CN>(val data: T) : Comparable<CNPinyin<T>> {
    var firstChar: Char = '#'
    var firstChars: String = ""
    var pinyins: Array<String> = emptyArray()
    var pinyinsTotalLength = 0

    /**
     * '#' maps to 91, one past 'Z' (90), so it sorts after every letter.
     */
    private fun compareValue(): Int = if (firstChar == '#') 91 else firstChar.code

    override fun compareTo(other: CNPinyin<T>): Int {
        val i = compareValue() - other.compareValue()
        return if (i == 0) data.chinese().compareTo(other.data.chinese()) else i
    }
}
