/*
 * Converts between the player library's SongInfo and the stored MusicInfo, and reads radio fields
 * from a SongInfo's extensions map.
 */
package com.welmenia.media.style.music

import com.lzx.starrysky.SongInfo
import com.welmenia.media.style.music.model.MusicInfo

fun SongInfo.song2MusicDB(): MusicInfo {
    return MusicInfo(
        songId,
        songUrl,
        songName,
        artist,
        songCover,
        duration = duration,
        decode = decode,
        type = type
    )
}

/**
 * Null text fields become empty strings and a null duration becomes -1.
 */
fun MusicInfo.musicDB2Song(): SongInfo {
    return SongInfo(
        songId,
        songUrl ?: "",
        songName ?: "",
        artist ?: "",
        songCover ?: "",
        duration ?: -1,
        decode,
        type = type
    )

}

/**
 * Returns an empty string when extensions is null or has no such key.
 */
fun SongInfo.getRadioId(): String {
    return extensions?.get("radioId") ?: ""
}

fun SongInfo.getRadioName(): String {
    return extensions?.get("radioName") ?: ""
}
