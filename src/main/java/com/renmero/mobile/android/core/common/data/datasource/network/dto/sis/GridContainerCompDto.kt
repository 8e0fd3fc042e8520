/*
 * Kotlinx-serializable network model of a named grid container with a layout string,
 * GridItemCompDto items and a nullable label.
 */
package com.renmero.mobile.android.core.common.data.datasource.network.dto.sis

import kotlinx.serialization.Serializable

@Serializable
data class GridContainerCompDto(
    val id: String,
    val name: String,
    val layout: String,
    val items: List<GridItemCompDto>,
    val label: String?,
)
