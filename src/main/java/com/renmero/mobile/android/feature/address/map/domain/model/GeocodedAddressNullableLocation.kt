/*
 * Holds the same Parcelable address as GeocodedAddress but allows a missing location, so the
 * parcel layout adds one int marker before the location bytes. The write and read sides must keep
 * the identical field order.
 */
package com.renmero.mobile.android.feature.address.map.domain.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import com.renmero.mobile.android.feature.address.map.data.dto.AddressDetailsDto
import com.renmero.mobile.android.feature.address.map.data.dto.Location

data class GeocodedAddressNullableLocation(
  override val language: String,
  override val address: String,
  override val addressDetails: AddressDetailsDto,
  override val location: Location?,
  override val lookupId: String?,
  override val secondAddress: String?,
) : IGeocodedAddress {
  override fun describeContents() = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(language)
    parcel.writeString(address)
    addressDetails.writeToParcel(parcel, flags)
    // 0 marks no location, and nothing more is written for it; 1 means Location's own bytes
    // follow. For example, a null location produces just the int 0 between the details and
    // lookupId.
    if (location == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      location?.writeToParcel(parcel, flags)
    }
    parcel.writeString(lookupId)
    parcel.writeString(secondAddress)
  }

  companion object CREATOR : Parcelable.Creator<GeocodedAddressNullableLocation> {
    override fun createFromParcel(parcel: Parcel): GeocodedAddressNullableLocation {
      // Reads the marker in the same slot: 0 yields null without consuming any location bytes, and
      // any other value reads a Location, so the two strings after it stay aligned.
      return GeocodedAddressNullableLocation(
        language = parcel.readString()!!,
        address = parcel.readString()!!,
        addressDetails = parcelableCreator<AddressDetailsDto>().createFromParcel(parcel),
        location = if (parcel.readInt() == 0) null else Location.CREATOR.createFromParcel(parcel),
        lookupId = parcel.readString(),
        secondAddress = parcel.readString(),
      )
    }

    override fun newArray(size: Int): Array<GeocodedAddressNullableLocation?> {
      return arrayOfNulls(size)
    }
  }
}
