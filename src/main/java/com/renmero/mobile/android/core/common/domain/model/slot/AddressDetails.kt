package com.renmero.mobile.android.core.common.domain.model.slot

import android.os.Parcel
import android.os.Parcelable

/**
 * Data class that stores details about address
 *
 * @param postalCode postal code of the address.
 * @param formattedAddress address formatted for display.
 * @param locationDescription description of the location, if any.
 * @param openingHours opening hours, if any.
 */
data class AddressDetails(
    val postalCode: String,
    val formattedAddress: String,
    val locationDescription: String?,
    val openingHours: String?,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The two nullable strings are written as is. writeString records null, so no presence flag is
     * needed.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(postalCode)
        parcel.writeString(formattedAddress)
        parcel.writeString(locationDescription)
        parcel.writeString(openingHours)
    }

    class AddressDetailsCreator : Parcelable.Creator<AddressDetails> {
        override fun createFromParcel(parcel: Parcel): AddressDetails {
            // Named arguments run in source order, so this order is the read order. Reordering
            // them would break decoding. The first two casts throw if a null was written.
            return AddressDetails(
                postalCode = parcel.readString() as String,
                formattedAddress = parcel.readString() as String,
                locationDescription = parcel.readString(),
                openingHours = parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<AddressDetails?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        /**
         * Static field that Android looks up to rebuild AddressDetails from a parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<AddressDetails> = AddressDetailsCreator()
    }
}
