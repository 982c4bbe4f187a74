package com.welmenia.media.music.ui.fragment

import com.welmenia.media.style.music.model.MusicInfo

/** Deletes this song from the stored playlist that [fragment] lists. */
suspend fun MusicInfo.removeSongAsync(fragment: PlaylistFragment) = fragment.musicRepo.deleteById(songId)
