/*
 * Groups the payment checks redeemed in an order and those removed from it. Both lists are
 * parcelled as a count followed by each PaymentCheck's own fields, with redeemed first and removed
 * second.
 */
package com.renmero.mobile.android.core.common.domain.model.checkout

import android.os.Parcel
import android.os.Parcelable

data class ChecksUsedInOrder(val redeemed: List<PaymentCheck>, val removed: List<PaymentCheck>) : Parcelable {

    /**
     * Null when nothing was redeemed.
     */
    val firstRedeemed: PaymentCheck?
        get() = redeemed.firstOrNull()

    override fun describeContents() = 0

    /**
     * Each list is prefixed with its size, so createFromParcel knows how many PaymentCheck records
     * to read before the next list starts. For example, two redeemed checks and none removed
     * writes 2, then two checks, then 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(redeemed.size)
        redeemed.forEach {
            it.writeToParcel(dest, flags)
        }
        dest.writeInt(removed.size)
        removed.forEach {
            it.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<ChecksUsedInOrder> {

        fun empty(): ChecksUsedInOrder = ChecksUsedInOrder(emptyList(), emptyList())

        /**
         * Reads in the same order as writeToParcel, and uses each count to size its ArrayList up
         * front.
         */
        override fun createFromParcel(parcel: Parcel): ChecksUsedInOrder {
            val redeemedCount = parcel.readInt()
            val redeemed = ArrayList<PaymentCheck>(redeemedCount)
            for (i in 0 until redeemedCount) {
                redeemed.add(PaymentCheck.createFromParcel(parcel))
            }
            val removedCount = parcel.readInt()
            val removed = ArrayList<PaymentCheck>(removedCount)
            for (i in 0 until removedCount) {
                removed.add(PaymentCheck.createFromParcel(parcel))
            }
            return ChecksUsedInOrder(redeemed, removed)
        }

        override fun newArray(size: Int): Array<ChecksUsedInOrder?> = arrayOfNulls(size)
    }
}
