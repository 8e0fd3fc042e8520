/*
 * Carries an optional original and final unit price through an Android Parcel. Each price is
 * written as an int flag, 0 for null and 1 for present, followed by the price's own fields.
 * createFromParcel reads each flag and then its price in the same order.
 */
package com.renmero.mobile.android.core.common.domain.model

import android.os.Parcel
import android.os.Parcelable

data class AdditionalUnitOfMeasure(
    val originalUnitPrice: UnitPrice?,
    val finalUnitPrice: UnitPrice?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (originalUnitPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The price is written inline without a class name, so reading must call
            // UnitPrice.CREATOR directly.
            originalUnitPrice.writeToParcel(parcel, flags)
        }
        if (finalUnitPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            finalUnitPrice.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<AdditionalUnitOfMeasure> {
        override fun createFromParcel(parcel: Parcel): AdditionalUnitOfMeasure {
            // Arguments are evaluated left to right, so the original price is read before the
            // final one, matching the write order.
            return AdditionalUnitOfMeasure(
                if (parcel.readInt() == 0) null else UnitPrice.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else UnitPrice.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<AdditionalUnitOfMeasure?> {
            return arrayOfNulls(size)
        }
    }
}
