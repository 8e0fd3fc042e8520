/*
 * Serializable preference entry with a required id and checked state, whose texts and properties
 * list may be null.
 */
package com.renmero.mobile.android.feature.settings.data.datasource.network.model

import kotlinx.serialization.Serializable

@Serializable
data class PreferenceDto(
    val id: String,
    val checkboxText: String?,
    val descriptionText: String?,
    val isChecked: Boolean,
    val properties: List<String>?,
)
