/*
 * Groups order items under a name and writes them to a Parcel as the name, an item count, then
 * each item's fields directly after one another. Reading works only because
 * OrderItemUiModel.CREATOR consumes exactly the fields that OrderItemUiModel.writeToParcel
 * produced for each item.
 */
package com.renmero.mobile.android.core.ui.orderitems

import android.os.Parcel
import android.os.Parcelable

data class OrderItemsPerGroupUiModel(val groupName: String, val items: List<OrderItemUiModel>) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(groupName)
        // The count comes before the items so the reader knows how many to read; for example, 2
        // items give the name, 2, then both items' fields.
        dest.writeInt(items.size)
        items.forEach { item ->
            item.writeToParcel(dest, flags)
        }
    }

    override fun describeContents() = 0

    class OrderItemsPerGroupCreator : Parcelable.Creator<OrderItemsPerGroupUiModel> {
        override fun createFromParcel(source: Parcel): OrderItemsPerGroupUiModel = OrderItemsPerGroupUiModel(
            source.readString()!!,
            arrayListOf<OrderItemUiModel>().apply {
                // The size is read right after the name, matching the write order; a size of 0
                // yields an empty list.
                val size = source.readInt()
                for (i in 0 until size) {
                    add(OrderItemUiModel.CREATOR.createFromParcel(source))
                }
            }
        )

        override fun newArray(size: Int): Array<OrderItemsPerGroupUiModel?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderItemsPerGroupUiModel> = OrderItemsPerGroupCreator()
    }
}
