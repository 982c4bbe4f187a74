/*
 * Only isEnable has a body, so implementers must supply initSdk and openAssistantPage themselves.
 */
package com.welmenia.media.router

import android.app.Application
import android.content.Context

/**
 * 语音助手服务，由集成了助手 SDK 的模块实现并注册到路由；isEnable 默认 false。
 */
interface AssistantService {
    fun initSdk(application: Application)

    fun openAssistantPage(activity: Context)

    fun isEnable(): Boolean = false
}
