/*
 * Models a chosen delivery option as one of two parcelable variants that share a delivery method,
 * a price-changed flag and optional carrier details. A standard option stores its method and a
 * time window directly. An on-demand option computes its method from its on-demand properties
 * through DeliveryTypeMapper when it is constructed, so that method is never written to a parcel.
 * Each variant has its own writeToParcel and CREATOR, and each creator must read fields in exactly
 * the order its writer wrote them.
 */
package com.renmero.mobile.android.core.common.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.renmero.mobile.android.core.common.domain.model.slot.CarrierInfo
import com.renmero.mobile.android.core.util.DeliveryTypeMapper
import com.renmero.mobile.android.core.util.TimeValue
import com.renmero.mobile.android.core.util.time.TimeWindow

sealed class DeliveryOption(
    open val deliveryMethod: DeliveryMethod,
    open val deliveryPriceChanged: Boolean,
    open val carrierInfo: CarrierInfo?
) : Parcelable {
    data class StandardOption(
        override val deliveryMethod: DeliveryMethod,
        override val carrierInfo: CarrierInfo?,
        override val deliveryPriceChanged: Boolean,
        val timeWindow: TimeWindow
    ) : DeliveryOption(deliveryMethod, deliveryPriceChanged, carrierInfo), Parcelable {
        override fun describeContents() = DEFAULT_FLAGS

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.apply {
                deliveryMethod.writeToParcel(this, flags)
                // Nullable carrier details are preceded by a presence int, 0 for absent and 1 for
                // present, which the creator reads back before deciding whether to parse a
                // CarrierInfo.
                if (carrierInfo == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    carrierInfo.writeToParcel(this, flags)
                }
                // Booleans travel as ints, 1 for true and 0 for false; the reader treats any
                // non-zero value as true.
                writeInt(if (deliveryPriceChanged) 1 else 0)
                timeWindow.writeToParcel(this, flags)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<StandardOption> = StandardOptionCreator()

            private const val DEFAULT_FLAGS = 0
        }

        class StandardOptionCreator : Parcelable.Creator<StandardOption> {
            /**
             * Kotlin evaluates these arguments left to right, so their order is the read order and
             * must match the write sequence: method, carrier flag and details, price flag, time
             * window.
             */
            override fun createFromParcel(parcel: Parcel): StandardOption = StandardOption(
                DeliveryMethod.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    CarrierInfo.CREATOR.createFromParcel(parcel)
                },
                parcel.readInt() != 0,
                TimeWindow.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int): Array<StandardOption?> = arrayOfNulls(size)
        }
    }

    // The delivery method is derived from the on-demand properties.
    data class OnDemandOption(
        override val deliveryPriceChanged: Boolean,
        val onDemandProperties: TimeValue,
        override val carrierInfo: CarrierInfo?
    ) : DeliveryOption(
        DeliveryTypeMapper.toDeliveryType(onDemandProperties),
        deliveryPriceChanged,
        carrierInfo
    ), Parcelable {
        override fun describeContents() = DEFAULT_FLAGS

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.apply {
                // This variant writes the price flag first and never writes the delivery method,
                // because the constructor rebuilds it from onDemandProperties.
                writeInt(if (deliveryPriceChanged) 1 else 0)
                // writeParcelable records the concrete class name before the contents, which is
                // why the creator passes a class loader to readParcelable.
                writeParcelable(onDemandProperties, flags)
                if (carrierInfo == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    carrierInfo.writeToParcel(dest, flags)
                }
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<OnDemandOption> = OnDemandOptionCreator()
            private const val DEFAULT_FLAGS = 0
        }

        class OnDemandOptionCreator : Parcelable.Creator<OnDemandOption> {
            /**
             * Fields are read as price flag, on-demand properties, then carrier flag and details;
             * the non-null assertion throws if a null TimeValue was read.
             */
            override fun createFromParcel(parcel: Parcel): OnDemandOption = OnDemandOption(
                deliveryPriceChanged = parcel.readInt() != 0,
                onDemandProperties = parcel.readParcelable<TimeValue>(OnDemandOption::class.java.classLoader)!!,
                carrierInfo =
                if (parcel.readInt() == 0) {
                    null
                } else {
                    CarrierInfo.CREATOR.createFromParcel(parcel)
                }
            )

            override fun newArray(size: Int): Array<OnDemandOption?> = arrayOfNulls(size)
        }
    }
}

/** A slot is unavailable when its delivery method is not known (guess: UNKNOWN or UNSPECIFIED). */
fun DeliveryOption.isUnavailable(): Boolean =
    deliveryMethod == DeliveryMethod.UNKNOWN || deliveryMethod == DeliveryMethod.UNSPECIFIED
