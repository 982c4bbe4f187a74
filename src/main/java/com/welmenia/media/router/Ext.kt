/*
 * Looks up service implementations registered with TheRouter by their interface class. Each getter
 * calls TheRouter.get again on every read, and its result is nullable, so callers must handle
 * null.
 */
package com.welmenia.media.router

import com.therouter.TheRouter

inline fun <reified I> routerServiceOf(): I? = TheRouter.get(I::class.java)

val uniappService: UniappService? get() = TheRouter.get(UniappService::class.java)
val assistantService: AssistantService? get() = TheRouter.get(AssistantService::class.java)
val youzanService: YouzanService? get() = TheRouter.get(YouzanService::class.java)
val buglyService: BuglyService? get() = TheRouter.get(BuglyService::class.java)
val finclipAppService: FinclipService? get() = TheRouter.get(FinclipService::class.java)
