/*
 * Models a delivery time or a collection time in minutes as a Parcelable. Every subclass writes
 * its Int fields in writeToParcel and reads them back in the same order through its static
 * CREATOR. Unlike TimeSlot, it carries no start or end times, and each subclass declares its own
 * describeContents.
 */
package com.renmero.mobile.android.core.util

import android.os.Parcel
import android.os.Parcelable

sealed class TimeValue(
    open val deliveryTimeInMinutes: Int,
) : Parcelable {

    data class DeliveryTime(
        override val deliveryTimeInMinutes: Int,
    ) : TimeValue(deliveryTimeInMinutes = deliveryTimeInMinutes) {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<DeliveryTime> = object : Parcelable.Creator<DeliveryTime> {
                // A single Int is read, matching the one writeInt in writeToParcel.
                override fun createFromParcel(parcel: Parcel) = DeliveryTime(
                    deliveryTimeInMinutes = parcel.readInt(),
                )

                override fun newArray(size: Int) = arrayOfNulls<DeliveryTime>(size)
            }
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(deliveryTimeInMinutes)
        }

        override fun describeContents() = 0
    }

    data class CollectionTime(
        override val deliveryTimeInMinutes: Int,
        val collectionTimeInMinutes: Int,
    ) : TimeValue(deliveryTimeInMinutes = deliveryTimeInMinutes) {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<CollectionTime> = object : Parcelable.Creator<CollectionTime> {
                override fun createFromParcel(parcel: Parcel) = CollectionTime(
                    deliveryTimeInMinutes = parcel.readInt(),
                    collectionTimeInMinutes = parcel.readInt(),
                )

                override fun newArray(size: Int) = arrayOfNulls<CollectionTime>(size)
            }
        }

        /**
         * Delivery minutes are written before collection minutes, the order the CREATOR above
         * reads them; for CollectionTime(30, 10) the parcel holds 30 then 10.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(deliveryTimeInMinutes)
            parcel.writeInt(collectionTimeInMinutes)
        }

        override fun describeContents() = 0
    }
}
