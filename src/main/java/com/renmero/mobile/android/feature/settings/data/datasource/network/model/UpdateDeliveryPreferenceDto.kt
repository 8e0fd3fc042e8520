/*
 * Serializable key-value pair naming one delivery preference and the string value to set.
 */
package com.renmero.mobile.android.feature.settings.data.datasource.network.model

import kotlinx.serialization.Serializable

@Serializable
internal data class UpdateDeliveryPreferenceDto(
    val preferenceKey: String,
    val preferenceValue: String,
)
