/*
 * Holds a customer's delivery proposition and copies it to and from an Android Parcel by hand.
 * writeToParcel writes the optional proposition id, then the region id, then the proposition
 * type's own fields. The creator reads them back in the same order, using PropositionType.CREATOR
 * for the type.
 */
package com.renmero.mobile.android.lib.address.domain.model

import android.os.Parcel
import android.os.Parcelable

data class CustomerProposition(
    val deliveryPropositionId: String?,
    val regionId: String,
    val propositionType: PropositionType,
) : Parcelable {

    class CustomerPropositionCreator : Parcelable.Creator<CustomerProposition> {

        override fun createFromParcel(parcel: Parcel): CustomerProposition {
            // Reads must match writeToParcel's order exactly. The !! on regionId throws if that
            // slot holds null.
            return CustomerProposition(
                deliveryPropositionId = parcel.readString(),
                regionId = parcel.readString()!!,
                propositionType = PropositionType.CREATOR.createFromParcel(parcel),
            )
        }

        override fun newArray(size: Int): Array<out CustomerProposition?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(deliveryPropositionId)
        dest.writeString(regionId)
        propositionType.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR = CustomerPropositionCreator()
    }
}
