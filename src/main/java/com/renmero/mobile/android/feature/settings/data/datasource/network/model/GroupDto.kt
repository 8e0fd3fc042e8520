/*
 * Serializable group pairing a nullable title, subtitle and badge with a required list of
 * preferences.
 */
package com.renmero.mobile.android.feature.settings.data.datasource.network.model

import kotlinx.serialization.Serializable

@Serializable
internal data class GroupDto(
    val titleText: String?,
    val subtitleText: String?,
    val badge: BadgeDto?,
    val preferences: List<PreferenceDto>,
)
