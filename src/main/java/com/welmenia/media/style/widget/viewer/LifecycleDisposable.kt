/*
 * Ties a subscription to a lifecycle: on destroy it disposes the subscription once, then
 * unregisters itself from the owner.
 */
package com.welmenia.media.style.widget.viewer

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.disposables.Disposable

/** 宿主销毁时释放订阅 */
class LifecycleDisposable(private val disposable: Disposable) : DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
        if (!disposable.isDisposed) disposable.dispose()
        owner.lifecycle.removeObserver(this)
    }
}
