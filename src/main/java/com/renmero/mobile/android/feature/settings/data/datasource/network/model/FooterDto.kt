/*
 * Serializable footer payload carrying a required header text and description text.
 */
package com.renmero.mobile.android.feature.settings.data.datasource.network.model

import kotlinx.serialization.Serializable

@Serializable
data class FooterDto(
    val headerText: String,
    val descriptionText: String,
)
