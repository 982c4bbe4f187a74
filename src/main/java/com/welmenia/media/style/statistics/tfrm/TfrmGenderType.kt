/*
 * Returns "0" or "1" only for the two exact saved gender strings matched below; any other stored
 * value yields "-1".
 */
package com.welmenia.media.style.statistics.tfrm

import com.welmenia.media.utils.UserSaved

/**
 * gender_type
 * 	性别
 * 	0男，1女，-1人员性别未知
 */
object TfrmGenderType {

    private const val MALE = "0"
    private const val FEMALE = "1"
    private const val UNKNOWN = "-1"

    fun getGenderType(): String {
        val gender = UserSaved.getGender()
        when (gender) {
            "男" -> return MALE
            "女" -> return FEMALE
        }
        return UNKNOWN
    }

}
