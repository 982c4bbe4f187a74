/*
 * Exposes the service module's network calls. Each read of service builds a client for the current
 * base URL. serviceList uses a cache keyed per tenant with a remote-first strategy. serviceConfig
 * unwraps the response into data or null and falls back to the locally provided style when the
 * flow throws.
 */
package com.welmenia.media.service.api

import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.model.BaseModel
import com.welmenia.media.network.Spider
import com.welmenia.media.service.model.ServiceConfigModel
import com.welmenia.media.service.model.ServiceDataModel
import com.welmenia.media.service.utils.ServiceHelper
import com.welmenia.media.style.base.generateDataOrNullFlow
import com.welmenia.media.style.extensions.cacheOrNull
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import org.jaaksi.rxcache.CacheType
import org.jaaksi.rxcache.stategy.CacheStrategy

object Api {
	val service: ServiceService get() = Spider.create(GlobalConfig.baseUrl, ServiceService::class.java)
	val serviceList: Flow<List<ServiceDataModel>?>
		get() = service.getServiceList().cacheOrNull(
			"getServiceList_${GlobalConfig.curTenant}",
			object : CacheType<BaseModel<List<ServiceDataModel>>>() {},
			CacheStrategy.FIRST_REMOTE
		)
	val serviceConfig: Flow<ServiceConfigModel?>
		get()= service.getServiceConfig().generateDataOrNullFlow().catch { emit(ServiceHelper.getServiceStyle()) }
}
