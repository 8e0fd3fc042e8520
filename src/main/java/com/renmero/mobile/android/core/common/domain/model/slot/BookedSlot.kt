/*
 * Two parcelable booked-slot variants share nine fields declared in a sealed base and differ only
 * in their last field: an on-demand TimeSlot or a standard TimeWindow. Each variant's
 * writeToParcel emits the shared fields in one fixed order, and its creator reads them back in
 * exactly that order, since a Parcel stores no field names. Nullable nested objects are written as
 * a 0/1 int marker, followed by the object's own data only when the marker is 1. Any change to the
 * set or order of writes in one variant must be mirrored in that variant's createFromParcel and,
 * for shared fields, in the other variant too.
 */
package com.renmero.mobile.android.core.common.domain.model.slot

import android.os.Parcel
import android.os.Parcelable
import com.renmero.mobile.android.core.common.domain.model.DeliveryAddress
import com.renmero.mobile.android.core.common.domain.model.DeliveryMethod
import com.renmero.mobile.android.core.common.domain.model.Region
import com.renmero.mobile.android.core.common.domain.model.TaxationMoney
import com.renmero.mobile.android.core.util.TimeSlot
import com.renmero.mobile.android.core.util.time.TimeWindow
import java.time.ZonedDateTime

/**
 * Each subclass redeclares every property as an override and passes the same values up. Reading
 * through a BookedSlot reference therefore yields the subclass's values.
 */
sealed class BookedSlot(
    open val expiryTime: ZonedDateTime?,
    open val latestEditableTime: ZonedDateTime?,
    open val address: DeliveryAddress,
    open val minimumOrder: TaxationMoney,
    open val region: Region?,
    open val slotId: String,
    open val deliveryMethod: DeliveryMethod,
    open val externalAddress: ExternalAddress?,
    open val carrierInfo: CarrierInfo?
) : Parcelable {

    /**
     * Variant whose extra field is a TimeSlot. That field is the only one parceled together with
     * its class name.
     */
    data class OnDemandSlot(
        override val expiryTime: ZonedDateTime?,
        override val latestEditableTime: ZonedDateTime?,
        override val address: DeliveryAddress,
        override val minimumOrder: TaxationMoney,
        override val region: Region?,
        override val slotId: String,
        override val deliveryMethod: DeliveryMethod,
        override val externalAddress: ExternalAddress?,
        override val carrierInfo: CarrierInfo?,
        val onDemandProperties: TimeSlot
    ) : BookedSlot(
        expiryTime = expiryTime,
        latestEditableTime = latestEditableTime,
        address = address,
        minimumOrder = minimumOrder,
        region = region,
        slotId = slotId,
        deliveryMethod = deliveryMethod,
        externalAddress = externalAddress,
        carrierInfo = carrierInfo
    ) {
        /**
         * Returns 0, so the flattened form declares no file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Layout: expiry time, editable time, address, minimum order, region marker plus data,
         * slot id, delivery method, external-address and carrier-info markers plus data, then the
         * TimeSlot.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Java serialization of ZonedDateTime; a null value is accepted here and read back as
            // null.
            parcel.writeSerializable(expiryTime)
            parcel.writeSerializable(latestEditableTime)
            address.writeToParcel(parcel, flags)
            minimumOrder.writeToParcel(parcel, flags)
            // For example, with a null region but an external address present, the stream holds 0,
            // then the slot id, the delivery method, 1, the external address fields, and so on.
            if (region == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                region.writeToParcel(parcel, flags)
            }
            parcel.writeString(slotId)
            // Address, minimum order and delivery method are non-null, so they are written without
            // a marker and read unconditionally.
            deliveryMethod.writeToParcel(parcel, flags)
            if (externalAddress == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                externalAddress.writeToParcel(parcel, flags)
            }
            // The last marker before the variant-specific field; the reader relies on it to know
            // whether carrier data sits before the TimeSlot.
            if (carrierInfo == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                carrierInfo.writeToParcel(parcel, flags)
            }
            // Unlike timeWindow in StandardSlot, this uses writeParcelable, which also stores the
            // class name. The reader must therefore use readParcelable, not TimeSlot.CREATOR
            // directly.
            parcel.writeParcelable(onDemandProperties, flags)
        }

        /**
         * Reads back in the writer's order. Each read consumes bytes, so skipping or reordering
         * one misreads every later field.
         */
        class OnDemandSlotCreator : Parcelable.Creator<OnDemandSlot> {
            override fun createFromParcel(parcel: Parcel): OnDemandSlot {
                // The nullable cast keeps a null written by writeSerializable as null instead of
                // failing.
                val expiryTime = parcel.readSerializable() as ZonedDateTime?
                val latestEditableTime = parcel.readSerializable() as ZonedDateTime?
                val address = DeliveryAddress.CREATOR.createFromParcel(parcel)
                val minimumOrder = TaxationMoney.CREATOR.createFromParcel(parcel)

                // Any non-zero marker means present, matching the writer's 1.
                val regionNonNull = parcel.readInt() != 0
                val region = if (regionNonNull) {
                    Region.CREATOR.createFromParcel(parcel)
                } else {
                    null
                }
                // Read as a nullable String; the cast when building the slot throws if the parcel
                // held null.
                val slotId = parcel.readString()
                val deliveryMethod = DeliveryMethod.CREATOR.createFromParcel(parcel)

                val externalAddressNonNull = parcel.readInt() != 0
                val externalAddress = if (externalAddressNonNull) {
                    ExternalAddress.CREATOR.createFromParcel(parcel)
                } else {
                    null
                }

                val carrierInfoNonNull = parcel.readInt() != 0

                val carrierInfo = if (carrierInfoNonNull) {
                    CarrierInfo.CREATOR.createFromParcel(parcel)
                } else {
                    null
                }

                // Uses this class's loader to resolve the class name stored by writeParcelable.
                val properties = parcel.readParcelable<TimeSlot>(OnDemandSlot::class.java.classLoader)
                // The non-null casts on slotId and properties throw if those reads returned null,
                // so a malformed parcel fails here rather than producing a partial slot.
                return OnDemandSlot(
                    expiryTime = expiryTime,
                    latestEditableTime = latestEditableTime,
                    address = address as DeliveryAddress,
                    minimumOrder = minimumOrder as TaxationMoney,
                    region = region,
                    slotId = slotId as String,
                    deliveryMethod = deliveryMethod as DeliveryMethod,
                    externalAddress = externalAddress,
                    carrierInfo = carrierInfo,
                    onDemandProperties = properties as TimeSlot
                )
            }

            /**
             * Supplies typed null-filled arrays for Parcel's array helpers.
             */
            override fun newArray(size: Int): Array<OnDemandSlot?> {
                return arrayOfNulls(size)
            }
        }

        companion object {

            /**
             * Static field so Android can find the creator for OnDemandSlot. BookedSlot itself has no
             * CREATOR, so each subtype is read through its own.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<OnDemandSlot> = OnDemandSlotCreator()
        }
    }

    /**
     * Variant whose extra field is a TimeWindow, written as raw fields with neither marker nor
     * class name.
     */
    data class StandardSlot(
        override val expiryTime: ZonedDateTime?,
        override val latestEditableTime: ZonedDateTime?,
        override val address: DeliveryAddress,
        override val minimumOrder: TaxationMoney,
        override val region: Region?,
        override val slotId: String,
        override val deliveryMethod: DeliveryMethod,
        override val externalAddress: ExternalAddress?,
        override val carrierInfo: CarrierInfo?,
        val timeWindow: TimeWindow
    ) : BookedSlot(
        expiryTime = expiryTime,
        latestEditableTime = latestEditableTime,
        address = address,
        minimumOrder = minimumOrder,
        region = region,
        slotId = slotId,
        deliveryMethod = deliveryMethod,
        externalAddress = externalAddress,
        carrierInfo = carrierInfo
    ) {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * The timeWindow is written last and without a null marker, so it must be non-null and is
         * read with TimeWindow.CREATOR.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Same shared-field layout as OnDemandSlot. Keep both in step if a shared field is added.
            parcel.writeSerializable(expiryTime)
            parcel.writeSerializable(latestEditableTime)
            address.writeToParcel(parcel, flags)
            minimumOrder.writeToParcel(parcel, flags)
            // The same 0/1 marker scheme as OnDemandSlot, so both variants agree on every shared
            // field up to this point.
            if (region == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                region.writeToParcel(parcel, flags)
            }
            parcel.writeString(slotId)
            deliveryMethod.writeToParcel(parcel, flags)

            if (externalAddress == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                externalAddress.writeToParcel(parcel, flags)
            }

            if (carrierInfo == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                carrierInfo.writeToParcel(parcel, flags)
            }

            // Only the window's own fields are written, so the reader must call TimeWindow's
            // creator directly rather than readParcelable.
            timeWindow.writeToParcel(parcel, flags)
        }

        /**
         * Mirrors OnDemandSlotCreator field for field until the final read.
         */
        class StandardSlotCreator : Parcelable.Creator<StandardSlot> {
            override fun createFromParcel(parcel: Parcel): StandardSlot {
                val expiryTime = parcel.readSerializable() as ZonedDateTime?
                val latestEditableTime = parcel.readSerializable() as ZonedDateTime?
                val address = DeliveryAddress.CREATOR.createFromParcel(parcel)
                val minimumOrder = TaxationMoney.CREATOR.createFromParcel(parcel)

                val regionNonNull = parcel.readInt() != 0
                val region = if (regionNonNull) {
                    Region.CREATOR.createFromParcel(parcel)
                } else {
                    null
                }
                val slotId = parcel.readString()
                val deliveryMethod = DeliveryMethod.CREATOR.createFromParcel(parcel)

                val externalAddressNonNull = parcel.readInt() != 0
                val externalAddress = if (externalAddressNonNull) {
                    ExternalAddress.CREATOR.createFromParcel(parcel)
                } else {
                    null
                }

                val carrierInfoNonNull = parcel.readInt() != 0

                val carrierInfo = if (carrierInfoNonNull) {
                    CarrierInfo.CREATOR.createFromParcel(parcel)
                } else {
                    null
                }
                // Must stay the last read to match the final write in writeToParcel.
                val timeWindow = TimeWindow.CREATOR.createFromParcel(parcel)

                // The slotId cast throws if the parcel held a null string.
                return StandardSlot(
                    expiryTime = expiryTime,
                    latestEditableTime = latestEditableTime,
                    address = address as DeliveryAddress,
                    minimumOrder = minimumOrder as TaxationMoney,
                    region = region,
                    slotId = slotId as String,
                    deliveryMethod = deliveryMethod as DeliveryMethod,
                    externalAddress = externalAddress,
                    carrierInfo = carrierInfo,
                    timeWindow = timeWindow as TimeWindow
                )
            }

            /**
             * Supplies typed null-filled arrays for Parcel's array helpers.
             */
            override fun newArray(size: Int): Array<StandardSlot?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Holds the creator that Android looks up as the static CREATOR field when unparceling a
         * StandardSlot.
         */
        companion object {

            /**
             * Static field so Android can find the creator for StandardSlot.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<StandardSlot> = StandardSlotCreator()
        }
    }
}
