/*
 * Kotlinx-serializable network model pairing a component id with its component type string.
 */
package com.renmero.mobile.android.core.common.data.datasource.network.dto.sis

import kotlinx.serialization.Serializable

@Serializable
data class ComponentItemCompDto(
    val id: String,
    val componentType: String,
)
