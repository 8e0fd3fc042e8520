/*
 * Serializable wrapper batching several delivery preference key-value updates into one object.
 */
package com.renmero.mobile.android.feature.settings.data.datasource.network.model

import kotlinx.serialization.Serializable

@Serializable
internal data class UpdateDeliveryPreferencesDto(
    val preferencesToUpdate: List<UpdateDeliveryPreferenceDto>,
)
