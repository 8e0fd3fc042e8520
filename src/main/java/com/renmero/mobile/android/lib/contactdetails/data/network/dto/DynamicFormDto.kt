/*
 * Decodes a form's title and its list of sections.
 */
package com.renmero.mobile.android.lib.contactdetails.data.network.dto

import kotlinx.serialization.Serializable

/**
 * A missing title becomes an empty string, not null.
 */
@Serializable
data class DynamicFormDto(
    val title: String? = "",
    val sections: List<DynamicSectionDto> = emptyList(),
)
