/*
 * Shared read contract for both geocoded address shapes; as a sealed Parcelable interface it is
 * implemented here by GeocodedAddress and GeocodedAddressNullableLocation, and isLookupIdMissing
 * is true exactly when lookupId is null.
 */
package com.renmero.mobile.android.feature.address.map.domain.model

import android.os.Parcelable
import com.renmero.mobile.android.feature.address.map.data.dto.AddressDetailsDto
import com.renmero.mobile.android.feature.address.map.data.dto.Location

sealed interface IGeocodedAddress : Parcelable {

  val language: String
  val address: String?
  val addressDetails: AddressDetailsDto
  val location: Location?
  val lookupId: String?
  val secondAddress: String?

  val isLookupIdMissing: Boolean
    get() = lookupId == null
}
