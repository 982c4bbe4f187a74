package com.welmenia.media.music.model

/** The playlist entry carried on the play/delete song bus. */
data class KeyPlaylistModel(var songId: String? = null)
