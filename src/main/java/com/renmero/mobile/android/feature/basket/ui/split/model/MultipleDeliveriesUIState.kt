/*
 * Makes a list of simple split-group models Parcelable by hand. Writing stores the item count
 * followed by each item, and the creator reads that count back and rebuilds the same number of
 * items in the same order.
 */
package com.renmero.mobile.android.feature.basket.ui.split.model

import android.os.Parcel
import android.os.Parcelable

data class MultipleDeliveriesUiState(
    val items: List<BasketSplitGroupSimpleUI>,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count goes first so the reader knows how many items follow.
        parcel.writeInt(items.size)
        items.forEach { it.writeToParcel(parcel, flags) }
    }

    class MultipleDeliveriesCreator : Parcelable.Creator<MultipleDeliveriesUiState> {
        override fun createFromParcel(parcel: Parcel): MultipleDeliveriesUiState {
            val size = parcel.readInt()
            val list = ArrayList<BasketSplitGroupSimpleUI>(size)
            var index = 0
            // A count of zero yields an empty list without reading any items.
            while (index != size) {
                list.add(BasketSplitGroupSimpleUI.CREATOR.createFromParcel(parcel))
                index++
            }
            return MultipleDeliveriesUiState(list)
        }

        override fun newArray(size: Int): Array<MultipleDeliveriesUiState?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android looks up when unparcelling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<MultipleDeliveriesUiState> = MultipleDeliveriesCreator()
    }
}
