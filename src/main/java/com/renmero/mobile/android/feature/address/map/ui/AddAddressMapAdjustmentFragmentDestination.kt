/*
 * A field-less, module-internal serializable singleton that kotlinx.serialization can encode as
 * one value.
 */
package com.renmero.mobile.android.feature.address.map.ui

import kotlinx.serialization.Serializable

@Serializable
internal data object AddAddressMapAdjustmentFragmentDestination
