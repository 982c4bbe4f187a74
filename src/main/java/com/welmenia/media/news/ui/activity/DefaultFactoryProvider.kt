/*
 * Reads the activity's default ViewModel factory only when invoked, so the provider can be created
 * before the factory is needed.
 */
package com.welmenia.media.news.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * 获取Activity提供的默认ViewModelFactory
 */
internal class DefaultFactoryProvider(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
