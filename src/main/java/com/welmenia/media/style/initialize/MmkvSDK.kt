/*
 * Initialises MMKV storage with the application that Utils.getApp() returns.
 */
package com.welmenia.media.style.initialize

import com.blankj.utilcode.util.Utils
import com.tencent.mmkv.MMKV

/**
 * MMKV 存储初始化；重复调用只返回已有的根目录。
 */
object MmkvSDK {
    fun init() {
        MMKV.initialize(Utils.getApp())
    }
}
