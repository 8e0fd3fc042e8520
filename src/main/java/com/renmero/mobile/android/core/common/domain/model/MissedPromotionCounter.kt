/*
 * Pairs a list of product ids with the quantity required from them, and parcels them by hand as a
 * string list followed by an int.
 */
package com.renmero.mobile.android.core.common.domain.model

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator

data class MissedPromotionCounter(
    val productIds: List<String>,
    val requiredProductQuantity: Int
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Creator<MissedPromotionCounter> = object : Creator<MissedPromotionCounter> {
            // Reads back in write order, and the !! throws if a null list is found at this
            // position.
            override fun createFromParcel(source: Parcel) = MissedPromotionCounter(
                productIds = source.createStringArrayList()!!,
                requiredProductQuantity = source.readInt()
            )

            override fun newArray(size: Int) = arrayOfNulls<MissedPromotionCounter>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeStringList(productIds)
        dest.writeInt(requiredProductQuantity)
    }
}
