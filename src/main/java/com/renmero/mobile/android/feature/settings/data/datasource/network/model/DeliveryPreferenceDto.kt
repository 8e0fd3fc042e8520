/*
 * Serializable network form of one delivery preference; all four string fields are required and
 * have no defaults.
 */
package com.renmero.mobile.android.feature.settings.data.datasource.network.model

import kotlinx.serialization.Serializable

@Serializable
internal data class DeliveryPreferenceDto(
    val preferenceText: String,
    val preferenceDescription: String,
    val preferenceKey: String,
    val preferenceValue: String,
)
