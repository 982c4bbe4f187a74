/*
 * Decides whether a remote dotted version string is newer than the local one by comparing numeric
 * segments from left to right.
 */
package com.welmenia.media.utils

/**
 * @Description 版本工具类
 */
object VersionUtils {

    /**
     * 版本比较
     *
     * @param oldVersion 当前版本（本地版本）
     * @param newVersion 最新版本（远程版本）
     *
     * @return [oldVersion] 落后于 [newVersion] 需要更新返回true
     */
    fun checkNeedUpgrade(oldVersion: String?, newVersion: String?): Boolean {
        // Missing input on either side never asks for an upgrade.
        if (oldVersion.isNullOrEmpty() ||
            newVersion.isNullOrEmpty()
        ) return false
        val oldVersionArr = oldVersion.split("\\.".toRegex()).toTypedArray()
        val newVersionArr = newVersion.split("\\.".toRegex()).toTypedArray()
        // 已有版本与新版本，循环判断是否有大版本数，取其中一个大版本数开始循环
        var length = oldVersionArr.size
        val newVersionLength = newVersionArr.size
        // Only the shared prefix is compared; if it all matches, the result is whether the new
        // version has more segments, so 1.2 against 1.2.1 gives true and the reverse gives false.
        length = if (length > newVersionLength) newVersionLength else length
        for (i in 0 until length) {    // 循环取出小版本号，并且从第一位大本号进行比较
            if (oldVersionArr[i].isNotEmpty() &&
                newVersionArr[i].isNotEmpty()
            ) {
                var oldVersionSmall = -1
                var newSmall = -1
                // If either segment is not a number, both values end as -1, so that position
                // compares equal and the loop moves on.
                try {
                    oldVersionSmall = oldVersionArr[i].toInt()
                    newSmall = newVersionArr[i].toInt()
                } catch (e: java.lang.Exception) {
                    oldVersionSmall = -1
                }
                // For example, 1.9 against 1.10 returns true here at the second segment, since 10
                // is greater than 9.
                if (newSmall > oldVersionSmall) {            // 如果新版本的小版本号大于已有版本的小版本号，说明新版本比已有版本新
                    return true
                } else if (newSmall < oldVersionSmall) {    // 否则，说明现有版本比新版本新，暂时不需要升级
                    return false
                } else {
                    // 如果相等，继续循环判断
                }
            }
        }
        // 如果去除大版本号相同的小版本号，已有版本包含的数字小于新版本，那说明新版本比旧版本新
        return newVersionArr.size > length
    }
}
