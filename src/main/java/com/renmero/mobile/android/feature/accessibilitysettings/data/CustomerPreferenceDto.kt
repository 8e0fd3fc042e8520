/*
 * Serializable key/value pair for one customer preference, with the value as text.
 */
package com.renmero.mobile.android.feature.accessibilitysettings.data

import kotlinx.serialization.Serializable

@Serializable
data class CustomerPreferenceDto(
    val preferenceKey: String,
    val preferenceValue: String,
)
