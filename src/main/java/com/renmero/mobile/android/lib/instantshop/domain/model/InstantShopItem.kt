/*
 * Carries one item id and quantity through Android parcels, writing the id and then the quantity,
 * which CREATOR reads back in that same order.
 */
package com.renmero.mobile.android.lib.instantshop.domain.model

import android.os.Parcel
import android.os.Parcelable

data class InstantShopItem(
    val id: String,
    val quantity: Int,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeInt(quantity)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InstantShopItem> = object : Parcelable.Creator<InstantShopItem> {
            // A null id string read from the parcel fails the non-null assertion here.
            override fun createFromParcel(parcel: Parcel) = InstantShopItem(
                parcel.readString()!!,
                parcel.readInt(),
            )

            override fun newArray(size: Int) = arrayOfNulls<InstantShopItem>(size)
        }
    }
}
