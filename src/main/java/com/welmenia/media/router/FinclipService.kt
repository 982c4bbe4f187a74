/*
 * Declares the contract for a FinClip applet service: SDK setup, opening and closing applets,
 * cache cleanup, and key and secret getters. An implementation that does not override isEnable or
 * isInitialize reports false.
 */
package com.welmenia.media.router

import android.app.Application
import android.content.Context

interface FinclipService {
	/**
	 * 初始化FinClip SDK
	 */
	fun initSdk(application: Application)

	/**
	 * 清理小程序缓存
	 */
	fun clearApplets()

	fun removeUsedApplet(appId: String)

	fun openApp(context: Context, appId: String)

	fun closeApplet(appId: String)

	fun getAppSecret(): String

	fun getAppKey(): String

	fun closeApplets()

	fun finishAllRunningApplets()

	fun finishRunningApplet(appId: String)

	/**
	 * 是否启用
	 */
	fun isEnable(): Boolean = false

	/**
	 * 是否初始化
	 */
	fun isInitialize(): Boolean = false
}
