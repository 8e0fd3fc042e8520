/*
 * Carries a product's guaranteed keeping time through a Parcel by hand, so writeToParcel and
 * CREATOR must keep the same field order.
 */
package com.renmero.mobile.android.core.common.domain.model

import android.os.Parcel
import android.os.Parcelable

/** How long a product is guaranteed to keep: [amount] of [unit]. Parcelled as amount, then unit name. */
data class GuaranteedLife(
    val amount: Int,
    val unit: TimeUnit,
) : Parcelable {

    /**
     * These constants are parcelled by name, so reordering them is harmless but renaming one
     * breaks reading parcels written before the rename.
     */
    enum class TimeUnit {
        DAY,
        WEEK,
        MONTH,
        YEAR,
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(amount)
        dest.writeString(unit.name)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GuaranteedLife> = object : Parcelable.Creator<GuaranteedLife> {
            // Reads the amount first, matching writeToParcel; valueOf throws
            // IllegalArgumentException for a unit name that no TimeUnit constant has.
            override fun createFromParcel(source: Parcel) =
                GuaranteedLife(source.readInt(), TimeUnit.valueOf(source.readString()!!))

            override fun newArray(size: Int): Array<GuaranteedLife?> = arrayOfNulls(size)
        }
    }
}
