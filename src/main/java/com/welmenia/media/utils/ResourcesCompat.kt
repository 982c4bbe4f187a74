/*
 * Resolves drawables and texts that may be absent or empty in a given build. Drawables are looked
 * up by name and become null when they cannot be loaded. Each text getter returns a configurable
 * string and falls back to fixed resource strings when that string is empty.
 */
package com.welmenia.media.utils

import android.graphics.drawable.Drawable
import com.blankj.utilcode.util.ResourceUtils
import com.welmenia.media.basiclib.R
import com.welmenia.media.extensions.toDrawable
import com.welmenia.media.extensions.toText

object ResourcesCompat {

    @JvmStatic
    fun getLauncherGuideList(): List<Int> {
        // Looks up start1 to start10 in order and keeps only the names that resolve. ResourceUtils
        // returns 0 for a missing drawable, so an app with start1 to start3 gets three ids.
        return (1..10).map { ResourceUtils.getDrawableIdByName("start${it}") }.filter { it != 0 }
    }

    fun getAttrLogoDrawable(): Drawable? {
        // Any exception, such as a missing resource with id 0, is swallowed and the method returns
        // null.
        try {
            return toDrawable(ResourceUtils.getDrawableIdByName("pic_logo_login_attribution"))
        } catch (e: Exception) {
        }
        return null
    }

    fun getTemplateTopPic(): Drawable? {
        try {
            return toDrawable(ResourceUtils.getDrawableIdByName("pic_tc"))
        } catch (e: Exception) {
        }
        return null
    }

    fun getIntegralPic(): Drawable? {
        try {
            return toDrawable(ResourceUtils.getDrawableIdByName("integral_pic"))
        } catch (e: Exception) {
        }
        return null
    }

    /**
     * If the configurable label is empty, the default publish title is used instead. The getters
     * below follow the same pattern.
     */
    fun publishPostingString(): String {
        val postingStr = toText(R.string.txt_publish_posting_string)
        if (postingStr.isEmpty()) {
            return toText(R.string.str_publish_social_title)
        }
        return postingStr
    }

    fun publishMallPostString(): String {
        val postingStr = toText(R.string.txt_publish_post_string)
        if (postingStr.isEmpty()) {
            return toText(R.string.mall_social)
        }
        return postingStr
    }

    fun mallPostString(): String {
        val postingStr = toText(R.string.txt_posting_string)
        if (postingStr.isEmpty()) {
            return toText(R.string.mall_social)
        }
        return postingStr
    }

    fun postingString(): String {
        val postingStr = toText(R.string.txt_posting_string)
        if (postingStr.isEmpty()) {
            return toText(R.string.center_post)
        }
        return postingStr
    }

    fun myPostingString(): String {
        val postingStr = toText(R.string.txt_posting_string)
        if (postingStr.isEmpty()) {
            return toText(R.string.platform_str_my_post)
        }
        // When the posting string is set, the result is the "my" prefix followed by that string.
        // The plain posting string is not returned here.
        return toText(R.string.platform_str_my) + toText(R.string.txt_posting_string)
    }

    // 我的建议
    fun myAdviceString(): String {
        val postingStr = toText(R.string.txt_advice_string)
        if (postingStr.isEmpty()) {
            // The fallback is built from two resource strings joined without a separator.
            return toText(R.string.mall_report) + toText(R.string.txt_report_text)
        } else {
            return postingStr
        }
    }

    // 个人建议
    fun personAdviceString(): String {
        val postingStr = toText(R.string.txt_person_advice_string)
        if (postingStr.isEmpty()) {
            return toText(R.string.txt_news) + toText(R.string.txt_report_text)
        } else {
            return postingStr
        }
    }

}
