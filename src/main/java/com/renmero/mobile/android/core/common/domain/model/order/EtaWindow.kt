/*
 * Holds a time window bounded by two ZonedDateTime values and makes it Parcelable by writing each
 * one as a Serializable, which the nested creator reads back in the same order.
 */
package com.renmero.mobile.android.core.common.domain.model.order

import android.os.Parcel
import android.os.Parcelable

import java.time.ZonedDateTime

data class EtaWindow(
    val from: ZonedDateTime,
    val to: ZonedDateTime
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(from)
        parcel.writeSerializable(to)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EtaWindow> = EtaWindowCreator()
    }

    class EtaWindowCreator : Parcelable.Creator<EtaWindow> {

        override fun createFromParcel(parcel: Parcel): EtaWindow {
            // Reads from and then to, matching the write order; a null or non-ZonedDateTime entry
            // makes the cast throw.
            return EtaWindow(
                parcel.readSerializable() as ZonedDateTime,
                parcel.readSerializable() as ZonedDateTime
            )
        }

        override fun newArray(size: Int): Array<EtaWindow?> {
            return arrayOfNulls(size)
        }
    }
}
