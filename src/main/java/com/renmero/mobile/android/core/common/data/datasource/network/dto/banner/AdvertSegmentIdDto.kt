/*
 * Module-internal serializable wrapper that carries one advert segment identifier as a string.
 */
package com.renmero.mobile.android.core.common.data.datasource.network.dto.banner

import kotlinx.serialization.Serializable

@Serializable
internal data class AdvertSegmentIdDto(
    val segmentId: String,
)
