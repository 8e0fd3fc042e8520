/*
 * Holds an old and a new minimum checkout threshold and a changed flag, and flattens them into a
 * Parcel for passing between Android components. writeToParcel and the nested creator must keep
 * the same field order.
 */
package com.renmero.mobile.android.lib.slot.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.renmero.mobile.android.core.common.domain.model.TaxationMoney

data class BookSlotMinThreshold(
    val oldMinThreshold: TaxationMoney,
    val newMinThreshold: TaxationMoney,
    val hasMinimumCheckoutThresholdChanged: Boolean
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(oldMinThreshold, flags)
        parcel.writeParcelable(newMinThreshold, flags)
        // The flag is stored as an int: true becomes 1 and false becomes 0, and any non-zero value
        // reads back as true.
        parcel.writeInt(if (hasMinimumCheckoutThresholdChanged) 1 else 0)
    }

    class BookSlotMinThresholdCreator : Parcelable.Creator<BookSlotMinThreshold> {
        /**
         * Reads fields in the order they were written; a null threshold fails the !! with an
         * exception.
         */
        override fun createFromParcel(parcel: Parcel) = BookSlotMinThreshold(
            parcel.readParcelable(BookSlotMinThreshold::class.java.classLoader)!!,
            parcel.readParcelable(BookSlotMinThreshold::class.java.classLoader)!!,
            parcel.readInt() != 0
        )

        override fun newArray(size: Int) = arrayOfNulls<BookSlotMinThreshold?>(size)
    }

    companion object {
        /**
         * Exposed as a static field, which the Parcelable lookup expects.
         */
        @JvmField
        val CREATOR = BookSlotMinThresholdCreator()
    }
}
