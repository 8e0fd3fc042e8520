/*
 * Serializable page payload with a key, titles, a nullable subtitle and an ordered list of
 * sections.
 */
package com.renmero.mobile.android.feature.cow.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class PageDto(
    val key: String,
    val title: String,
    val screenTitle: String,
    val subtitle: String?,
    val sections: List<SectionDto>
)
