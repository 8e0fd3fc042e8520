/*
 * Paging data for a lookup response, holding a next-page token that may be null.
 */
package com.renmero.mobile.android.feature.address.korea.data.datasource.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class PageMetadata(
    val nextPageToken:String?
)
