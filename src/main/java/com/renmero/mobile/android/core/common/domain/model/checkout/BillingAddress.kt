/*
 * Holds a checkout billing address and moves it between Android components through a Parcel.
 * writeToParcel writes the eight fields in declaration order, and the CREATOR reads them back in
 * that same order.
 */
package com.renmero.mobile.android.core.common.domain.model.checkout

import android.os.Parcel
import android.os.Parcelable

data class BillingAddress(
    val id: String = "",
    val name: String,
    val taxNumber: String?,
    val streetNameAndNumber: String,
    val apartmentNumber: String,
    val postalCode: String,
    val city: String,
    val formattedAddress: String? = null,
) : Parcelable {

    override fun describeContents() = 0

    /**
     * The write order must match the read order in createFromParcel. taxNumber and
     * formattedAddress may be written as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(taxNumber)
        parcel.writeString(streetNameAndNumber)
        parcel.writeString(apartmentNumber)
        parcel.writeString(postalCode)
        parcel.writeString(city)
        parcel.writeString(formattedAddress)
    }

    companion object CREATOR : Parcelable.Creator<BillingAddress> {

        /**
         * Every field except taxNumber and formattedAddress is asserted non-null with !!, so a
         * parcel holding null in any of those positions throws NullPointerException while reading.
         */
        override fun createFromParcel(parcel: Parcel) = BillingAddress(
            id = parcel.readString()!!,
            name = parcel.readString()!!,
            taxNumber = parcel.readString(),
            streetNameAndNumber = parcel.readString()!!,
            apartmentNumber = parcel.readString()!!,
            postalCode = parcel.readString()!!,
            city = parcel.readString()!!,
            formattedAddress = parcel.readString(),
        )

        override fun newArray(size: Int) = arrayOfNulls<BillingAddress?>(size)
    }
}
