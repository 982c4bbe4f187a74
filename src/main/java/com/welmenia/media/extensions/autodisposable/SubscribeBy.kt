package com.welmenia.media.extensions.autodisposable

import com.uber.autodispose.ObservableSubscribeProxy
import io.reactivex.disposables.Disposable

/** Subscribes with named handlers; the subscription ends with the scope given to autoDisposable. */
fun <T : Any> ObservableSubscribeProxy<T>.subscribeBy(
    onError: (Throwable) -> Unit = {},
    onComplete: () -> Unit = {},
    onNext: (T) -> Unit = {}
): Disposable = subscribe({ onNext(it) }, { onError(it) }, { onComplete() })
