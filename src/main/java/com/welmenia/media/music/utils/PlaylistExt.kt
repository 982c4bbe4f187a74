/*
 * Turns a MusicDetailModel into the two song records used elsewhere, a stored MusicInfo and the
 * player's SongInfo, and refreshes an existing MusicInfo from a newer model. Each conversion
 * passes audio, cover and group image paths through PathUtils.absolutePath before storing them.
 */
package com.welmenia.media.music.utils

import com.blankj.utilcode.util.TimeUtils
import com.lzx.starrysky.SongInfo
import com.welmenia.media.music.model.MusicDetailModel
import com.welmenia.media.style.music.model.MusicInfo
import com.welmenia.media.utils.PathUtils

/**
 * 将MusicDetailModel转换为MusicInfo
 *
 * 歌曲绝对路径添加、歌曲类型设置
 */
fun MusicDetailModel.musicDetail2MusicDB(): MusicInfo {
    val s = this
    val music = MusicInfo()
    music.songId = s.id
    music.songUrl = PathUtils.absolutePath(s.audioUrl)
    music.songName = s.title
    music.artist = s.author
    music.songCover = PathUtils.absolutePath(s.coverImg)
    music.duration = s.duration
    music.decode = false
    music.type = 1
    // Stamped in milliseconds at the moment of conversion, not taken from the model.
    music.createDate = TimeUtils.getNowMills()
    // Null group id and name become empty strings here, unlike updateSong, which copies them even
    // when null.
    music.groupId = s.groupId ?: ""
    music.groupHeadUrl = PathUtils.absolutePath(s.groupImageUrl)
    music.groupName = s.groupName ?: ""
    return music
}

/**
 * Arguments are positional; a null title or author becomes an empty string, and type 1 matches the
 * MusicInfo conversion.
 */
fun MusicDetailModel.musicDetail2Song(): SongInfo {
    return SongInfo(
        id,
        PathUtils.absolutePath(audioUrl),
        title ?: "",
        author ?: "",
        PathUtils.absolutePath(coverImg),
        duration,
        false,
        type = 1,
    )
}

/**
 * Changes the receiver in place and returns it; songId, decode, type and createDate keep their old
 * values.
 */
fun MusicInfo.updateSong(info: MusicDetailModel): MusicInfo {
    return this.apply {
        this.songUrl = PathUtils.absolutePath(info.audioUrl)
        this.songName = info.title
        this.artist = info.author
        this.songCover = PathUtils.absolutePath(info.coverImg)
        this.duration = info.duration
        this.groupId = info.groupId
        this.groupHeadUrl = PathUtils.absolutePath(info.groupImageUrl)
        this.groupName = info.groupName
    }
}
