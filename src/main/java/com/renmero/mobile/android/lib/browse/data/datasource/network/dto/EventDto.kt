/*
 * Serializable event record with a required id, name and nested ContentDto, plus optional content
 * format and label strings.
 */
package com.renmero.mobile.android.lib.browse.data.datasource.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class EventDto(
    val eventId: String,
    val name: String,
    val content: ContentDto,
    val contentFormat: String?,
    val label: String?
)
