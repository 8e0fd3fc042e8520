/*
 * Pairs a payment type label with a Money total and makes the pair Parcelable. The total is
 * written through Java serialization rather than field by field, and the reading constructor casts
 * it back to Money. The read order must stay type string first, then the serialized amount.
 */
package com.renmero.mobile.android.core.common.domain.model.payments

import android.os.Parcel
import android.os.Parcelable

data class AggregatedPayment(
    val type: String,
    val total: org.joda.money.Money,
) : Parcelable {    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readSerializable() as org.joda.money.Money,
    )

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        parcel.writeString(type)
        parcel.writeSerializable(total)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AggregatedPayment> {
            override fun createFromParcel(parcel: Parcel) = AggregatedPayment(parcel)

            override fun newArray(size: Int) = arrayOfNulls<AggregatedPayment>(size)
        }
    }
}
