/*
 * Key/value user attributes that trackUserUpdate turns into the attrs array of its userUpdate
 * event.
 */
package com.welmenia.media.style.statistics.kjsc

/**
 * User attributes reported to the kjsc statistics, as key/value pairs.
 */
sealed class KjscAttr(val key: String, val value: String?) {
    class Head(url: String?) : KjscAttr("head", url)
    class Sex(sex: String?) : KjscAttr("sex", sex)
    class NickName(name: String?) : KjscAttr("nickName", name)
    /**
     * Longitude comes first: 116.4 and 39.9 give "116.4,39.9".
     */
    class Location(longitude: Double, latitude: Double) : KjscAttr("location", "$longitude,$latitude")
}
