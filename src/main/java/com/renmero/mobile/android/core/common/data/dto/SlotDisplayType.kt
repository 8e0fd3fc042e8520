package com.renmero.mobile.android.core.common.data.dto

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

/**
 * The slot booking component a carrier uses. Parcelled by name, so callers read it back with CREATOR after writeToParcel.
 */
@Serializable
enum class SlotDisplayType : Parcelable {
    SIMPLE,
    GRID,
    GEOWIDGET,
    ;

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SlotDisplayType> = object : Parcelable.Creator<SlotDisplayType> {
            override fun createFromParcel(source: Parcel): SlotDisplayType = valueOf(source.readString()!!)

            override fun newArray(size: Int): Array<SlotDisplayType?> = arrayOfNulls(size)
        }
    }
}
