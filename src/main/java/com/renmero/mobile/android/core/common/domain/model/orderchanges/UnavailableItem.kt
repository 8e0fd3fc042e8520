/*
 * Describes a product that could not be supplied in full, with how many units are missing, why,
 * and an optional message, and carries it across a Parcel. The parcel constructor reads values in
 * the same order that writeToParcel writes them. The product goes first, written by its own
 * writeToParcel and read back through ProductItem.CREATOR.
 */
package com.renmero.mobile.android.core.common.domain.model.orderchanges

import android.os.Parcel
import android.os.Parcelable
import com.renmero.mobile.android.core.common.domain.model.ProductItem

data class UnavailableItem(
    val item: ProductItem,
    val quantityMissing: Int,
    val unavailableReason: UnavailableReason,
    val rejectionMessage: String? = null,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        ProductItem.CREATOR.createFromParcel(parcel),
        parcel.readInt(),
        UnavailableReason.valueOf(parcel.readString()!!),
        parcel.readString(),
    )

    /**
     * OUT_OF_STOCK and UNKNOWN are grouped together here, while TIME_RESTRICTION has its own flag
     * below.
     */
    val isOutOfStockOrUnknown: Boolean
        get() = unavailableReason == UnavailableReason.OUT_OF_STOCK || unavailableReason == UnavailableReason.UNKNOWN
    val isTimeRestricted: Boolean
        get() = unavailableReason == UnavailableReason.TIME_RESTRICTION

    override fun describeContents() = 0

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        item.writeToParcel(parcel, flags)
        parcel.writeInt(quantityMissing)
        // The reason is stored by its enum name. On read, valueOf throws if the name matches no
        // constant, and the !! throws if the string is null.
        parcel.writeString(unavailableReason.name)
        parcel.writeString(rejectionMessage)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UnavailableItem> {
            override fun createFromParcel(parcel: Parcel) = UnavailableItem(parcel)

            override fun newArray(size: Int) = arrayOfNulls<UnavailableItem>(size)
        }
    }
}
