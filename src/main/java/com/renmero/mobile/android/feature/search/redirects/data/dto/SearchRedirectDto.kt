/*
 * Holds a search term and its target path as a serializable record.
 */
package com.renmero.mobile.android.feature.search.redirects.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class SearchRedirectDto(
    val searchTerm: String,
    val targetPath: String,
)
