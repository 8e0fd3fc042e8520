/*
 * Moves a carrier's identity, text, icon URLs and two nested parcelable values across Android
 * parcels. writeToParcel writes the fields in a fixed order, and CarrierInfoCreator reads them
 * back in that same order. The nested AddressDto and SlotDisplayType are handled by their own
 * writers and CREATORs, so any reordering on one side must be mirrored on the other.
 */
package com.renmero.mobile.android.core.common.domain.model.slot

import android.os.Parcel
import android.os.Parcelable
import com.renmero.mobile.android.core.common.data.dto.AddressDto
import com.renmero.mobile.android.core.common.data.dto.SlotDisplayType

public data class CarrierInfo(
    val carrierId: String,
    val name: String,
    val iconUrl: String,
    val iconDescription: String,
    val slotTimesDisplayType: AddressDto,
    val slotBookingType: SlotDisplayType,
    val description: String?,
    val darkIconUrl: String?,
) : Parcelable {

    override fun describeContents(): Int = NO_FLAGS

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(carrierId)
        parcel.writeString(name)
        parcel.writeString(iconUrl)
        parcel.writeString(iconDescription)
        // The nested values are written inline rather than through writeParcelable, so no class
        // name is stored and the reader must call the matching CREATOR at this exact position.
        slotTimesDisplayType.writeToParcel(parcel, flags)
        slotBookingType.writeToParcel(parcel, flags)
        parcel.writeString(description)
        parcel.writeString(darkIconUrl)
    }

    public class CarrierInfoCreator : Parcelable.Creator<CarrierInfo> {
        override fun createFromParcel(parcel: Parcel) = CarrierInfo(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            AddressDto.CREATOR.createFromParcel(parcel),
            SlotDisplayType.CREATOR.createFromParcel(parcel),
            parcel.readString(),
            parcel.readString(),
        )

        override fun newArray(size: Int): Array<CarrierInfo?> = arrayOfNulls(size)
    }

    public companion object {
        private const val NO_FLAGS = 0
        @JvmField
        public val CREATOR: Parcelable.Creator<CarrierInfo> = CarrierInfoCreator()
    }
}
