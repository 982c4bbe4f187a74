/*
 * Contract for a uni-app mini-program service. initSdk reports its outcome through the Boolean
 * callback, and isEnable and isInitialize return false unless an implementation overrides them.
 */
package com.welmenia.media.router

import android.content.Context

interface UniappService {
	fun initSdk(context: Context, onInitFinished: (Boolean) -> Unit)

	fun openUniApp(context: Context, appId: String)

	fun receiveUniMPMessage(context: Context)

	fun setCapsuleCloseButtonClickCallBack()

	fun sendAppForegroundEvent()

	fun sendAppBackgroundEvent()

	fun getUniAppKey(): String

	/**
	 * 是否启用
	 */
	fun isEnable(): Boolean = false

	/**
	 * 是否初始化
	 */
	fun isInitialize(): Boolean = false
}
