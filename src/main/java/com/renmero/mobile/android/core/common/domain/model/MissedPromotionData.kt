/*
 * Describes a missed promotion by its counting mode, its counters and the current quantity.
 * writeToParcel writes the countBy name, the number of counters, each counter inline and then the
 * quantity, and CREATOR reads them back in exactly that order.
 */
package com.renmero.mobile.android.core.common.domain.model

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator

data class MissedPromotionData(
    val countBy: CountBy,
    val counters: List<MissedPromotionCounter>,
    val currentQuantity: Int = 0
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Creator<MissedPromotionData> = object : Creator<MissedPromotionData> {
            // valueOf throws IllegalArgumentException when the stored name matches no CountBy
            // constant.
            override fun createFromParcel(source: Parcel) = MissedPromotionData(
                countBy = CountBy.valueOf(source.readString()!!),
                counters = mutableListOf<MissedPromotionCounter>().apply {
                    // The count prefix sets how many counters follow, so a count of 2 reads
                    // exactly two counters before currentQuantity.
                    repeat(source.readInt()) {
                        add(MissedPromotionCounter.CREATOR.createFromParcel(source))
                    }
                },
                currentQuantity = source.readInt()
            )

            override fun newArray(size: Int) = arrayOfNulls<MissedPromotionData>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(countBy.name)
        dest.writeInt(counters.size)
        // Counters are written inline with no type tag, so the reader calls
        // MissedPromotionCounter.CREATOR directly.
        counters.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(currentQuantity)
    }
}
