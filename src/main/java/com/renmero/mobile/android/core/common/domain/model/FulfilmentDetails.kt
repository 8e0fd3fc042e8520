/*
 * Models how an order is fulfilled, as one of two Parcelable variants that share address,
 * delivery-method, collection, external-address and carrier fields: Standard adds an optional
 * TimeWindow, and OnDemand adds a required TimeValue. Each variant writes its fields to a Parcel
 * in a fixed sequence, and its nested Creator reads them back in exactly that sequence. Any change
 * to a writeToParcel must therefore be mirrored in the matching createFromParcel. The two
 * sequences differ, so a parcel written by one variant cannot be read by the other's Creator.
 */
package com.renmero.mobile.android.core.common.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.renmero.mobile.android.core.common.domain.model.slot.CarrierInfo
import com.renmero.mobile.android.core.common.domain.model.slot.ExternalAddress
import com.renmero.mobile.android.core.util.TimeValue
import com.renmero.mobile.android.core.util.time.TimeWindow

sealed class FulfilmentDetails : Parcelable {

    abstract val addressName: String
    abstract val addressInfo: String
    abstract val fullAddress: String
    abstract val collectionInstructions: CollectionResult?
    abstract val deliveryMethod: DeliveryMethod

    abstract val externalAddress: ExternalAddress?
    abstract val carrierInfo: CarrierInfo?

    data class Standard(
        override val addressName: String,
        override val addressInfo: String,
        override val fullAddress: String,
        override val deliveryMethod: DeliveryMethod,
        override val collectionInstructions: CollectionResult?,
        override val externalAddress: ExternalAddress?,
        override val carrierInfo: CarrierInfo?,
        val timeWindow: TimeWindow?
    ) : FulfilmentDetails() {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.run {
                writeString(addressName)
                writeString(addressInfo)
                writeString(fullAddress)
                // DeliveryMethod is written inline by its own writeToParcel, with no class name
                // ahead of it, so the reader must call DeliveryMethod.CREATOR directly rather than
                // readParcelable.
                deliveryMethod.writeToParcel(parcel, flags)
                // writeParcelable stores the class name before the contents and records null by
                // itself, which is why this field needs no presence marker of its own.
                writeParcelable(collectionInstructions, flags)

                // Nullable values are preceded by a presence marker: 0 absent, 1 present
                if (externalAddress == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    externalAddress.writeToParcel(parcel, flags)
                }

                if (carrierInfo == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    carrierInfo.writeToParcel(parcel, flags)
                }

                // Only Standard carries a time window, and its marker comes last, after the
                // carrier pair.
                if (timeWindow == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    timeWindow.writeToParcel(parcel, flags)
                }
            }
        }

        // Returning 0 declares that the parcelled contents hold no file descriptors.
        override fun describeContents(): Int = 0

        companion object {

            @JvmField
            val CREATOR = StandardFulfilmentCreator()

            class StandardFulfilmentCreator : Parcelable.Creator<Standard> {

                override fun createFromParcel(parcel: Parcel): Standard {
                    // The reads follow the write order: three strings, deliveryMethod,
                    // collectionInstructions, then one marker-and-value pair each for
                    // externalAddress, carrierInfo and timeWindow. Each !! throws if readString
                    // returns null, which writeString of these non-null properties does not
                    // produce.
                    return Standard(
                        addressName = parcel.readString()!!,
                        addressInfo = parcel.readString()!!,
                        fullAddress = parcel.readString()!!,
                        deliveryMethod = DeliveryMethod.CREATOR.createFromParcel(parcel),
                        collectionInstructions = parcel.readParcelable<CollectionResult>(Standard::class.java.classLoader),
                        externalAddress = if (parcel.readInt() == 0) null else ExternalAddress.CREATOR.createFromParcel(parcel),
                        carrierInfo = if (parcel.readInt() == 0) null else CarrierInfo.CREATOR.createFromParcel(parcel),
                        timeWindow = if (parcel.readInt() == 0) null else TimeWindow.CREATOR.createFromParcel(parcel)
                    )
                }

                override fun newArray(size: Int): Array<Standard?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * OnDemand has no time window; its extra TimeValue is non-null, and its field order differs
     * from Standard's.
     */
    data class OnDemand(
        override val addressName: String,
        override val addressInfo: String,
        override val fullAddress: String,
        override val collectionInstructions: CollectionResult?,
        override val deliveryMethod: DeliveryMethod,
        override val externalAddress: ExternalAddress?,
        override val carrierInfo: CarrierInfo?,
        val onDemandProperties: TimeValue
    ) : FulfilmentDetails() {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.run {
                writeString(addressName)
                writeString(addressInfo)
                writeString(fullAddress)
                // Here collectionInstructions comes before deliveryMethod, the reverse of
                // Standard, and OnDemandFulfilmentCreator reads them in this same order.
                writeParcelable(collectionInstructions, flags)
                deliveryMethod.writeToParcel(parcel, flags)

                if (externalAddress == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    externalAddress.writeToParcel(parcel, flags)
                }

                if (carrierInfo == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    carrierInfo.writeToParcel(parcel, flags)
                }

                // onDemandProperties goes through writeParcelable, so it carries its class name
                // and uses no 0/1 marker, unlike the nullable fields above.
                writeParcelable(onDemandProperties, flags)
            }
        }

        override fun describeContents(): Int = 0

        companion object {

            @JvmField
            val CREATOR = OnDemandFulfilmentCreator()

            class OnDemandFulfilmentCreator : Parcelable.Creator<OnDemand> {

                override fun createFromParcel(parcel: Parcel): OnDemand {
                    // The carrierInfo check is written as != 0, but with markers of 0 or 1 it
                    // picks the same case as the == 0 form used for externalAddress. The !! on
                    // onDemandProperties throws if readParcelable yields null.
                    return OnDemand(
                        addressName = parcel.readString()!!,
                        addressInfo = parcel.readString()!!,
                        fullAddress = parcel.readString()!!,
                        collectionInstructions = parcel.readParcelable<CollectionResult>(OnDemand::class.java.classLoader),
                        deliveryMethod = DeliveryMethod.CREATOR.createFromParcel(parcel),
                        externalAddress = if (parcel.readInt() == 0) null else ExternalAddress.CREATOR.createFromParcel(parcel),
                        carrierInfo = if (parcel.readInt() != 0) CarrierInfo.CREATOR.createFromParcel(parcel) else null,
                        onDemandProperties = parcel.readParcelable<TimeValue>(OnDemand::class.java.classLoader)!!
                    )
                }

                // arrayOfNulls returns an array of the requested size with every slot null, ready
                // for the framework to fill.
                override fun newArray(size: Int): Array<OnDemand?> = arrayOfNulls(size)
            }
        }
    }
}
