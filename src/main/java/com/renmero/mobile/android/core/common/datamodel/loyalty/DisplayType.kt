package com.renmero.mobile.android.core.common.datamodel.loyalty

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

/**
 * How a loyalty amount is shown: as raw units or as money. Parcelled by name, so LoyaltyAmount
 * reads it back inline with CREATOR.
 */
@Serializable
enum class DisplayType : Parcelable {
    UNITS,
    MONEY,
    ;

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DisplayType> = object : Parcelable.Creator<DisplayType> {
            override fun createFromParcel(source: Parcel): DisplayType = valueOf(source.readString()!!)

            override fun newArray(size: Int): Array<DisplayType?> = arrayOfNulls(size)
        }
    }
}
