/*
 * Serializable area entry with optional id and name, grouping an optional list of grid containers.
 */
package com.renmero.mobile.android.feature.home.data.datasource.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class ComponentisedAreaItemDto(
    val id: String?,
    val name: String?,
    val items: List<GridContainerCompDto2>?,
)
