// Stand-in for StarrySky's NotificationConfig: what the play notification opens.
package com.lzx.starrysky.notification

/**
 * Only two options exist here. StarrySky's NotificationConfig has many more, such as notification
 * icons.
 */
class NotificationConfig private constructor(val targetClass: String?, val pendingIntentMode: Int) {
    class Builder {
        private var targetClass: String? = null
        private var pendingIntentMode = 0
        fun targetClass(block: () -> String?) { targetClass = block() }
        fun pendingIntentMode(block: () -> Int) { pendingIntentMode = block() }
        fun build() = NotificationConfig(targetClass, pendingIntentMode)
    }

    companion object {
        fun create(block: Builder.() -> Unit): NotificationConfig = Builder().apply(block).build()
    }
}
