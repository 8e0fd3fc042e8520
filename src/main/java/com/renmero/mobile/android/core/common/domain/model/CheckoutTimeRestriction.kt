/*
 * Holds a checkout time window as two LocalTime values and makes it Parcelable by hand. Both times
 * are written as Serializable values, and the private creator, exposed as CREATOR, reads them back
 * in the same order.
 */
package com.renmero.mobile.android.core.common.domain.model

import android.os.Parcel
import android.os.Parcelable
import java.time.LocalTime

data class CheckoutTimeRestriction(
    val checkoutFrom: LocalTime,
    val checkoutTo: LocalTime
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        // checkoutFrom has to be written first because createFromParcel assigns the first
        // Serializable it reads to checkoutFrom, so swapping these two lines would swap the times.
        dest.writeSerializable(checkoutFrom)
        dest.writeSerializable(checkoutTo)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CheckoutTimeRestriction> = CheckoutTimeRestrictionCreator()
    }
}

private class CheckoutTimeRestrictionCreator : Parcelable.Creator<CheckoutTimeRestriction> {

    override fun createFromParcel(source: Parcel): CheckoutTimeRestriction {
        return CheckoutTimeRestriction(
            checkoutFrom = source.readSerializable() as LocalTime,
            checkoutTo = source.readSerializable() as LocalTime
        )
    }

    override fun newArray(size: Int): Array<CheckoutTimeRestriction?> {
        return arrayOfNulls(size)
    }
}
