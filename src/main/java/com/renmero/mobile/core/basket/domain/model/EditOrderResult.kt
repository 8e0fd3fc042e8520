/*
 * Bundles the outcome of an order edit: a status, whether prices or promotions changed, and the
 * items that were limited. writeToParcel and the creator must walk the fields in the same order,
 * writing the list as a count followed by each item.
 */
package com.renmero.mobile.core.basket.domain.model

import android.os.Parcel
import android.os.Parcelable

data class EditOrderResult(
    val status: EditOrderStatus,
    val pricesPromosChanged: Boolean,
    val limitedItems: List<CartUnavailableItem>
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        status.writeToParcel(this, flags)
        // The flag is stored as 1 or 0, and the reader treats any nonzero value as true.
        writeInt(if (pricesPromosChanged) 1 else 0)
        writeInt(limitedItems.size)
        // Items are written inline with no type tag, so the reader calls CartUnavailableItem's
        // creator directly; for example, two items give the count 2 followed by two item records.
        limitedItems.forEach { item -> item.writeToParcel(this, flags) }
    }

    override fun describeContents(): Int = 0

    companion object {
        // Android looks this field up by name when unparcelling.
        @JvmField
        val CREATOR: Parcelable.Creator<EditOrderResult> = EditOrderResultCreator()
    }

    class EditOrderResultCreator : Parcelable.Creator<EditOrderResult> {
        override fun createFromParcel(source: Parcel): EditOrderResult =
            EditOrderResult(
                EditOrderStatus.CREATOR.createFromParcel(source),
                source.readInt() != 0,
                mutableListOf<CartUnavailableItem>().apply {
                    (0 until source.readInt()).forEach {
                        add(CartUnavailableItem.CREATOR.createFromParcel(source))
                    }
                }
            )

        override fun newArray(size: Int): Array<EditOrderResult?> = arrayOfNulls(size)
    }
}
