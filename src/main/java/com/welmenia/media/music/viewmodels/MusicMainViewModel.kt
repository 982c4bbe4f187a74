/*
 * Loads music data from the network, publishes each result as a UiState through a
 * private-or-internal MutableLiveData paired with a read-only LiveData, and keeps the
 * MusicPlayerManager queue and the local song database in step. Each request runs in
 * viewModelScope through requestReal, whose success callback chooses between postSuccess,
 * postEmpty or postError and whose failure callback posts the error. Playlist changes update the
 * player queue at once, while the matching database writes run afterwards in a coroutine. Only the
 * current-song lookup cancels its previous job; the other requests may overlap and post in any
 * order.
 */
package com.welmenia.media.music.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welmenia.media.extensions.toText
import com.welmenia.media.music.R
import com.welmenia.media.music.api.Api
import com.welmenia.media.music.model.MusicDetailModel
import com.welmenia.media.music.model.MusicRelatedModel
import com.welmenia.media.music.model.SourceAlbumModel
import com.welmenia.media.music.utils.musicDetail2MusicDB
import com.welmenia.media.music.utils.musicDetail2Song
import com.welmenia.media.music.utils.updateSong
import com.welmenia.media.network.state.UiState
import com.welmenia.media.style.api.DefaultViewModelInterface
import com.welmenia.media.style.api.defaultViewModel
import com.welmenia.media.style.base.BaseViewModel2
import com.welmenia.media.style.base.generateDataOrNullFlow
import com.welmenia.media.style.extensions.postEmpty
import com.welmenia.media.style.extensions.postError
import com.welmenia.media.style.extensions.postSuccess
import com.welmenia.media.style.music.MusicDaoProvider
import com.welmenia.media.style.music.MusicPlayerManager
import com.welmenia.media.style.music.model.MusicInfo
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class MusicMainViewModel : BaseViewModel2(), DefaultViewModelInterface by defaultViewModel {
    /**
     * Created on first access, so the repository is not obtained until a database method runs.
     */
    internal val daoRepository by lazy {
        MusicDaoProvider.repository()
    }
    var curMusicId: String? = null
    private val _shuffleUiState = MutableLiveData<UiState<MusicDetailModel>>()
    val shuffleUiState: LiveData<UiState<MusicDetailModel>> = _shuffleUiState
    /**
     * Holds the most recent getMusicInfo coroutine so the next call can cancel it.
     */
    private var mMusicInfoJob: Job? = null
    /**
     * Internal rather than private, so other code in the module can post to this state directly.
     */
    internal val _musicUiState = MutableLiveData<UiState<MusicDetailModel>>()
    val musicUiState: LiveData<UiState<MusicDetailModel>> = _musicUiState
    internal val _infoUiState = MutableLiveData<UiState<MusicDetailModel>>()
    val infoUiState: LiveData<UiState<MusicDetailModel>> = _infoUiState
    internal val _albumUiState = MutableLiveData<UiState<List<MusicDetailModel>>>()
    val albumUiState: LiveData<UiState<List<MusicDetailModel>>> = _albumUiState
    internal val _interactUiState = MutableLiveData<UiState<MusicRelatedModel>>()
    val interactUiState: LiveData<UiState<MusicRelatedModel>> = _interactUiState
    private val _seatAlbumUiState = MutableLiveData<UiState<List<SourceAlbumModel>>>()
    val seatAlbumUiState: LiveData<UiState<List<SourceAlbumModel>>> = _seatAlbumUiState

    fun hasPlaylist(): Boolean {
        return MusicPlayerManager.playList.isNotEmpty()
    }


    /**
     * Copies the current queue and inserts the album songs at the front in their own order, e.g.
     * queue [a, b] plus list [x, y] gives [x, y, a, b]; the queue is replaced before any database
     * insert starts.
     */
    fun addAlbumPlayList(list: List<MusicDetailModel>) {
        val songList = MusicPlayerManager.playList.toMutableList().apply {
            addAll(0, list.map { it.musicDetail2Song() })
        }
        MusicPlayerManager.updatePlayList(songList)
        viewModelScope.launch {
            // Store every album song in the local database
            list.asFlow().map { it.musicDetail2MusicDB() }.onEach {
                // onEach suspends on each insert before the next song is mapped, so rows are
                // written one at a time in list order.
                daoRepository.insert(it)
            }.collect()
        }
    }

    fun addPlayList(info: MusicDetailModel) {
        // Index 0 puts the single song at the head of the queue, matching addAlbumPlayList.
        MusicPlayerManager.addSongInfo(info.musicDetail2Song(), 0)
        viewModelScope.launch {
            daoRepository.insert(info.musicDetail2MusicDB())
        }
    }

    fun updateMusic(info: MusicDetailModel) {
        viewModelScope.launch {
            // Only songs already stored are touched: a null from getById, or a null from
            // updateSong, ends the coroutine without writing.
            daoRepository.getById(info.id)?.run {
                val newInfo = updateSong(info)
                newInfo?.let {
                    daoRepository.update(it)
                }
            }
        }
    }

    fun deleteMusic(songId: String) {
        viewModelScope.launch {
            daoRepository.deleteById(songId)
        }
    }

    /**
     * Must be called from a coroutine; yields null when no row has this id.
     */
    suspend fun getMusicInfoById(songId: String): MusicInfo? {
        return daoRepository.getById(songId)
    }

    fun getShuffleMusic() {
        viewModelScope.launch {
            // A successful call with no data is shown as an empty state, not as an error.
            requestReal({ generateDataOrNullFlow(Api.service.getShuffleMusic(), false) }, {
                if (it != null) {
                    _shuffleUiState.postSuccess(it)
                } else {
                    _shuffleUiState.postEmpty()
                }
            }, {
                _shuffleUiState.postError(it)
            })
        }
    }

    fun getMusicInfoAddPlaylist(jumpId: String?) {
        viewModelScope.launch {
            if (!jumpId.isNullOrEmpty()) {
                // A null or empty jumpId launches nothing, so observers keep whatever state they
                // last received.
                requestReal({ generateDataOrNullFlow(Api.service.getMusicInfo(jumpId), false) }, {
                    if (it != null) {
                        _musicUiState.postSuccess(it)
                    } else {
                        // Missing data here is treated as removed audio and posted as an error,
                        // unlike the shuffle request, which posts empty.
                        _musicUiState.postError(R.string.music_audio_remove.toText())
                    }
                }, {
                    _musicUiState.postError(it)
                })
            }
        }

    }

    /**
     * The default is read at each call, so calling with no argument looks up whichever song is
     * playing at that moment.
     */
    fun getCurPlayingMusicInfo(jumpId: String? = MusicPlayerManager.nowPlayingSongId) {
        getMusicInfo(jumpId)
    }

    private fun getMusicInfo(jumpId: String?) {
        // Cancelling first keeps an older, slower lookup from posting over the result of a newer
        // one.
        mMusicInfoJob?.cancel()
        mMusicInfoJob = viewModelScope.launch {
            if (!jumpId.isNullOrEmpty()) {
                requestReal({ generateDataOrNullFlow(Api.service.getMusicInfo(jumpId), false) }, {
                    if (it != null) {
                        _infoUiState.postSuccess(it)
                    } else {
                        _infoUiState.postError(R.string.music_audio_remove.toText())
                    }
                }, {
                    _infoUiState.postError(it)
                })
            }
        }
    }

    fun getMusicInteract(model: MusicDetailModel) {
        viewModelScope.launch {
            if (model.id.isNotEmpty()) {
                // The posted model copies the title and share fields from the given model and adds
                // the fetched statistics as its statistic; a model with an empty id posts nothing.
                requestReal({ getInteractionStatus(model.id) }, { data ->
                    val newInteract = MusicRelatedModel().apply {
                        id = model.id
                        title = model.title
                        shareDescription = model.shareDescription
                        shareImageUrl = model.shareImageUrl
                        shareTitle = model.shareTitle
                        shareUrl = model.shareUrl
                        statistic = data
                    }
                    _interactUiState.postSuccess(newInteract)
                }, {
                    _interactUiState.postError(it)
                })
            }
        }
    }

    fun getAlbumAllMusicAddPlaylist(albumId: String?, playAlbumListOrder: Int) {
        viewModelScope.launch {
            if (!albumId.isNullOrEmpty()) {
                requestReal({
                    generateDataOrNullFlow(Api.getAlbumAllList(albumId, playAlbumListOrder), false)
                }, {
                    // Songs without an audio URL are dropped; e.g. three songs with two missing
                    // URLs posts a list of one, and dropping all of them posts the removed-audio
                    // error.
                    val list = it?.filterNot { it.audioUrl.isNullOrEmpty() }
                    if (!list.isNullOrEmpty()) {
                        _albumUiState.postSuccess(list ?: emptyList())
                    } else {
                        _albumUiState.postError(R.string.music_audio_remove.toText())
                    }

                }, {
                    _albumUiState.postError(it)
                })
            }
        }
    }

    fun addReadCount(musicId: String) {
        viewModelScope.launch {
            // Calls the two-argument addReadCount, not this method, so there is no recursion.
            addReadCount(musicId, 32)
        }
    }

    fun getMusicSeatAlbums(musicId: String) {
        viewModelScope.launch {
            requestReal({ generateDataOrNullFlow(Api.service.getMusicSeatAlbums(musicId), false) }, {
                // Null entries are removed; a null or fully-null response posts empty instead of
                // success.
                val list = it?.filterNotNull()
                if (!list.isNullOrEmpty()) {
                    _seatAlbumUiState.postSuccess(list)
                } else {
                    _seatAlbumUiState.postEmpty()
                }
            }, {
                _seatAlbumUiState.postError(it)
            })
        }
    }
}
