/*
 * Parcels a voucher's id, basket flag and optional Money amount in a fixed order that
 * VoucherCreator reads back.
 */
package com.renmero.mobile.android.core.common.domain.model.voucher

import android.os.Parcel
import android.os.Parcelable
import org.joda.money.Money

public data class Voucher(
    val id: String,
    val inBasket: Boolean,
    val amount: Money?,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // The Boolean is stored as an Int, with true as 1 and false as 0.
        parcel.writeInt(if (inBasket) 1 else 0)
        parcel.writeSerializable(amount)
    }

    public class VoucherCreator : Parcelable.Creator<Voucher> {
        override fun createFromParcel(parcel: Parcel) = Voucher(
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readSerializable() as Money?,
        )

        override fun newArray(size: Int): Array<Voucher?> = arrayOfNulls(size)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<Voucher> = VoucherCreator()
    }
}
