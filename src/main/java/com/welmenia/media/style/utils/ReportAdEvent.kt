/*
 * Reports an ad event for a position and channel inside a scopeNet coroutine. The call is skipped
 * when either id is null or empty, and errors from the flow or the scope are logged, not thrown.
 */
package com.welmenia.media.style.utils

import com.drake.net.utils.scopeNet
import com.welmenia.media.style.api.DefaultApi.reportAdEvent
import com.welmenia.media.extensions.logE
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect

object ReportAdEvent {
    fun report(positionId: String?, channelId: String?) {
        if (positionId.isNullOrEmpty() || channelId.isNullOrEmpty()) {
            return
        }

        scopeNet {
            // collect() is what runs this cold flow; without it no request is made.
            reportAdEvent(positionId, channelId)
                .catch { e ->
                    e.message?.logE()
                }
                .collect()
        }.catch {
            it.message?.logE()
        }
    }
}
