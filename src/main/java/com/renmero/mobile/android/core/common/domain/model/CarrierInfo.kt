package com.renmero.mobile.android.core.common.domain.model

import android.os.Parcel
import android.os.Parcelable

/** What a catch-weight product's details show: a title, a message and the weight range. Parcelled in that order. */
data class CarrierInfo(
    val title: String,
    val message: String,
    val range: String,
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(message)
        dest.writeString(range)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CarrierInfo> = object : Parcelable.Creator<CarrierInfo> {
            override fun createFromParcel(source: Parcel) =
                CarrierInfo(source.readString()!!, source.readString()!!, source.readString()!!)

            override fun newArray(size: Int): Array<CarrierInfo?> = arrayOfNulls(size)
        }
    }
}
