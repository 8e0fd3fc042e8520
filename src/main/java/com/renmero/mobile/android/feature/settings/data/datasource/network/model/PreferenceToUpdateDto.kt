/*
 * Serializable pair of a preference id and its new checked state.
 */
package com.renmero.mobile.android.feature.settings.data.datasource.network.model

import kotlinx.serialization.Serializable

@Serializable
internal data class PreferenceToUpdateDto(
    val preferenceId: String,
    val isChecked: Boolean,
)
