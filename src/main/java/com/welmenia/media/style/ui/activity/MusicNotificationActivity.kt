/*
 * Serves as a pass-through screen opened with a SongInfo extra. It reads the item's type, sends
 * type 2 to the radio station screen and type 1 to the music player, then closes itself at once.
 */
package com.welmenia.media.style.ui.activity

import android.os.Bundle
import com.lzx.starrysky.SongInfo
import com.welmenia.media.provider.music.startPlayMusic
import com.welmenia.media.provider.music.startRadioStation
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.music.PlayingInfoCache

class MusicNotificationActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val songInfo = intent?.getParcelableExtra<SongInfo>("songInfo")
        val bundleInfo = intent?.getBundleExtra("bundleInfo")

        // 2: radio station, 1: music
        when(songInfo?.type) {
            2 -> {
                // jumpId comes from the cached playing info and is null when no playing info is
                // cached.
                startRadioStation {
                    withString(
                        "jumpId",
                        PlayingInfoCache.getInstance().playingInfo?.radioDetailId
                    )
                }
            }
            1 -> {
                startPlayMusic {
                    withBoolean(
                        "openByBottom", true
                    )
                }
            }
        }
        // This is reached on every path, including a missing extra or an unrecognised type, so the
        // activity never stays open.
        finish()
    }
}
