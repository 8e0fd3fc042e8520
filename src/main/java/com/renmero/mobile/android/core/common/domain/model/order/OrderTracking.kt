package com.renmero.mobile.android.core.common.domain.model.order

import android.os.Parcel
import android.os.Parcelable

import java.time.ZonedDateTime

/**
 * Live tracking of an order's delivery: where it is (state), how it keeps to time (status), the
 * estimated arrival and the estimated arrival window.
 */
data class OrderTracking(
    val state: State,
    val status: Status,
    val timeToDelivery: ZonedDateTime?,
    val eta: EtaWindow?,
) : Parcelable {

    enum class State {
        NOT_APPLICABLE,
        PLANNED_DELIVERY,
        YOU_ARE_NEXT,
        WE_ARE_ON_THE_WAY,
        WE_ARE_HERE,
    }

    enum class Status {
        UNKNOWN,
        ON_TIME,
        EARLIER,
        DELAYED,
    }

    override fun describeContents(): Int = 0

    /**
     * Writes the fields in constructor order; createFromParcel reads them back in the same order.
     * The window is preceded by a presence flag.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(state.name)
        parcel.writeString(status.name)
        parcel.writeSerializable(timeToDelivery)
        if (eta == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            eta.writeToParcel(parcel, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderTracking> = OrderTrackingCreator()
    }

    class OrderTrackingCreator : Parcelable.Creator<OrderTracking> {
        override fun createFromParcel(parcel: Parcel): OrderTracking = OrderTracking(
            state = State.valueOf(parcel.readString()!!),
            status = Status.valueOf(parcel.readString()!!),
            timeToDelivery = parcel.readSerializable() as ZonedDateTime?,
            eta = if (parcel.readInt() == 0) null else EtaWindow.CREATOR.createFromParcel(parcel),
        )

        override fun newArray(size: Int): Array<OrderTracking?> = arrayOfNulls(size)
    }
}
