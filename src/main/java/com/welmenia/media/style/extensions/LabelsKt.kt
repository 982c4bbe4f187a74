/*
 * Turns two string-array resources of "id|name" entries into label beans and maps label ids back
 * to their display names.
 */
package com.welmenia.media.style.extensions

import com.blankj.utilcode.util.Utils
import com.welmenia.media.style.R
import com.welmenia.media.style.model.PlatformLabelBean

/** 每项为 "id|名称" */
private fun labelsOf(arrayRes: Int): List<PlatformLabelBean> =
    Utils.getApp().resources.getStringArray(arrayRes).map {
        // Splitting only at the first '|' keeps any later '|' inside the name; every entry needs
        // at least one '|' for the destructuring to find a second part.
        val (id, name) = it.split('|', limit = 2)
        PlatformLabelBean(id, name)
    }

/** 发布时必选其一的分类标签 */
fun getRequiredLabels(): List<PlatformLabelBean> = labelsOf(R.array.platform_required_labels)

/** 可选的附加标签 */
fun getOptionalLabels(): List<PlatformLabelBean> = labelsOf(R.array.platform_optional_labels)

/** 标签 id 对应的名称，以空格分隔；不认识的 id 略去 */
fun getLabels(tags: List<String>): String {
    // Required labels come first, so for an id present in both arrays the optional name wins,
    // because associate keeps the last pair. If x is unknown, tags [a, x] give only a's name with
    // no stray space.
    val names = (getRequiredLabels() + getOptionalLabels()).associate { it.id to it.name }
    return tags.mapNotNull { names[it] }.joinToString(" ")
}
