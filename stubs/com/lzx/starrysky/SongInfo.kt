// Stand-in for StarrySky's SongInfo: one audio item of the play list.
package com.lzx.starrysky

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SongInfo(
    var songId: String = "",
    var songUrl: String = "",
    var songName: String = "",
    var artist: String = "",
    var songCover: String = "",
    var duration: Long = -1,
    var decode: Boolean = false,
    var type: Int = 0,
    var extensions: HashMap<String, String> = hashMapOf()
) : Parcelable
