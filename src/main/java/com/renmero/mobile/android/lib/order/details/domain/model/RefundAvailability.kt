package com.renmero.mobile.android.lib.order.details.domain.model

import android.os.Parcel
import android.os.Parcelable
import java.time.ZonedDateTime

/**
 * Whether an order can be refunded, with the texts the server gives for it. Written inline into
 * RefundInfo's parcel and read back through CREATOR.
 */
data class RefundAvailability @JvmOverloads constructor(
    val status: State,
    val title: String?,
    val description: String?,
    // Until when an AVAILABLE refund can be requested; the refund section shows it.
    val availableAt: ZonedDateTime? = null,
) : Parcelable {

    enum class State {
        AVAILABLE,
        NOT_YET_AVAILABLE,
        NOT_AVAILABLE_ANYMORE,
        NO_PRODUCTS_ELIGIBLE_FOR_REFUND,
        NOT_APPLICABLE,
        UNAVAILABLE_DUE_TO_OTHER_REASONS,
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(status.name)
        dest.writeString(title)
        dest.writeString(description)
        dest.writeSerializable(availableAt)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RefundAvailability> {
            override fun createFromParcel(parcel: Parcel): RefundAvailability =
                RefundAvailability(
                    State.valueOf(parcel.readString()!!), parcel.readString(), parcel.readString(),
                    parcel.readSerializable() as ZonedDateTime?,
                )

            override fun newArray(size: Int): Array<RefundAvailability?> = arrayOfNulls(size)
        }
    }
}
