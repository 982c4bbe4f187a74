/*
 * Named group of service items that caps how many are shown and parcels its list inline.
 * isShowMore and takeServiceEntityList share one limit, getMaxRows() times the grid's span count,
 * so the more flag is true exactly when take drops items.
 */
package com.welmenia.media.service.model

import android.os.Parcel
import android.os.Parcelable
import com.welmenia.media.service.utils.ServiceHelper

data class ServiceDataModel(
    val id: String,
    val name: String?,
    val serviceEntityList: List<ServiceItemModel>?
) : Parcelable {

    fun isShowMore(spanCount: Int): Boolean {
        // With getMaxRows() at 3 and spanCount 4 the limit is 12: 13 items give true, 12 give
        // false, and a null list gives false.
        return serviceEntityList != null &&
                serviceEntityList.size > (ServiceHelper.getMaxRows() * spanCount)
    }

    fun takeServiceEntityList(spanCount: Int): List<ServiceItemModel>? {
        return serviceEntityList?.take(ServiceHelper.getMaxRows() * spanCount)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        // Writes a 1/0 presence flag, then the size and each item's fields back to back with no
        // per-item header, which createFromParcel must mirror exactly.
        serviceEntityList?.let {
            dest.writeInt(1)
            dest.writeInt(it.size)
            it.forEach { item ->
                item.writeToParcel(dest, flags)
            }
        } ?: dest.writeInt(0)
    }

    companion object CREATOR : Parcelable.Creator<ServiceDataModel> {
        override fun createFromParcel(parcel: Parcel): ServiceDataModel {
            val id = parcel.readString() ?: ""
            val name = parcel.readString()
            val serviceEntityList: ArrayList<ServiceItemModel>? = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                ArrayList<ServiceItemModel>(size).apply {
                    for (i in 0 until size) {
                        add(ServiceItemModel.CREATOR.createFromParcel(parcel))
                    }
                }
            }
            return ServiceDataModel(id, name, serviceEntityList)
        }

        override fun newArray(size: Int): Array<ServiceDataModel?> {
            return arrayOfNulls(size)
        }
    }
}
