/*
 * Serializable review sort option with an identifier, a translated label and an enabled flag.
 */
package com.renmero.mobile.android.feature.product.reviews.data.network.dto

import kotlinx.serialization.Serializable

@Serializable
internal data class ReviewsMetadataSortOptionsDto(
    val reviewSortOptionId: String,
    val translation: String,
    val enabled: Boolean,
)
