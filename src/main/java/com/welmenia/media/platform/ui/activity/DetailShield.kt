package com.welmenia.media.platform.ui.activity

import android.app.Activity
import com.welmenia.media.extensions.toast
import com.welmenia.media.platform.R
import com.welmenia.media.platform.model.PlatformDetailModel
import com.welmenia.media.style.api.DefaultApi

/** 拉黑发布者：成功后提示并关闭详情页 */
suspend fun Activity.shieldUser(data: PlatformDetailModel) =
    DefaultApi.saveUserBlacklist(data.userId) { R.string.success_tips.toast(); finish() }

/** 屏蔽发布者的内容：成功后提示并关闭详情页 */
suspend fun Activity.shieldComment(data: PlatformDetailModel) =
    DefaultApi.saveUserShieldlist(data.userId) { R.string.success_tips.toast(); finish() }
