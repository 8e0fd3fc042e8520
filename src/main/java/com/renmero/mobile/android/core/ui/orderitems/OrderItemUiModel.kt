/*
 * Holds one order item's display data and writes it to an Android Parcel and reads it back by
 * hand. The creator reads the fields in exactly the order writeToParcel writes them, so any field
 * added or reordered must change in both places.
 */
package com.renmero.mobile.android.core.ui.orderitems

import android.os.Parcel
import android.os.Parcelable

data class OrderItemUiModel(
    val itemId: String,
    val itemTitle: String,
    val itemQuantity: Int,
    val itemImageUrl: String,
    val requiresAgeVerification: Boolean = false,
    val blurImage: Boolean = false
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(itemId)
        dest.writeString(itemTitle)
        dest.writeInt(itemQuantity)
        dest.writeString(itemImageUrl)
        // Booleans are written as the ints 1 or 0, because the creator decodes them with plain
        // readInt.
        dest.writeInt(if (requiresAgeVerification) 1 else 0)
        dest.writeInt(if (blurImage) 1 else 0)
    }

    override fun describeContents() = 0

    class OrderItemUiModelCreator : Parcelable.Creator<OrderItemUiModel> {
        /**
         * Arguments are read positionally in write order: two strings, the quantity, a string,
         * then two ints where any non-zero value decodes as true.
         */
        override fun createFromParcel(source: Parcel): OrderItemUiModel = OrderItemUiModel(
            source.readString()!!,
            source.readString()!!,
            source.readInt(),
            source.readString()!!,
            requiresAgeVerification = source.readInt() != DEFAULT_VALUE,
            blurImage = source.readInt() != DEFAULT_VALUE
        )

        override fun newArray(size: Int): Array<OrderItemUiModel?> = arrayOfNulls(size)
    }

    companion object {

        private const val DEFAULT_VALUE = 0

        @JvmField
        val CREATOR: Parcelable.Creator<OrderItemUiModel> = OrderItemUiModelCreator()
    }
}
