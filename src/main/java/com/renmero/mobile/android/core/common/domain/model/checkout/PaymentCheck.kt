/*
 * Represents a payment check with its amount, its expiry and the amount still redeemable. It is
 * parcelled as the id string followed by three Java-serialized values.
 */
package com.renmero.mobile.android.core.common.domain.model.checkout

import android.os.Parcel
import android.os.Parcelable
import java.time.OffsetDateTime
import org.joda.money.Money

data class PaymentCheck(
    val id: String,
    val amount: Money,
    val expiryDate: OffsetDateTime,
    val remainingAmountToBeRedeemable: Money
) : Parcelable {

    override fun describeContents() = 0

    /**
     * Money and OffsetDateTime go through writeSerializable, so they must be read back with
     * readSerializable in this same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeSerializable(amount)
        dest.writeSerializable(expiryDate)
        dest.writeSerializable(remainingAmountToBeRedeemable)
    }

    companion object CREATOR : Parcelable.Creator<PaymentCheck> {

        /**
         * Each value is asserted non-null and cast back to its type, so reading the values in a
         * different order fails the cast with ClassCastException.
         */
        override fun createFromParcel(parcel: Parcel) = PaymentCheck(
            id = parcel.readString()!!,
            amount = parcel.readSerializable()!! as Money,
            expiryDate = parcel.readSerializable()!! as OffsetDateTime,
            remainingAmountToBeRedeemable = parcel.readSerializable()!! as Money,
        )

        override fun newArray(size: Int) = arrayOfNulls<PaymentCheck?>(size)
    }
}
