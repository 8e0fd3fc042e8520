/*
 * Holds integer ids for a payment method's title, icon and icon description, and parcels them. The
 * title is always written as a single int. Each optional id is preceded by a 0 or 1 presence
 * marker, so a null value survives the round trip.
 */
package com.renmero.mobile.android.core.common.domain.model.payments

import android.os.Parcel
import android.os.Parcelable

data class PaymentMethodDetail(
    val titleRes: Int,
    val iconRes: Int?,
    val iconDescRes: Int?,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        if (parcel.readInt() == 0) {
            null
        } else {
            parcel.readInt()
        },
        if (parcel.readInt() == 0) {
            null
        } else {
            parcel.readInt()
        },
    )

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        parcel.writeInt(titleRes)
        // Example: with titleRes 5, iconRes null and iconDescRes 7, the parcel holds 5, 0, 1, 7.
        // The reader sees 0 for the icon and reads no value for it, then reads 1 and takes 7.
        if (iconRes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(iconRes)
        }

        if (iconDescRes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(iconDescRes)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PaymentMethodDetail> {
            override fun createFromParcel(parcel: Parcel) = PaymentMethodDetail(parcel)

            override fun newArray(size: Int) = arrayOfNulls<PaymentMethodDetail>(size)
        }
    }
}
