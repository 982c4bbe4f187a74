/*
 * Callback that receives each new location.
 */
package com.welmenia.media.style.utils.location

import com.amap.api.location.AMapLocation

/** 定位成功后回调新的位置 */
interface LocationChangeListener {
    fun onLocationChange(location: AMapLocation)
}
