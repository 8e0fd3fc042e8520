/*
 * Carries a voucher error message across a Parcel by hand, writing and reading the single string
 * in the same order.
 */
package com.renmero.mobile.android.core.common.voucher

import android.os.Parcel
import android.os.Parcelable

data class InvalidVoucher(val errorMessage: String) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InvalidVoucher> = VoucherCreator()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(errorMessage)
    }

    override fun describeContents() = 0

    class VoucherCreator : Parcelable.Creator<InvalidVoucher> {
        /**
         * readString() returns null for a null entry, and the !! then throws NullPointerException
         * instead of building a voucher.
         */
        override fun createFromParcel(parcel: Parcel): InvalidVoucher = InvalidVoucher(parcel.readString()!!)

        override fun newArray(size: Int): Array<InvalidVoucher?> = arrayOfNulls(size)
    }
}
