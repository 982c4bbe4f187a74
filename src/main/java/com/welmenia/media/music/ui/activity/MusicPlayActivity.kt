package com.welmenia.media.music.ui.activity

import com.welmenia.media.style.base.BaseActivity

/**
 * The now-playing screen (route /music/play/main). Its body is absent from the tree; only what the
 * radio screen (closing it) and its route's Autowired helper use is here.
 */
class MusicPlayActivity : BaseActivity() {

    @JvmField
    var openByBottom: Boolean = false

    @JvmField
    var playAlbumListAll: Boolean = false

    @JvmField
    var playAlbumListOrder: Int = 0

    @JvmField
    var jumpId: String? = null
}
