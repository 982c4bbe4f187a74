/*
 * Declares the Retrofit request for the app's download address. The type query picks the platform,
 * and the reply arrives as a Flow of BaseModel.
 */
package com.welmenia.media.webview.api

import com.welmenia.media.model.BaseModel
import com.welmenia.media.webview.model.ApkDownloadUrl
import kotlinx.coroutines.flow.Flow
import retrofit2.http.GET
import retrofit2.http.Query

interface WebService {

    /**
     * 应用下载地址，type 0 为 Android
     */
    @GET("api/layout/client/appUpgradeClient/getAppDownloadUrl")
    fun getAppDownloadUrl(@Query("type") type: Int): Flow<BaseModel<ApkDownloadUrl>>
}
