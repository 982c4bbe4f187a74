package com.welmenia.media.router

/** The assistant module's service, registered with TheRouter when the module is present. */
interface AssistantService

/** The crash-report module's service, registered with TheRouter when the module is present. */
interface BuglyService

fun getUniappService(): UniappService? = uniappService

fun getYouzanService(): YouzanService? = youzanService

fun getFinclipAppService(): FinclipService? = finclipAppService
