/*
 * Holds a basket's item count and whether its maximum quantity is reached, and parcels both by
 * hand as two ints so an instance can cross Android component boundaries.
 */
package com.renmero.mobile.android.core.common.domain.model

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator

data class BasketInfo(
    val itemQuantity: Int,
    val maxQuantityReached: Boolean
) : Parcelable {

    companion object {

        /**
         * A basket with no items that has not reached its cap.
         */
        fun empty() = BasketInfo(
            itemQuantity = 0,
            maxQuantityReached = false
        )

        @JvmField
        val CREATOR: Creator<BasketInfo> = object : Creator<BasketInfo> {
            // Reads the fields in the order writeToParcel wrote them, and any nonzero int becomes
            // true.
            override fun createFromParcel(source: Parcel) = BasketInfo(
                itemQuantity = source.readInt(),
                maxQuantityReached = source.readInt() != 0
            )

            override fun newArray(size: Int) = arrayOfNulls<BasketInfo>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(itemQuantity)
        writeInt(if (maxQuantityReached) 1 else 0)
    }
}
