/*
 * Serializable singleton with no properties, so its serialized form carries no data.
 */
package com.renmero.mobile.android.feature.address.search.ui

import kotlinx.serialization.Serializable

@Serializable
data object AddAddressUkBackupFragmentDestination
