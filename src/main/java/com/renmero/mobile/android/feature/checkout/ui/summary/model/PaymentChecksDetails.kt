/*
 * Carries the optional owned checks and the order value through Android parcels, writing and
 * reading both fields by hand.
 */
package com.renmero.mobile.android.feature.checkout.ui.summary.model

import android.os.Parcel
import android.os.Parcelable
import com.renmero.mobile.android.core.common.domain.model.checkout.UserOwnedChecks

data class PaymentChecksDetails(
    val userOwnedChecks: UserOwnedChecks?,
    val orderValue: String,
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Write order must match createFromParcel: owned checks first, then the order value.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(this.userOwnedChecks, flags)
        dest.writeString(this.orderValue)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PaymentChecksDetails> = object : Parcelable.Creator<PaymentChecksDetails> {
            // The order value is written as a non-null string, so the assertion holds for parcels
            // written by writeToParcel.
            override fun createFromParcel(source: Parcel): PaymentChecksDetails = PaymentChecksDetails(
                source.readParcelable<UserOwnedChecks>(PaymentChecksDetails::class.java.classLoader),
                source.readString()!!
            )

            override fun newArray(size: Int): Array<PaymentChecksDetails?> = arrayOfNulls(size)
        }
    }
}
