/*
 * Serializable notification preferences payload consisting only of a list of sections.
 */
package com.renmero.mobile.android.feature.settings.data.datasource.network.model

import kotlinx.serialization.Serializable

@Serializable
internal data class NotificationPreferencesDto(
    val sections: List<SectionDto>,
)
