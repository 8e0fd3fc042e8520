/*
 * Hand-writes Parcel serialization for a user's checks: a Money cap plus redeemable and
 * non-redeemable PaymentCheck lists. writeToParcel and UserOwnedChecksCreator.createFromParcel
 * must agree on this order: cap, redeemable count and items, then non-redeemable count and items.
 */
package com.renmero.mobile.android.core.common.domain.model.checkout

import android.os.Parcel
import android.os.Parcelable

import org.joda.money.Money

import java.util.ArrayList

data class UserOwnedChecks(
    val maxAmountPayableWithChecks: Money,
    val redeemable: List<PaymentCheck>,
    val notRedeemable: List<PaymentCheck>
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Money goes through Java serialization, so the reader casts the result of
        // readSerializable back to Money.
        parcel.writeSerializable(maxAmountPayableWithChecks)
        parcel.writeInt(redeemable.size)
        for (check in redeemable) {
            check.writeToParcel(parcel, flags)
        }
        parcel.writeInt(notRedeemable.size)
        for (check in notRedeemable) {
            check.writeToParcel(parcel, flags)
        }
    }

    class UserOwnedChecksCreator : Parcelable.Creator<UserOwnedChecks> {

        override fun createFromParcel(parcel: Parcel): UserOwnedChecks {
            val maxAmountPayableWithChecks = parcel.readSerializable() as Money
            val redeemableSize = parcel.readInt()
            // The stored count sets the capacity and the number of items read. A count of 0 yields
            // an empty list and consumes nothing more.
            val redeemable = ArrayList<PaymentCheck>(redeemableSize)
            repeat(redeemableSize) {
                redeemable.add(PaymentCheck.CREATOR.createFromParcel(parcel))
            }
            val notRedeemableSize = parcel.readInt()
            val notRedeemable = ArrayList<PaymentCheck>(notRedeemableSize)
            repeat(notRedeemableSize) {
                notRedeemable.add(PaymentCheck.CREATOR.createFromParcel(parcel))
            }
            return UserOwnedChecks(
                maxAmountPayableWithChecks = maxAmountPayableWithChecks,
                redeemable = redeemable,
                notRedeemable = notRedeemable
            )
        }

        override fun newArray(size: Int): Array<UserOwnedChecks?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * JvmField makes CREATOR a static field, as the Parcelable contract requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<UserOwnedChecks> = UserOwnedChecksCreator()
    }
}
