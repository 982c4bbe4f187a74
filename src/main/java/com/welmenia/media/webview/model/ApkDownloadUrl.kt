package com.welmenia.media.webview.model

/** 应用安装包下载地址 */
data class ApkDownloadUrl(val downloadUrl: String?, val versionName: String?)
