/*
 * Exposes three package-level service values, each possibly null, through getter functions.
 */
package com.welmenia.media.router

fun getUniappService(): UniappService? = uniappService

fun getYouzanService(): YouzanService? = youzanService

fun getFinclipAppService(): FinclipService? = finclipAppService
