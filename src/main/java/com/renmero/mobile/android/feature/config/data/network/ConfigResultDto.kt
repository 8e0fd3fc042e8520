/*
 * Serializable shape of the configuration response: a list of name/value string properties plus a
 * nullable region.
 */
package com.renmero.mobile.android.feature.config.data.network

import com.renmero.mobile.android.core.common.data.datasource.network.dto.RegionDto
import kotlinx.serialization.Serializable

@Serializable
data class ConfigResultDto(
    val properties: List<ConfigPropertyDto>,
    val region: RegionDto?,
) {
    @Serializable
    data class ConfigPropertyDto(
        val name: String,
        val value: String,
    )
}
