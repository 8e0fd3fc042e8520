/*
 * Argument-free singleton that kotlinx.serialization can encode, carrying no data beyond its type.
 */
package com.renmero.mobile.android.feature.address.korea.ui

import kotlinx.serialization.Serializable

@Serializable
data object AddAddressKoreaSearchFragmentDestination
