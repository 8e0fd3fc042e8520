/*
 * Parcels a list of instant shop items as a count followed by each item's own fields. Reading
 * takes the count first and then builds that many items with the item creator.
 */
package com.renmero.mobile.android.lib.instantshop.domain.model

import android.os.Parcel
import android.os.Parcelable

data class InstantShopState(
    val items: List<InstantShopItem>,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count must come before the items, because createFromParcel uses it to know how many
        // to read; for example, 2 followed by two id and quantity pairs.
        parcel.writeInt(items.size)
        items.forEach { item -> item.writeToParcel(parcel, flags) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InstantShopState> = object : Parcelable.Creator<InstantShopState> {
            override fun createFromParcel(parcel: Parcel): InstantShopState {
                val items = List(parcel.readInt()) {
                    InstantShopItem.CREATOR.createFromParcel(parcel)
                }

                return InstantShopState(
                    items,
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<InstantShopState>(size)
        }
    }
}
