/*
 * Kotlinx-serializable area lookup result whose id and formatted text may both be null.
 */
package com.renmero.mobile.android.feature.address.search.data.datasource.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class AreaLookupDto(
    val id: String?,
    val formattedArea: String?
)
