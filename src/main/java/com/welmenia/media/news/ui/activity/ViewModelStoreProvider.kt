/*
 * Reads the activity's ViewModelStore only when invoked, in the same deferred style as the factory
 * and extras providers.
 */
package com.welmenia.media.news.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * 获取Activity提供的ViewModelStore
 */
internal class ViewModelStoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
