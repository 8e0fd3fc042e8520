/*
 * Represents how an order is serviced, either as a standard delivery within a time window or as an
 * on-demand delivery described by a TimeValue. Each variant has its own CREATOR and parcels only
 * its single field. The concrete variant must therefore be known from outside the data it writes,
 * for example through writeParcelable, which records the class name.
 */
package com.renmero.mobile.android.core.common.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.renmero.mobile.android.core.util.TimeValue
import com.renmero.mobile.android.core.util.time.TimeWindow

sealed interface ServiceType : Parcelable {

    data class Standard(
        val timeWindow: TimeWindow
    ) : ServiceType {
        override fun describeContents() = DESCRIBE_CONTENTS_DEFAULT_VALUE

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The time window is written inline with no class name, so only TimeWindow.CREATOR can
            // read it back.
            timeWindow.writeToParcel(dest, flags)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Standard> = ServiceTypeStandardCreator()
            private const val DESCRIBE_CONTENTS_DEFAULT_VALUE = 0
        }

        class ServiceTypeStandardCreator : Parcelable.Creator<Standard> {
            override fun createFromParcel(parcel: Parcel): Standard {
                return Standard(
                    TimeWindow.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<Standard?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class OnDemand(
        val onDemandProperties: TimeValue
    ) : ServiceType {
        override fun describeContents() = DESCRIBE_CONTENTS_DEFAULT_VALUE

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Unlike Standard, the TimeValue is written with its class name, so the creator needs
            // the OnDemand class loader to resolve it, and its non-null assertion throws on a null
            // read.
            dest.writeParcelable(onDemandProperties, flags)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<OnDemand> = ServiceTypeOnDemandCreator()
            private const val DESCRIBE_CONTENTS_DEFAULT_VALUE = 0
        }

        class ServiceTypeOnDemandCreator : Parcelable.Creator<OnDemand> {
            override fun createFromParcel(parcel: Parcel): OnDemand {
                return OnDemand(
                    parcel.readParcelable<TimeValue>(OnDemand::class.java.classLoader)!!
                )
            }

            override fun newArray(size: Int): Array<OnDemand?> {
                return arrayOfNulls(size)
            }
        }
    }
}
