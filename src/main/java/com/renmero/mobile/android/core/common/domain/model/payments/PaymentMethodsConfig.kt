/*
 * Holds which payment options a provider session enables and parcels them by hand: the name as a
 * string, then each Boolean as an int (1 or 0), read back in the same order with any non-zero
 * value counted as true.
 */
package com.renmero.mobile.android.core.common.domain.model.payments

import android.os.Parcel
import android.os.Parcelable

data class PaymentMethodsConfig(
    val pspName: String,
    val isApplePayEnabled: Boolean,
    val isPaypalEnabled: Boolean
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PaymentMethodsConfig> = PaymentMethodsConfigCreator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pspName)
        parcel.writeInt(if (isApplePayEnabled) 1 else 0)
        parcel.writeInt(if (isPaypalEnabled) 1 else 0)
    }

    class PaymentMethodsConfigCreator : Parcelable.Creator<PaymentMethodsConfig> {

        /**
         * A null name in the parcel fails the !!.
         */
        override fun createFromParcel(source: Parcel): PaymentMethodsConfig = PaymentMethodsConfig(
            pspName = source.readString()!!,
            isApplePayEnabled = source.readInt() != 0,
            isPaypalEnabled = source.readInt() != 0
        )

        override fun newArray(size: Int): Array<PaymentMethodsConfig?> = arrayOfNulls(size)
    }
}
