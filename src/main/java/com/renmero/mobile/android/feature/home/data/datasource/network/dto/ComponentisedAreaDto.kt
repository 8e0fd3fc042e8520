/*
 * Serializable root of a componentised area payload, holding an optional list of area items.
 */
package com.renmero.mobile.android.feature.home.data.datasource.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class ComponentisedAreaDto(
    val items: List<ComponentisedAreaItemDto>?,
)
