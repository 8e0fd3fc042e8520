/*
 * Holds a tax amount as a Joda Money value, together with a rate and a display name, and lets it
 * pass through an Android Parcel. The amount goes in with Java serialization, then the rate as a
 * float, then the name. TaxCreator reads them back in that same order.
 */
package com.renmero.mobile.android.core.common.domain.model

import android.os.Parcel
import android.os.Parcelable

data class Tax(
    val amount: org.joda.money.Money,
    val rate: Float,
    val displayName: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        // Money is written with writeSerializable because Parcel has no writer for it.
        parcel.writeSerializable(amount)
        parcel.writeFloat(rate)
        parcel.writeString(displayName)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Tax> = TaxCreator
    }

    object TaxCreator : Parcelable.Creator<Tax> {
        override fun createFromParcel(parcel: Parcel): Tax {
            return Tax(
                parcel.readSerializable() as org.joda.money.Money,
                parcel.readFloat(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Tax?> {
            return arrayOfNulls(size)
        }
    }
}
