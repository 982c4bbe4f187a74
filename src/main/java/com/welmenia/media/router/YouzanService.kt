/*
 * Contract for Youzan SDK setup, logout and key getters. isEnable and isReady return false unless
 * overridden.
 */
package com.welmenia.media.router

import android.content.Context

interface YouzanService {
	fun initSdk(context: Context)
	fun userLogout()
	fun getYouZanAppKey(): String
	fun getYouZanClientId(): String

	/**
	 * 是否启用
	 */
	fun isEnable(): Boolean = false

	/**
	 * 是否就绪
	 */
	fun isReady(): Boolean = false
}
