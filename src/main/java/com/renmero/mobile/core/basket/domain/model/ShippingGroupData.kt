/*
 * Holds a shipping group type with its order id and moves both through an Android Parcel as two
 * strings, written and read in the same order.
 */
package com.renmero.mobile.core.basket.domain.model

import android.os.Parcel
import android.os.Parcelable

data class ShippingGroupData(val groupType: String, val orderId: String) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeString(groupType)
        writeString(orderId)
    }

    override fun describeContents(): Int = 0

    companion object {
        // Android looks this field up by name when unparcelling.
        @JvmField
        val CREATOR: Parcelable.Creator<ShippingGroupData> = ShippingGroupDataCreator()
    }

    class ShippingGroupDataCreator : Parcelable.Creator<ShippingGroupData> {
        override fun createFromParcel(source: Parcel): ShippingGroupData =
            ShippingGroupData(
                source.readString()!!,
                source.readString()!!
            )

        override fun newArray(size: Int): Array<ShippingGroupData?> = arrayOfNulls(size)
    }
}
