/*
 * Serializable network model that carries a list of preference changes as one payload.
 */
package com.renmero.mobile.android.feature.settings.data.datasource.network.model

import kotlinx.serialization.Serializable

@Serializable
internal data class UpdatePreferencesDto(val preferencesToUpdate: List<PreferenceToUpdateDto>)
