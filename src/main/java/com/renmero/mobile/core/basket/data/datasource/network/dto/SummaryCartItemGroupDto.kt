/*
 * Serializable summary group with a non-null name and its items held as plain strings.
 */
package com.renmero.mobile.core.basket.data.datasource.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class SummaryCartItemGroupDto(
    val groupName: String,
    val items: List<String>,
)
