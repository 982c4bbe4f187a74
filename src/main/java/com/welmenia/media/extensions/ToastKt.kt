/*
 * Extension functions that show a String or Int resource id as a long or short toast through
 * ToastUtils, and log a String at one of five levels, or any object as JSON, through LogUtils.
 */
package com.welmenia.media.extensions

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils

/**
 * 扩展相关工具类
 */
/**
 * 展示Toast信息,String
 */
fun String.longToast() {
    ToastUtils.showLong(this)
}

fun Int.longToast() {
    ToastUtils.showLong(this)
}

/**
 * Only toast variant whose receiver may be null; the null goes straight to ToastUtils.showShort.
 */
fun String?.toast() {
    ToastUtils.showShort(this)
}

fun Int.toast() {
    ToastUtils.showShort(this)
}

/**
 * 展示Log信息,String
 */
fun String.logE(tag: String = LogUtils.getConfig().globalTag) {
    LogUtils.eTag(tag, this)
}

fun String.logI(tag: String = LogUtils.getConfig().globalTag) {
    LogUtils.iTag(tag, this)
}

fun String.logD(tag: String = LogUtils.getConfig().globalTag) {
    LogUtils.dTag(tag, this)
}

fun String.logV(tag: String = LogUtils.getConfig().globalTag) {
    LogUtils.vTag(tag, this)
}

fun String.logW(tag: String = LogUtils.getConfig().globalTag) {
    LogUtils.wTag(tag, this)
}

fun Any.logJson(tag: String = LogUtils.getConfig().globalTag) {
    LogUtils.json(tag, this)
}
