/*
 * Serializable network shape of a titled section whose fields list falls back to empty when
 * omitted.
 */
package com.renmero.mobile.android.lib.contactdetails.data.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class DynamicSectionDto(
    val title: String?,
    val fields: List<DynamicFieldDto> = emptyList(),
)
