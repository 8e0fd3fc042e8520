package com.renmero.mobile.android.core.common.datamodel.loyalty

import android.os.Parcel
import android.os.Parcelable

/** How a loyalty amount is shown: as raw units (points) or as money. */
enum class DisplayType : Parcelable {
    UNITS,
    MONEY;

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DisplayType> = object : Parcelable.Creator<DisplayType> {
            override fun createFromParcel(parcel: Parcel): DisplayType = valueOf(parcel.readString()!!)

            override fun newArray(size: Int): Array<DisplayType?> = arrayOfNulls(size)
        }
    }
}
