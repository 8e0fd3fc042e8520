/*
 * Holds a lightweight display group that can cross Android Parcels through a hand-written
 * Parcelable implementation. writeToParcel writes the name, the item count, each item and then
 * itemsQuantity. The private creator reads these values back in exactly that order, so the write
 * and read sides must change together.
 */
package com.renmero.mobile.android.feature.basket.ui.split.model

import android.os.Parcel
import android.os.Parcelable
import com.renmero.mobile.android.core.ui.orderitems.OrderItemUiModel

public data class BasketSplitGroupSimpleUI(
    val groupDisplayName: String,
    val items: List<OrderItemUiModel>,
    val itemsQuantity: Int,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(groupDisplayName)

        // The count prefix tells createFromParcel how many items to read back: writing 3 items
        // means 3 readParcelable calls.
        dest.writeInt(items.size)
        for (item in items) {
            dest.writeParcelable(item, flags)
        }

        dest.writeInt(itemsQuantity)
    }

    private class BasketSplitGroupSimpleCreator : Parcelable.Creator<BasketSplitGroupSimpleUI> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): BasketSplitGroupSimpleUI {
            // Because groupDisplayName is non-null when written, the !! only fails on a parcel
            // with a different layout.
            val groupDisplayName = parcel.readString()!!
            val itemsSize = parcel.readInt()
            val items = mutableListOf<OrderItemUiModel?>()
            for (i in 0 until itemsSize) {
                items.add(parcel.readParcelable(BasketSplitGroupSimpleUI::class.java.classLoader))
            }
            val itemsQuantity = parcel.readInt()

            return BasketSplitGroupSimpleUI(groupDisplayName, items as List<OrderItemUiModel>, itemsQuantity)
        }

        override fun newArray(size: Int): Array<BasketSplitGroupSimpleUI?> = arrayOfNulls(size)
    }

    public companion object {
        /**
         * JvmField exposes CREATOR as a static field, which the Android Parcelable machinery looks
         * up by name.
         */
        @JvmField
        public val CREATOR: Parcelable.Creator<BasketSplitGroupSimpleUI> = BasketSplitGroupSimpleCreator()
    }
}
