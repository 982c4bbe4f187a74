/*
 * Single-method contract that supplies the Chinese text CNPinyinFactory converts and CNPinyin
 * sorts by.
 */
package com.welmenia.media.style.model.pinyin

/** 可按拼音排序的数据：提供用于转拼音的中文 */
interface CN {
    fun chinese(): String
}
