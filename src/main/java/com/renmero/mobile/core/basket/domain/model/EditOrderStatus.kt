package com.renmero.mobile.core.basket.domain.model

import android.os.Parcel
import android.os.Parcelable

/**
 * How an order edit went. Parcelled by name, so callers read it back with CREATOR after writeToParcel.
 */
enum class EditOrderStatus : Parcelable {
    SUCCESSFUL,
    NO_ACTION,
    WITH_CONFLICTS,
    ALL_WITH_CONFLICTS,
    NO_MERGE,
    ;

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EditOrderStatus> = object : Parcelable.Creator<EditOrderStatus> {
            override fun createFromParcel(source: Parcel): EditOrderStatus = valueOf(source.readString()!!)

            override fun newArray(size: Int): Array<EditOrderStatus?> = arrayOfNulls(size)
        }
    }
}
