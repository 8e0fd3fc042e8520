/*
 * Pairs a quantity restriction group id with a per-unit contribution and scales that contribution
 * by a quantity. For parcelling, it writes the id string followed by the contribution double, and
 * the creator reads them back in that order.
 */
package com.renmero.mobile.android.core.common.domain.model

import android.os.Parcel
import android.os.Parcelable

data class QuantityRestrictionGroup(
        val quantityRestrictionGroupId: String,
        val contribution: Double
) : Parcelable {

    /**
     * The result grows linearly with quantity: a contribution of 0.5 and a quantity of 3 give 1.5.
     * A quantity of zero gives 0.0, and a negative quantity gives a negative result.
     */
    fun contributionFor(quantity: Int): Double {
        return this.contribution * quantity
    }

    override fun writeToParcel(parcel: Parcel, parcelFlags: Int) {
        parcel.run {
            writeString(quantityRestrictionGroupId)
            writeDouble(contribution)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR = QuantityRestrictionGroupCreator()

        class QuantityRestrictionGroupCreator : Parcelable.Creator<QuantityRestrictionGroup> {

            // Reads the string and then the double, matching the order writeToParcel used; the !!
            // throws if the id comes back null.
            override fun createFromParcel(parcel: Parcel): QuantityRestrictionGroup {
                return QuantityRestrictionGroup(
                        quantityRestrictionGroupId = parcel.readString()!!,
                        contribution = parcel.readDouble()
                )
            }

            override fun newArray(size: Int): Array<QuantityRestrictionGroup?> {
                return arrayOfNulls(size)
            }
        }
    }
}
