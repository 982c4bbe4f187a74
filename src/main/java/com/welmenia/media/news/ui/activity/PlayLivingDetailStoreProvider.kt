/*
 * Returns the activity's own view-model store, so any view model obtained through it shares the
 * activity's lifecycle.
 */
package com.welmenia.media.news.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

import kotlin.jvm.internal.Lambda

class PlayLivingDetailStoreProvider(private val activity: ComponentActivity) : Lambda<ViewModelStore>(0),
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
