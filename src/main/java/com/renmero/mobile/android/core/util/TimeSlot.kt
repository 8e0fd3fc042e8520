/*
 * Models a delivery or collection slot with a duration in minutes and approximate start and end
 * times, passed between Android components as a Parcelable. Each subclass writes its fields in a
 * fixed order in writeToParcel, and its CREATOR reads them back in that same order. The two
 * ZonedDateTime values go through writeSerializable. The sealed base only declares the shared
 * properties and describeContents.
 */
package com.renmero.mobile.android.core.util

import android.os.Parcel
import android.os.Parcelable
import java.time.ZonedDateTime

sealed class TimeSlot(
    open val deliveryTimeInMinutes: Int,
    open val approximateStartTime: ZonedDateTime,
    open val approximateEndTime: ZonedDateTime
) : Parcelable {

    /**
     * Zero means the parcel holds no file descriptors; both subclasses inherit this.
     */
    override fun describeContents() = 0

    data class DeliverySlot(
        override val deliveryTimeInMinutes: Int,
        override val approximateStartTime: ZonedDateTime,
        override val approximateEndTime: ZonedDateTime
    ) : TimeSlot(deliveryTimeInMinutes, approximateStartTime, approximateEndTime) {

        companion object {

            /**
             * JvmField exposes CREATOR as a static field, which Android looks up by reflection
             * when it recreates the object from a parcel.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<DeliverySlot> = object : Parcelable.Creator<DeliverySlot> {
                // readSerializable returns an untyped value, so the casts throw if the parcel is
                // out of step with writeToParcel.
                override fun createFromParcel(parcel: Parcel) = DeliverySlot(
                    deliveryTimeInMinutes = parcel.readInt(),
                    approximateStartTime = parcel.readSerializable() as ZonedDateTime,
                    approximateEndTime = parcel.readSerializable() as ZonedDateTime
                )

                override fun newArray(size: Int) = arrayOfNulls<DeliverySlot>(size)
            }
        }

        /**
         * The order int, start, end must match createFromParcel above; reordering either side
         * corrupts every read after it.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(deliveryTimeInMinutes)
            dest.writeSerializable(approximateStartTime)
            dest.writeSerializable(approximateEndTime)
        }
    }

    data class CollectionSlot(
        val collectionTimeInMinutes: Int,
        override val deliveryTimeInMinutes: Int,
        override val approximateStartTime: ZonedDateTime,
        override val approximateEndTime: ZonedDateTime
    ) : TimeSlot(deliveryTimeInMinutes, approximateStartTime, approximateEndTime) {

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<CollectionSlot> = object : Parcelable.Creator<CollectionSlot> {
                // collectionTimeInMinutes comes before deliveryTimeInMinutes here. This is the
                // reverse of TimeValue.CollectionTime, so the two layouts are not interchangeable.
                override fun createFromParcel(parcel: Parcel) = CollectionSlot(
                    collectionTimeInMinutes = parcel.readInt(),
                    deliveryTimeInMinutes = parcel.readInt(),
                    approximateStartTime = parcel.readSerializable() as ZonedDateTime,
                    approximateEndTime = parcel.readSerializable() as ZonedDateTime
                )

                override fun newArray(size: Int) = arrayOfNulls<CollectionSlot>(size)
            }
        }

        /**
         * Written as collection minutes, delivery minutes, start, end, which matches this CREATOR.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(collectionTimeInMinutes)
            dest.writeInt(deliveryTimeInMinutes)
            dest.writeSerializable(approximateStartTime)
            dest.writeSerializable(approximateEndTime)
        }
    }
}
