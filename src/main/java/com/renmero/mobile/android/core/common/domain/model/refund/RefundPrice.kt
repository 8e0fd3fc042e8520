/*
 * Holds a refund's net and gross amounts, an optional display amount and an average flag, and
 * flattens them to an Android Parcel by hand so the value can travel in bundles and intents. The
 * three amounts go through Java serialization, so each may be null and still survive a round trip.
 */
package com.renmero.mobile.android.core.common.domain.model.refund

import android.os.Parcel
import android.os.Parcelable
import org.joda.money.Money

data class RefundPrice(
    val net: Money?,
    val gross: Money?,
    val displayAmount: Money? = null,
    val averageHint: Boolean = false,
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Fields are written in a fixed order (net, gross, display amount, flag), and createFromParcel
     * reads them back in exactly that order; changing one side without the other shifts every
     * later field.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeSerializable(net)
            writeSerializable(gross)
            writeSerializable(displayAmount)
            // Parcel has no plain boolean writer here, so the flag travels as 1 or 0.
            writeInt(if (averageHint) 1 else 0)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<RefundPrice> = RefundPriceCreator()
    }

    class RefundPriceCreator : Parcelable.Creator<RefundPrice> {
        override fun createFromParcel(parcelIn: Parcel): RefundPrice = RefundPrice(
            net = parcelIn.readSerializable() as Money?,
            gross = parcelIn.readSerializable() as Money?,
            displayAmount = parcelIn.readSerializable() as Money?,
            averageHint = parcelIn.readInt() != 0
        )

        override fun newArray(size: Int): Array<RefundPrice?> = arrayOfNulls(size)
    }
}
