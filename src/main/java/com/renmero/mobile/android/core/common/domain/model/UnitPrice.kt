/*
 * Holds a price string with optional accessibility text and parcels both as strings, in a fixed
 * order shared by writeToParcel and UnitPriceCreator.
 */
package com.renmero.mobile.android.core.common.domain.model

import android.os.Parcel
import android.os.Parcelable

data class UnitPrice(
    val price: String,
    val accessibilityText: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        // Price writes its nested UnitPrice values through this method, so the field order here
        // also sets part of Price's parcel layout.
        dest.writeString(price)
        dest.writeString(accessibilityText)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UnitPrice> = UnitPriceCreator()
    }
}

private class UnitPriceCreator : Parcelable.Creator<UnitPrice> {

    override fun createFromParcel(source: Parcel): UnitPrice {
        return UnitPrice(
            price = source.readString() as String,
            accessibilityText = source.readString()
        )
    }

    override fun newArray(size: Int): Array<UnitPrice?> {
        return arrayOfNulls(size)
    }
}
