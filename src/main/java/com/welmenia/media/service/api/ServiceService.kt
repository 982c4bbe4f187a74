/*
 * Declares three parameterless Retrofit GET calls under api/service/client. Each returns a Flow
 * wrapping a BaseModel, which holds either one config object or a list of service categories or
 * contacts, for callers to collect.
 */
package com.welmenia.media.service.api

import com.welmenia.media.model.BaseModel
import com.welmenia.media.service.model.ContactDataModel
import com.welmenia.media.service.model.ServiceConfigModel
import com.welmenia.media.service.model.ServiceDataModel
import kotlinx.coroutines.flow.Flow
import retrofit2.http.GET

interface ServiceService {
    //服务大厅样式
    @GET("api/service/client/serviceConfig/getServiceConfig")
    fun getServiceConfig(): Flow<BaseModel<ServiceConfigModel>>

    //服务分类及服务
    @GET("api/service/client/serviceType/getServiceList")
    fun getServiceList(): Flow<BaseModel<List<ServiceDataModel>>>

    //通讯录
    @GET("api/service/client/addressBook/getAddressBookList")
    fun getContacts(): Flow<BaseModel<List<ContactDataModel>>>
}
