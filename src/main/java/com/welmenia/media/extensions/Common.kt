/*
 * Shared helpers for every module, covering the app context, text checks, resource probing and a
 * Flow operator that rebuilds BaseModel lists without null items.
 */
package com.welmenia.media.extensions

import android.content.Context
import android.graphics.Bitmap
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.Utils
import com.welmenia.media.basiclib.R
import com.welmenia.media.model.BaseModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * 所有模块公用的扩展方法
 */

fun applicationContext(): Context = Utils.getApp().applicationContext

/**
 * 验证文本是否为正整数
 */
fun CharSequence.isMatchInteger() =
    RegexUtils.isMatch("^[1-9]\\d*$", this)

/**
 * The lambda runs only for null or ""; a blank string such as " " is returned unchanged.
 */
fun String?.ifTextEmpty(defaultValue: () -> String): String {
    if (isNullOrEmpty()) return defaultValue()
    return this
}

fun getAppIconBitmap(): Bitmap {
    return ImageUtils.getBitmap(R.drawable.ic_logo_launcher)
}

fun Context.isResExist(id: Int): Boolean{
    // Any exception from opening the id, such as a missing resource, makes this return false.
    try {
        resources.openRawResource(id)
    } catch (e: Exception) {
        return false
    }
    return true
}

/**
 * list返回类型过滤null
 */
inline fun <reified T : Any> Flow<BaseModel<List<T?>>>.filterNotNullWithBaseList(): Flow<BaseModel<List<T>>> {
    // Each emission gets a new BaseModel with the same metadata. Null data stays null, and [a,
    // null, b] becomes [a, b].
    return this.map {
        BaseModel<List<T>>().apply {
            msg = it.msg
            code = it.code
            isSuccess = it.isSuccess
            tenantDomainName = it.tenantDomainName
            data = it.data?.filterNotNull()
        }
    }
}
