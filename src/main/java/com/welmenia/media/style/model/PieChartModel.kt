/*
 * Holds four nullable handling-state counts and derives their total and each state's share of it.
 * Each count is parcelled behind a presence flag so that nulls survive the round trip.
 */
package com.welmenia.media.style.model

import android.os.Parcel
import android.os.Parcelable

data class PieChartModel(
    val handleComplete: Int?,
    val handleWaiting: Int?,
    val handleChecking: Int?,
    val handleReject: Int?
) : Parcelable {
    /**
     * Null counts are treated as 0; for example, complete 3, waiting 1, checking null and reject 0
     * give a total of 4f.
     */
    val totalCount: Float get() {
        return (((((handleComplete?.toInt() ?: 0) + (handleWaiting?.toInt() ?: 0)) + (handleChecking?.toInt() ?: 0)) + (handleReject?.toInt() ?: 0)) * 1f)
    }

    /**
     * Each share is a fraction, not a percent: 3 / 4f = 0.75. When every count is 0 or null, 0 /
     * 0f gives NaN.
     */
    val completePercent: Float get() {
        return (handleComplete?.toInt() ?: 0) / totalCount
    }

    val waitingPercent: Float get() {
        return (handleWaiting?.toInt() ?: 0) / totalCount
    }

    val checkingPercent: Float get() {
        return (handleChecking?.toInt() ?: 0) / totalCount
    }

    val rejectPercent: Float get() {
        return (handleReject?.toInt() ?: 0) / totalCount
    }

    /**
     * Each field is stored as a flag int followed, only when the flag is nonzero, by its value.
     * Arguments evaluate left to right, so each flag is read just before its value.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    ) {
    }

    /**
     * Writes 0 alone for null, or 1 followed by the value, matching the reads in the Parcel
     * constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (handleComplete == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(handleComplete)
        }
        if (handleWaiting == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(handleWaiting)
        }
        if (handleChecking == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(handleChecking)
        }
        if (handleReject == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(handleReject)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PieChartModel> {
        override fun createFromParcel(parcel: Parcel): PieChartModel {
            return PieChartModel(parcel)
        }

        override fun newArray(size: Int): Array<PieChartModel?> {
            return arrayOfNulls(size)
        }
    }
}
