// Stand-in for the statistics SDK's InitConfig and InitParam: the app's credentials and the device/app context sent with each event.
package com.cynovel.statistics.models

class InitConfig(val appId: String, val accessToken: String) {
    internal var isLogEnable = false

    fun setLogEnable(enable: Boolean) { isLogEnable = enable }
}

class InitParam(val appVersion: String, val channel: String) {
    internal var net: String? = null
    internal var ipAddress: String? = null
    internal var lat: String? = null
    internal var lng: String? = null

    fun setNetType(netType: String?) { net = netType }
    fun setIp(ip: String?) { ipAddress = ip }
    fun setLatitude(latitude: String?) { lat = latitude }
    fun setLongitude(longitude: String?) { lng = longitude }
}
