/*
 * Stores per-tenant service data in MMKV: a recent-use list kept as Gson JSON, and the service
 * style config kept as a Parcelable. putServiceRecord reads the current list, passes it to topUp
 * with an id match, trims it and writes it back. getServiceRecord returns null when the stored
 * JSON cannot be parsed. Each feature getter decodes the config again and falls back to a default
 * ServiceConfigModel when nothing is stored.
 */
package com.welmenia.media.service.utils

import com.blankj.utilcode.util.GsonUtils
import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import com.welmenia.media.extensions.topUp
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.service.model.ServiceConfigModel
import com.welmenia.media.service.model.ServiceItemModel

object ServiceHelper {

    private const val KEY_SERVICE_CONFIG = "service_config"

    fun putServiceRecord(data: ServiceItemModel) {
        val list = getServiceRecord()?.toMutableList() ?: arrayListOf()
        list.topUp(data) { record -> record.id == data.id }
        // Caps the stored history at four entries, counted from the head of the list.
        val take = list.take(4)
        val toJson = GsonBuilder().serializeNulls().create().toJson(take, List::class.java)
        MMKVTenantOwner.mmkv.encode("service_record", toJson)
    }

    fun getServiceRecord(): List<ServiceItemModel>? {
        val json = MMKVTenantOwner.mmkv.decodeString("service_record", "")!!
        return try {
            GsonBuilder().serializeNulls().create()
                .fromJson(json, GsonUtils.getListType(ServiceItemModel::class.java))
        } catch (e: JsonSyntaxException) {
            null
        }
    }


    fun putServiceStyle(data: ServiceConfigModel?) {
        MMKVTenantOwner.mmkv.encode(KEY_SERVICE_CONFIG, data)
    }

    fun getServiceStyle(): ServiceConfigModel {
        return MMKVTenantOwner.mmkv.decodeParcelable(KEY_SERVICE_CONFIG, ServiceConfigModel::class.java)
            ?: ServiceConfigModel()
    }

    fun isRecentlyUseEnable(): Boolean {
        // Flags are enabled only when equal to 1; any other value reads as disabled.
        return getServiceStyle().recentlyUse == 1
    }

    fun getMaxRows(): Int {
        return getServiceStyle().maxRows
    }

    fun getStyleType(): Int {
        return getServiceStyle().style
    }

    fun isWeatherTemperatureEnable(): Boolean {
        return getServiceStyle().weatherTemperature == 1
    }

    fun isWindHumidityEnable(): Boolean {
        return getServiceStyle().windHumidity == 1
    }

    fun isGeoLocationEnable(): Boolean {
        return getServiceStyle().geoLocation == 1
    }

}
