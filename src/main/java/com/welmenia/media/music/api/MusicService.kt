/*
 * Declares the audio, album and radio endpoints. Id lookups use GET queries, while pages and radio
 * lookups post map bodies. The full album list is a static JSON file whose path is built from
 * tenant, album id and sort suffix. Every call answers a Flow of the shared BaseModel envelope.
 */
package com.welmenia.media.music.api

import com.welmenia.media.model.BaseModel
import com.welmenia.media.model.BasePageModel
import com.welmenia.media.model.RadioProgramModel
import com.welmenia.media.music.model.AlbumDetail
import com.welmenia.media.music.model.AlbumMusicModel
import com.welmenia.media.music.model.MusicDetailModel
import com.welmenia.media.music.model.PlayRecordModel
import com.welmenia.media.music.model.RadioModel
import com.welmenia.media.music.model.RadioStationDetailModel
import com.welmenia.media.music.model.SourceAlbumModel
import kotlinx.coroutines.flow.Flow
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface MusicService {

    /** 音频详情 */
    @GET("api/content/client/audioClient/getAudioDetail")
    fun getMusicInfo(@Query("id") id: String): Flow<BaseModel<MusicDetailModel>>

    /** 随机一首音频 */
    @GET("api/content/client/audioClient/getShuffleAudio")
    fun getShuffleMusic(): Flow<BaseModel<MusicDetailModel>>

    /** 音频所属的专辑 */
    @GET("api/content/client/audioClient/getAudioAlbums")
    fun getMusicSeatAlbums(@Query("id") id: String): Flow<BaseModel<List<SourceAlbumModel?>>>

    /** 收听记录（签名头由同一 map 计算） */
    @POST("api/interact/client/playRecord/page")
    fun getPlayRecordList(
        @Body body: Map<String, @JvmSuppressWildcards Any?>,
        @Header("sign") sign: String,
        @Header("systemCode") systemCode: String
    ): Flow<BaseModel<BasePageModel<PlayRecordModel>>>

    /** 专辑详情 */
    @GET("api/content/client/albumClient/getAlbumDetail")
    fun getAlbumDetail(@Query("id") id: String): Flow<BaseModel<AlbumDetail>>

    /** 专辑节目分页（model: albumId, order） */
    @POST("api/content/client/albumClient/getAlbumAudioPage")
    fun getAlbumList(@Body body: Map<String, @JvmSuppressWildcards Any>): Flow<BaseModel<BasePageModel<AlbumMusicModel?>>>

    /** 专辑全部节目（静态文件，sort 为 "" 或 "_desc"） */
    @GET("static/{tenant}/detail/album/{albumId}{sort}.json")
    fun getAlbumAllList(
        @Path("tenant") tenant: String,
        @Path("albumId") albumId: String,
        @Path("sort") sort: String
    ): Flow<BaseModel<List<MusicDetailModel>>>

    /** 电台详情 */
    @POST("api/content/client/radioClient/getRadioDetail")
    fun getRadioDetail(@Body body: Map<String, String>): Flow<BaseModel<RadioStationDetailModel>>

    /** 某日的节目单（date 为空取当天） */
    @POST("api/content/client/radioClient/getRadioProgramList")
    fun getRadioProgramList(@Body body: Map<String, String>): Flow<BaseModel<List<RadioProgramModel>>>

    /** 电台列表 */
    @GET("api/content/client/radioClient/getRadioList")
    fun getRadioList(): Flow<BaseModel<List<RadioModel>>>
}
