/*
 * Holds a distance as a unit string plus a numeric value. It writes them to an Android Parcel in
 * that order, and DistanceCreator reads them back the same way.
 */
package com.renmero.mobile.android.lib.address.domain.model

import android.os.Parcel
import android.os.Parcelable

data class Distance(
    val unit: String,
    val value: Double,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(unit)
        dest.writeDouble(value)
    }

    class DistanceCreator : Parcelable.Creator<Distance> {
        override fun createFromParcel(parcel: Parcel): Distance {
            // unit must be present. A null string read here throws via !!.
            return Distance(
                unit = parcel.readString()!!,
                value = parcel.readDouble(),
            )
        }

        override fun newArray(size: Int): Array<out Distance?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = DistanceCreator()
    }
}
