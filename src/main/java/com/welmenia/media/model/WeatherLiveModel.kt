/*
 * Holds one set of weather readings for a place as twelve nullable strings and makes it Parcelable
 * so it can be passed through an Android Parcel. writeToParcel and createFromParcel must handle
 * the fields in the same order, since the values are read back by position alone.
 */
package com.welmenia.media.model

import android.os.Parcel
import android.os.Parcelable

data class WeatherLiveModel(
    var province: String?,
    var city: String?,
    var district: String?,
    var weather: String?,
    var temperature: String?,
    var windDirection: String?,
    var windPower: String?,
    var humidity: String?,
    var nightTemp: String?,
    var dayTemp: String?,
    var dayWeather: String?,
    var nightWeather: String?
) : Parcelable {
    /**
     * No-argument constructor that leaves every field null.
     */
    constructor() : this(null, null, null, null, null, null, null, null, null, null, null, null)

    /**
     * Writes the fields in constructor order; adding or moving a field means changing
     * createFromParcel too, or values land in the wrong properties.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(province)
        dest.writeString(city)
        dest.writeString(district)
        dest.writeString(weather)
        dest.writeString(temperature)
        dest.writeString(windDirection)
        dest.writeString(windPower)
        dest.writeString(humidity)
        dest.writeString(nightTemp)
        dest.writeString(dayTemp)
        dest.writeString(dayWeather)
        dest.writeString(nightWeather)
    }

    /**
     * Returns 0 because none of the fields is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the Parcelable runtime can find it as the class's static CREATOR field.
     */
    companion object CREATOR : Parcelable.Creator<WeatherLiveModel> {
        /**
         * Reads the twelve strings back in the same order that writeToParcel wrote them.
         */
        override fun createFromParcel(parcel: Parcel): WeatherLiveModel {
            return WeatherLiveModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Returns an array of the given size with every slot null.
         */
        override fun newArray(size: Int): Array<WeatherLiveModel?> {
            return arrayOfNulls(size)
        }
    }

}
