/*
 * Implementers must supply initSdk, since only isEnable has a default body.
 */
package com.welmenia.media.router

import android.app.Application

/**
 * 崩溃上报服务，由集成了 Bugly 的模块实现并注册到路由；isEnable 默认 false。
 */
interface BuglyService {
    fun initSdk(application: Application)

    fun isEnable(): Boolean = false
}
