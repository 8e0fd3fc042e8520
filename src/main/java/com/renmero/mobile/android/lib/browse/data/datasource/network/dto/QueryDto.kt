/*
 * Serializable search term, paired with an optional corrected form of it.
 */
package com.renmero.mobile.android.lib.browse.data.datasource.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class QueryDto(
    val searchTerm: String,
    val correctedSearchTerm: String?,
)
