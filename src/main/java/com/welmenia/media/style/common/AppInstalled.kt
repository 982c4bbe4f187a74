package com.welmenia.media.style.common

import android.content.Context
import android.content.Intent
import com.blankj.utilcode.util.AppUtils

/** 是否安装了该包名的应用 */
internal fun isInstalled(packageName: String): Boolean = AppUtils.isAppInstalled(packageName)

/** 是否有应用能处理该 intent */
internal fun isInstallByIntent(context: Context, intent: Intent): Boolean =
    intent.resolveActivity(context.packageManager) != null
