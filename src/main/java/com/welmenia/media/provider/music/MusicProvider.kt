/*
 * Maps the music screens to route paths and launchers that pass the path and a Navigator block to
 * startActivity; every launcher here defaults the block to empty, so a bare call works.
 */
package com.welmenia.media.provider.music

import com.welmenia.media.extensions.startActivity
import com.therouter.router.Navigator

/***
 * 播放音乐
 */
const val ROUTER_MUSIC_PLAY_MAIN = "/music/play/main"
fun startPlayMusic(block: Navigator.() -> Unit = {}) = startActivity(ROUTER_MUSIC_PLAY_MAIN, block)

/***
 * 电台
 */
const val ROUTER_RADIO_STATION = "/music/radio_station"
fun startRadioStation(block: Navigator.() -> Unit = {}) = startActivity(ROUTER_RADIO_STATION, block)

/***
 * 专辑
 */
const val ROUTER_ALBUM_DETAIL = "/music/album"
fun startAlbum(block: Navigator.() -> Unit = {}) = startActivity(ROUTER_ALBUM_DETAIL, block)
