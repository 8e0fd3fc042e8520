/*
 * Serializable review metadata holding the available sort options and a nullable next-page string.
 */
package com.renmero.mobile.android.feature.product.reviews.data.network.dto

import kotlinx.serialization.Serializable

@Serializable
internal data class ReviewsMetadataDto(
    val sortOptions: List<ReviewsMetadataSortOptionsDto>,
    val nextPage: String?,
)
