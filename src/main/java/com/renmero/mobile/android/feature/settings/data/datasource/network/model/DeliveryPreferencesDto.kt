/*
 * Serializable response body wrapping the list of delivery preferences that the fetch returns.
 */
package com.renmero.mobile.android.feature.settings.data.datasource.network.model

import kotlinx.serialization.Serializable

@Serializable
internal data class DeliveryPreferencesDto(
    val deliveryPreferences: List<DeliveryPreferenceDto>,
)
