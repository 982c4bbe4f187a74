/*
 * Returns the bind status of the first entry matching type, or false if none matches.
 */
package com.welmenia.media.style.common

import com.welmenia.media.model.ThirdBindStatus

object ThirdBind {
    fun isBindByType(
        list: List<ThirdBindStatus>,
        type: String,
    ): Boolean {
        return list.find { it.openType == type }?.isBindStatus ?: false
    }
}
