/*
 * Opens the MMKV store named by mmapID lazily, on first access to mmkv.
 */
package com.welmenia.media.extensions

import com.tencent.mmkv.MMKV

open class MMKVOwner(override val mmapID: String) : IMMKVOwner {
    override val mmkv: MMKV by lazy { MMKV.mmkvWithID(mmapID) }
}
