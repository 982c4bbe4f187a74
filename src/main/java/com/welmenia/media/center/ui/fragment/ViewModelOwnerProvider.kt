/*
 * Adapts an untyped owner producer into a ViewModelStoreOwner supplier; a null or non-owner result
 * makes the cast throw.
 */
package com.welmenia.media.center.ui.fragment

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerProvider(
    private val ownerProducer: () -> Any?,
) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
}
