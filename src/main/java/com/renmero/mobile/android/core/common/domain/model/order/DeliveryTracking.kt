package com.renmero.mobile.android.core.common.domain.model.order

import android.os.Parcel
import android.os.Parcelable

/**
 * How the delivery of an order is tracked. Parcelled by name, so callers read it back with CREATOR
 * after writeToParcel.
 */
enum class DeliveryTracking : Parcelable {
    NONE,
    DIRECT_TO_CUSTOMER,
    MULTI_STOP_ROUTE,
    EXTERNAL_UPDATES;

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeliveryTracking> = object : Parcelable.Creator<DeliveryTracking> {
            override fun createFromParcel(parcel: Parcel): DeliveryTracking = valueOf(parcel.readString()!!)

            override fun newArray(size: Int): Array<DeliveryTracking?> = arrayOfNulls(size)
        }
    }
}
