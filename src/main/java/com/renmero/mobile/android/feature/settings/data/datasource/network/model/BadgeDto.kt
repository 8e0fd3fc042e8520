/*
 * Serializable badge holding a text and a type, both required strings.
 */
package com.renmero.mobile.android.feature.settings.data.datasource.network.model

import kotlinx.serialization.Serializable

@Serializable
internal data class BadgeDto(
    val text: String,
    val type: String,
)
