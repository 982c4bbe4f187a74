/*
 * Saves delivery address changes. Add and update build one map body, delete sends only the id, and
 * each request's outcome is posted as true or false.
 */
package com.welmenia.media.mall.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welmenia.media.extensions.toast
import com.welmenia.media.mall.api.Api
import com.welmenia.media.model.BaseModel
import com.welmenia.media.style.base.generateDataOrNullFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/** 新增、修改、删除收货地址; addressLiveData carries whether the change was saved. */
class MallAddressViewModel : ViewModel() {
    private val _addressLiveData = MutableLiveData<Boolean>()
    val addressLiveData: LiveData<Boolean> get() = _addressLiveData

    fun addAddress(
        default: Boolean, receiverAddress: String, receiverCity: String, receiverName: String,
        receiverPhone: String, receiverProvince: String, receiverRegion: String
    ) = save(Api.service.addAddress(body(null, default, receiverAddress, receiverCity, receiverName, receiverPhone, receiverProvince, receiverRegion)))

    fun updateAddress(
        id: String, default: Boolean, receiverAddress: String, receiverCity: String, receiverName: String,
        receiverPhone: String, receiverProvince: String, receiverRegion: String
    ) = save(Api.service.updateAddress(body(id, default, receiverAddress, receiverCity, receiverName, receiverPhone, receiverProvince, receiverRegion)))

    fun deleteAddress(id: String) = save(Api.service.deleteAddress(mapOf("id" to id)))

    private fun body(
        id: String?, default: Boolean, receiverAddress: String, receiverCity: String, receiverName: String,
        receiverPhone: String, receiverProvince: String, receiverRegion: String
    ): Map<String, Any> = buildMap {
        // A null id, as from addAddress, leaves the key out rather than sending null.
        id?.let { put("id", it) }
        // The default flag goes out under the key isDefault.
        put("isDefault", default)
        put("receiverAddress", receiverAddress)
        put("receiverCity", receiverCity)
        put("receiverName", receiverName)
        put("receiverPhone", receiverPhone)
        put("receiverProvince", receiverProvince)
        put("receiverRegion", receiverRegion)
    }

    /**
     * Errors are shown as a toast of their message and then posted as false; any collected value,
     * even null data through generateDataOrNullFlow, posts true.
     */
    private fun save(request: Flow<BaseModel<String>>) {
        // Each call runs its own coroutine, so quick successive saves can post their results in
        // either order.
        viewModelScope.launch {
            request.generateDataOrNullFlow()
                .catch { toast(it.message); _addressLiveData.postValue(false) }
                .collect { _addressLiveData.postValue(true) }
        }
    }
}
