package com.renmero.mobile.android.feature.address.maplookup.ui.model

import android.os.Parcel
import android.os.Parcelable

data class AddressUIState @JvmOverloads constructor(
    val fullAddress: String = "",
    val id: String = "",
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
    val postalCode: String = "",
    /** The address text looked up for the position when it was picked (the map's deliverability check searches it). */
    val resolvedAddress: String = "",
) : Parcelable {

    override fun describeContents() = 0

    /**
     * The write order must match the read order in createFromParcel, because Parcel has no field
     * names and a swap would silently mix values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fullAddress)
        parcel.writeString(id)
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
        parcel.writeString(postalCode)
        parcel.writeString(resolvedAddress)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddressUIState> = AddressUIStateCreator()
    }

    class AddressUIStateCreator : Parcelable.Creator<AddressUIState> {
        /**
         * Each !! relies on writeToParcel writing only non-null strings, which holds because all
         * four string properties are non-nullable.
         */
        override fun createFromParcel(parcel: Parcel): AddressUIState =
            AddressUIState(
                fullAddress = parcel.readString()!!,
                id = parcel.readString()!!,
                latitude = parcel.readDouble(),
                longitude = parcel.readDouble(),
                postalCode = parcel.readString()!!,
                resolvedAddress = parcel.readString()!!,
            )

        override fun newArray(size: Int): Array<AddressUIState?> = arrayOfNulls(size)
    }
}
