/*
 * Builds network service objects for center requests and exposes the personal-center menu request,
 * which goes to the static base URL with the tenant value from GlobalConfig as its sign.
 */
package com.welmenia.media.center.api

import com.welmenia.media.center.model.MainConfigModel
import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.model.BaseModel
import com.welmenia.media.network.Spider

import kotlinx.coroutines.flow.Flow

object Api {

    /**
     * A custom getter with no backing field, so every access calls Spider.create again instead of
     * reusing one object.
     */
    val service: CenterService get() = Spider.create(
        baseUrl = GlobalConfig.baseUrl,
        clazz = CenterService::class.java
    )

    /**
     * 静态文件请求
     */
    private fun getStaticService(): StaticService = Spider.create(
        baseUrl = GlobalConfig.baseStaticUrl,
        clazz = StaticService::class.java
    )

    /**
     * 获取个人中心菜单
     */
    fun getMinePage(): Flow<BaseModel<MainConfigModel>> {
        // Uses the static-file service, not the main service, and signs with
        // GlobalConfig.tenantDecode instead of SignHelper.
        return getStaticService().getMinePage(
            sign = GlobalConfig.tenantDecode
        )
    }

}
