/*
 * Builds music service clients and requests an album's full track list as a Flow.
 */
package com.welmenia.media.music.api

import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.model.BaseModel
import com.welmenia.media.music.model.MusicDetailModel
import com.welmenia.media.network.Spider
import kotlinx.coroutines.flow.Flow

object Api {

    /**
     * The getter has no backing field, so each access calls Spider.create again.
     */
    val service: MusicService
        get() = Spider.create(baseUrl = GlobalConfig.baseUrl, MusicService::class.java)

    private val staticService: MusicService
        get() = Spider.create(
            baseUrl = GlobalConfig.baseStaticUrl,
            MusicService::class.java
        )

    fun getAlbumAllList(
        albumId: String,
        playAlbumListOrder: Int
    ): Flow<BaseModel<List<MusicDetailModel>>> {
        // An order of 1 gives an empty sort value; any other value, such as 0 or 2, gives "_desc".
        val sort = if (playAlbumListOrder == 1) "" else "_desc"
        return staticService.getAlbumAllList(
            GlobalConfig.tenantDecode,
            albumId = albumId,
            sort = sort
        )
    }
}
