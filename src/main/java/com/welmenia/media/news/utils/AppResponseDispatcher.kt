/*
 * onMessage hands back the very string it was given as the dispatched object, with no parsing or
 * null handling.
 */
package com.welmenia.media.news.utils

import com.welmenia.websocket.dispatcher.IResponseDispatcher

/**
 * The live sockets send JSON text; it goes to the listeners as it came, and each decodes its own
 * kind (anchor posts, chat messages).
 */
class AppResponseDispatcher : IResponseDispatcher {
    override fun onMessage(message: String): Any = message
}
