/*
 * Carries a formatted unit price and an optional total price as strings, and lets them pass
 * through an Android Parcel.
 */
package com.renmero.mobile.android.core.common.domain.model

import android.os.Parcel
import android.os.Parcelable

data class EquivalentPrice(
    val unitPriceFormatted: String,
    val totalPrice: String?
) : Parcelable {
    override fun describeContents() = DEFAULT_FLAGS

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(unitPriceFormatted)
            writeString(totalPrice)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EquivalentPrice> = EquivalentPriceCreator()
        private const val DEFAULT_FLAGS = 0
    }

    class EquivalentPriceCreator : Parcelable.Creator<EquivalentPrice> {
        /**
         * Fields are read in the order they were written; the non-null assertion on the first
         * string throws if the parcel held null there, which this writer does not produce because
         * unitPriceFormatted is non-null.
         */
        override fun createFromParcel(parcel: Parcel): EquivalentPrice = EquivalentPrice(
            parcel.readString()!!,
            parcel.readString()
        )

        override fun newArray(size: Int): Array<EquivalentPrice?> = arrayOfNulls(size)
    }
}
