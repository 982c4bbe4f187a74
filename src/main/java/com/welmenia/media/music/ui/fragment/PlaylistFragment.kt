/*
 * Shows the player's current play queue as a list, built once on lazy init from
 * MusicPlayerManager.getPlayList() with each song converted by song2MusicDB. Tapping a row asks
 * the player to switch to that song unless it is already playing. The delete icon removes the row
 * here and tells the player to drop the song and skip ahead. Playback stage changes redraw the
 * rows, and "delete_song" and "delete_all_song" bus events keep the list in step with deletions
 * made elsewhere.
 */
package com.welmenia.media.music.ui.fragment

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter4.util.addOnDebouncedChildClick
import com.chad.library.adapter4.util.setOnDebouncedItemClick
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lzx.starrysky.manager.PlaybackStage
import com.welmenia.media.base.BaseLazyFragment
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.extensions.runOnUIThread
import com.welmenia.media.music.R
import com.welmenia.media.music.databinding.MusicPlaylistFragmentBinding
import com.welmenia.media.music.model.KeyPlaylistModel
import com.welmenia.media.music.sendGotoPlay
import com.welmenia.media.music.ui.adapter.PlaylistAdapter
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.style.extensions.divider
import com.welmenia.media.style.music.MusicDaoProvider
import com.welmenia.media.style.music.MusicPlayerManager
import com.welmenia.media.style.music.model.MusicInfo
import com.welmenia.media.style.music.song2MusicDB
import com.welmenia.media.widget.decoration.DividerOrientation
import kotlinx.coroutines.launch

class PlaylistFragment : BaseLazyFragment(R.layout.music_playlist_fragment) {

    private val binding by viewBinding<MusicPlaylistFragmentBinding>()
    val mAdapter = PlaylistAdapter()
    val musicRepo by lazy {
        MusicDaoProvider.repository()
    }

    override fun lazyInit() {
        binding.recyclerView.divider {
            orientation = DividerOrientation.VERTICAL
            setDrawable(R.drawable.divider_line_bg)
            setMargin(16, 16)
        }

        binding.recyclerView.apply {
            setHasFixedSize(true)
            // Keeps up to 50 off-screen row views bound, so scrolling back over them does not
            // rebind them.
            setItemViewCacheSize(50)
            adapter = mAdapter
        }

        val playList = MusicPlayerManager.getPlayList()
        val dbList = mutableListOf<MusicInfo>().apply {
            playList.forEach {
                add(it.song2MusicDB())
            }

        }

        // The state layout is chosen only here, from the first snapshot of the queue; later
        // removals do not switch it to empty.
        if (dbList.isEmpty()) {
            binding.stateLayout.showEmpty()
        } else {
            binding.stateLayout.showContent()
        }

        mAdapter.submitList(dbList)

        mAdapter.setOnDebouncedItemClick { _, _, position ->
            val item = mAdapter.getItem(position)
            // Tapping the song that is already playing does nothing, so it is not restarted.
            if (!MusicPlayerManager.isCurrMusicIsPlaying(item?.songId)) {
                // The play request runs 50 ms later from the root view's message queue, after this
                // click handler has returned.
                binding.root.postDelayed({
                    val model = KeyPlaylistModel()
                    model.songId = item?.songId
                    model.sendGotoPlay()
                }, 50)
            }
        }

        mAdapter.addOnDebouncedChildClick(R.id.iv_delete) { _, _, position ->
            val item = mAdapter.getItem(position)
            if (item?.songId != null) {
                // The row is removed at once, while removeSongAsync runs in a coroutine tied to
                // the fragment lifecycle; removeSongAndPlayNext is called without waiting for it
                // to finish.
                mAdapter.removeAt(position)
                lifecycleScope.launch {
                    item.removeSongAsync(this@PlaylistFragment)
                }
                MusicPlayerManager.removeSongAndPlayNext(item.songId)
            }
            // This is checked even when the tapped item had no songId, so a list that is already
            // empty still posts "play_close".
            if (mAdapter.itemCount == 0) {
                LiveEventBus.get(
                    "play_close", Boolean::class.java
                ).post(true)
            }
        }

        switchPlayStateListener()

        postDeleteNoticePlaylist()

    }

    private fun switchPlayStateListener() {
        // Every row is rebound, because the rows for the previous song and the new song are not
        // tracked here.
        MusicPlayerManager.setOnPlayStateListener(this) { value: PlaybackStage ->
            // 检查当前播放状态是否为PLAYING或PAUSE
            when(value.stage){
                "PLAYING", "PAUSE" -> {
                    // 更新列表中item的播放状态
                    mAdapter.notifyDataSetChanged()
                }

                else -> { }
            }
        }
    }

    private fun postDeleteNoticePlaylist() {
        LiveEventBus.get(
            "delete_song", KeyPlaylistModel::class.java
        ).observe(viewLifecycleOwner, Observer<KeyPlaylistModel> { value ->
            if (!value.songId.isNullOrEmpty()) {
                // indexOfFirst returns -1 when the song is not in the list, for example after the
                // delete icon has already removed it. Only the first matching row is removed.
                val position = mAdapter.items.indexOfFirst {
                    it.songId == value.songId
                }
                if (position >= 0) {
                    mAdapter.removeAt(position)
                }
            }
        })

        LiveEventBus.get(
            "delete_all_song", Boolean::class.java
        ).observe(viewLifecycleOwner, Observer<Boolean> { value ->
            if (value == true) {
                // Clears the list, hides the notification, stops playback, clears the stored
                // playlist and the saved playing id. Only after all of that is "play_close"
                // posted, 100 ms later.
                lifecycleScope.launch {
                    //清空playlist
                    mAdapter.submitList(emptyList())
                    //清空播放队列
                    MusicPlayerManager.closeNotification()
                    MusicPlayerManager.stopMusic()
                    MusicPlayerManager.clearDatabasePlaylist()
                    MMKVTenantOwner.setPlayingAtMusicId(null)
                    runOnUIThread(100) {
                        LiveEventBus.get(
                            "play_close", Boolean::class.java
                        ).post(true)
                    }
                }
            }
        })
    }
}
