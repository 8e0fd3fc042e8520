/*
 * Carries a named interest rate, its numeric value and an accessibility label across Android
 * component boundaries. It writes the three fields to a Parcel, and CREATOR rebuilds them in the
 * same order.
 */
package com.renmero.mobile.android.core.common.datamodel.promoselector

import android.os.Parcel
import android.os.Parcelable

/** Parcelled field by field (name, value, accessibilityLabel); FinancingPlan reads it back with CREATOR. */
data class InternalInterestRate(
    val name: String,
    val value: Double,
    val accessibilityLabel: String
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeDouble(value)
        dest.writeString(accessibilityLabel)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InternalInterestRate> = object : Parcelable.Creator<InternalInterestRate> {
            // Reads must follow the order used in writeToParcel. A null string in the parcel makes
            // the !! throw here.
            override fun createFromParcel(source: Parcel) =
                InternalInterestRate(source.readString()!!, source.readDouble(), source.readString()!!)

            // Entries start as null; callers fill them.
            override fun newArray(size: Int): Array<InternalInterestRate?> = arrayOfNulls(size)
        }
    }
}
