/*
 * Groups optional contact and address details of a card holder for Parcel transport. Every field
 * may be null, including the nested Address. The five strings are written in declaration order,
 * and the address follows behind a one-int presence marker. The Address body is written inline
 * through its writeToParcel and read back by calling the Address parcel constructor directly
 * rather than its CREATOR.
 */
package com.renmero.mobile.android.core.common.domain.model.payments

import android.os.Parcel
import android.os.Parcelable

data class CardHolderContext(
    val email: String?,
    val fullName: String?,
    val firstName: String?,
    val lastName: String?,
    val phoneNumber: String?,
    val address: Address?,
) : Parcelable {    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) {
            null
        } else {
            Address(parcel)
        },
    )

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        parcel.writeString(email)
        parcel.writeString(fullName)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(phoneNumber)
        // A 0 marker means there is no address and nothing follows it; 1 means the five address
        // strings follow. The reader only tests for 0, so any other value would be read as
        // present.
        if (address == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            address.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents() = 0

    /**
     * Its five nullable strings are parcelled in declaration order, and its constructor reads them
     * back in that same order.
     */
    data class Address(
        val countryCode: String?,
        val postalCode: String?,
        val cityCode: String?,
        val addressLine1: String?,
        val addressName: String?,
    ) : Parcelable {        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
        )

        override fun describeContents() = 0

        override fun writeToParcel(
            parcel: Parcel,
            flags: Int,
        ) {
            parcel.writeString(countryCode)
            parcel.writeString(postalCode)
            parcel.writeString(cityCode)
            parcel.writeString(addressLine1)
            parcel.writeString(addressName)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Address> {
                override fun createFromParcel(parcel: Parcel) = Address(parcel)

                override fun newArray(size: Int) = arrayOfNulls<Address>(size)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CardHolderContext> {
            override fun createFromParcel(parcel: Parcel) = CardHolderContext(parcel)

            override fun newArray(size: Int) = arrayOfNulls<CardHolderContext>(size)
        }
    }
}
