/*
 * Holds a nullable user agent and IP address and parcels them as two strings. writeToParcel and
 * the parcel constructor must keep the same order, user agent then IP address, because a Parcel is
 * read by position, not by name.
 */
package com.renmero.mobile.android.core.common.domain.model.payments

import android.os.Parcel
import android.os.Parcelable

data class FrontendContext(
    val userAgent: String?,
    val ipAddress: String?,
) : Parcelable {    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
    )

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        parcel.writeString(userAgent)
        parcel.writeString(ipAddress)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FrontendContext> {
            override fun createFromParcel(parcel: Parcel) = FrontendContext(parcel)

            override fun newArray(size: Int) = arrayOfNulls<FrontendContext>(size)
        }
    }
}
