package com.renmero.mobile.android.feature.address.maplookup.ui

import kotlinx.serialization.Serializable

/**
 * Serializable destination for the map lookup screen
 */
@Serializable
data object MapLookupDestination
