/*
 * Serializable shape of one segment from the API. The shortCodes value may be null.
 */
package com.renmero.mobile.android.feature.customersegments.data.datasource.network.model

import kotlinx.serialization.Serializable

@Serializable
internal data class SegmentListItemDto(
    val name: String,
    val shortCodes: String?,
)
