package com.renmero.mobile.android.feature.address.map.ui

import kotlinx.serialization.Serializable

/**
 * Route with no arguments. A data object has a single instance and prints as its name.
 */
@Serializable
public data object AddAddressMapManualFormFragmentDestination
