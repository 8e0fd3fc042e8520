/*
 * Holds a geocoded address whose map location is always present, and makes it Parcelable by hand.
 * writeToParcel writes the six fields in a fixed order, and CREATOR.createFromParcel reads them
 * back in that same order, so adding, removing or reordering a field means changing both sides
 * together.
 */
package com.renmero.mobile.android.feature.address.map.domain.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import com.renmero.mobile.android.feature.address.map.data.dto.AddressDetailsDto
import com.renmero.mobile.android.feature.address.map.data.dto.Location

data class GeocodedAddress(
  override val language: String,
  override val address: String,
  override val addressDetails: AddressDetailsDto,
  override val location: Location,
  override val lookupId: String?,
  override val secondAddress: String? = null,
) : IGeocodedAddress {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(language)
    dest.writeString(address)
    addressDetails.writeToParcel(dest, flags)
    location.writeToParcel(dest, flags)
    dest.writeString(lookupId)
    dest.writeString(secondAddress)
  }

  companion object CREATOR : Parcelable.Creator<GeocodedAddress> {
    override fun createFromParcel(parcel: Parcel): GeocodedAddress {
      // Mirrors writeToParcel: language and address are asserted non-null with !!, details and
      // location are rebuilt by their own creators, and the last two strings may come back null.
      return GeocodedAddress(
        parcel.readString()!!,
        parcel.readString()!!,
        parcelableCreator<AddressDetailsDto>().createFromParcel(parcel),
        Location.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
      )
    }

    override fun newArray(size: Int): Array<GeocodedAddress?> {
      return arrayOfNulls(size)
    }
  }
}
