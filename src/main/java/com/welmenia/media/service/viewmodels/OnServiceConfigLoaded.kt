/*
 * Caches the received config, possibly null, and publishes it, using a default ServiceConfigModel
 * when null.
 */
package com.welmenia.media.service.viewmodels

import com.welmenia.media.service.model.ServiceConfigModel
import com.welmenia.media.service.utils.ServiceHelper

internal fun MainViewModel.onServiceConfigLoaded(model: ServiceConfigModel?) {
    ServiceHelper.putServiceStyle(model)
    _configLiveData.value = model ?: ServiceConfigModel()
}
