package com.renmero.mobile.android.feature.address.maplookup.ui.model

import com.renmero.mobile.android.feature.address.maplookup.domain.Location

/** The map lookup's state of a location found under the pin. */
fun Location.toUiModel(): AddressUIState = AddressUIState(
    fullAddress = fullAddress,
    id = lookupId,
    latitude = latitude,
    longitude = longitude,
    postalCode = postalCode,
    resolvedAddress = fullAddress,
)
