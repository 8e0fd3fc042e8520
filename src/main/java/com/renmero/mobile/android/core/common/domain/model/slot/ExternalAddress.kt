/*
 * Parcels a collection-point id with its AddressDetails. The id string is written first and the
 * nested address follows inline, so createFromParcel must read them in that order.
 */
package com.renmero.mobile.android.core.common.domain.model.slot

import android.os.Parcel
import android.os.Parcelable

public data class ExternalAddress(
    val externalCollectionPointId: String,
    val addressDetails: AddressDetails,
) : Parcelable {
    override fun describeContents(): Int = NO_FLAGS

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(externalCollectionPointId)
        addressDetails.writeToParcel(parcel, flags)
    }

    public class ExternalAddressCreator : Parcelable.Creator<ExternalAddress> {
        override fun createFromParcel(parcel: Parcel) = ExternalAddress(
            parcel.readString()!!,
            AddressDetails.CREATOR.createFromParcel(parcel),
        )

        override fun newArray(size: Int): Array<ExternalAddress?> = arrayOfNulls(size)
    }

    public companion object {
        private const val NO_FLAGS = 0
        @JvmField
        public val CREATOR: Parcelable.Creator<ExternalAddress> = ExternalAddressCreator()
    }
}
