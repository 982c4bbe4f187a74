/*
 * Carries a componentCode and a PropValue holding an optional column list and active index across
 * Parcel boundaries. The outer writeToParcel writes the code string and then delegates to
 * PropValue, and CREATOR reads back in that same order, so both sides must stay in step.
 */
package com.welmenia.media.news.model

import android.os.Parcel
import android.os.Parcelable
import com.welmenia.media.style.model.Column

data class TopColumnModel(
    val componentCode: String,
    val propValue: PropValue,
) : Parcelable {

    val columns: List<Column>?
        get() = propValue.columns

    /**
     * Falls back to 0 when activeIdx is null; the value is not checked against the columns size.
     */
    val activePosition: Int
        get() = propValue.activeIdx ?: 0

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The string must precede the PropValue fields because createFromParcel reads
        // componentCode first.
        dest.writeString(componentCode)
        propValue.writeToParcel(dest, flags)
    }

    companion object CREATOR : Parcelable.Creator<TopColumnModel> {
        override fun createFromParcel(parcel: Parcel): TopColumnModel {
            // The non-null assertion holds because componentCode is non-null and always written as
            // a string.
            return TopColumnModel(
                parcel.readString()!!, PropValue.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<TopColumnModel?> {
            return arrayOfNulls(size)
        }
    }

    data class PropValue(
        val columns: List<Column>?,
        val activeIdx: Int?,
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // A presence flag precedes each value, so a null list writes just 0 while a two-item
            // list writes 1, 2, then two parcelables.
            if (columns == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(columns.size)
                columns.forEach { dest.writeParcelable(it, flags) }
            }


            // The same flag scheme applies here, so activeIdx 3 writes 1 then 3, and null writes
            // only 0.
            if (activeIdx == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(activeIdx)
            }
        }

        companion object CREATOR : Parcelable.Creator<PropValue> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): PropValue {
                // Constructor arguments are evaluated left to right, so the columns block consumes
                // its flag and items before the activeIdx flag is read.
                return PropValue(
                    if (parcel.readInt() == 0) null else {
                        val size = parcel.readInt()
                        // Elements are read as written, nulls included
                        val l = ArrayList<Column?>(size)
                        for (i in 0 until size) {
                            // The class loader of PropValue is used to resolve the Column class
                            // for each element.
                            l.add(parcel.readParcelable(PropValue::class.java.classLoader))
                        }
                        l as List<Column>
                    },
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                )
            }

            override fun newArray(size: Int): Array<PropValue?> {
                return arrayOfNulls(size)
            }
        }
    }

}
