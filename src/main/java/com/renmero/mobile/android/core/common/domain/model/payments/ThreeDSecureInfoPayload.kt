/*
 * Holds an optional card-holder context, an optional frontend context and an SCA exemption string,
 * and writes them to an Android Parcel and reads them back by hand, in a fixed field order.
 */
package com.renmero.mobile.android.core.common.domain.model.payments

import android.os.Parcel
import android.os.Parcelable

data class ThreeDSecureInfoPayload(
    val cardHolderContext: CardHolderContext?,
    val frontendContext: FrontendContext?,
    val scaExemption: String
) : Parcelable {

    /**
     * Each nullable context is written after an int flag: 1 when the context is present, 0 when it
     * is absent. This lets the reader tell whether a nested object follows.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        cardHolderContext?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        frontendContext?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        parcel.writeString(scaExemption)
    }

    override fun describeContents() = 0

    @Suppress("unused")
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ThreeDSecureInfoPayload> {
            // Reads in the same order writeToParcel writes, and treats any nonzero flag as a
            // present context. The !! relies on scaExemption being non-null when it was written.
            override fun createFromParcel(parcel: Parcel) = ThreeDSecureInfoPayload(
                cardHolderContext = if (parcel.readInt() != 0) {
                    CardHolderContext.CREATOR.createFromParcel(parcel)
                } else {
                    null
                },
                frontendContext = if (parcel.readInt() != 0) {
                    FrontendContext.CREATOR.createFromParcel(parcel)
                } else {
                    null
                },
                scaExemption = parcel.readString()!!
            )

            override fun newArray(size: Int) = arrayOfNulls<ThreeDSecureInfoPayload>(size)
        }
    }
}
