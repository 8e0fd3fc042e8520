package com.renmero.mobile.android.feature.address.korea.ui

import com.renmero.mobile.android.feature.address.map.domain.model.IGeocodedAddress

/** One-off events of the Korean address search, sent once a picked address is found deliverable. */
sealed interface PagingEvent

data class AddressFound(val address: IGeocodedAddress) : PagingEvent
