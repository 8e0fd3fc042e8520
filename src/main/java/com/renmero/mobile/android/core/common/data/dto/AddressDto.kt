package com.renmero.mobile.android.core.common.data.dto

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

/**
 * How slot times are shown: as a fixed time range or relative to now. Parcelled by name, so callers read it back with CREATOR after writeToParcel.
 */
@Serializable
enum class AddressDto : Parcelable {
    FIXED,
    RELATIVE,
    ;

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddressDto> = object : Parcelable.Creator<AddressDto> {
            override fun createFromParcel(source: Parcel): AddressDto = valueOf(source.readString()!!)

            override fun newArray(size: Int): Array<AddressDto?> = arrayOfNulls(size)
        }
    }
}
