/*
 * Serializable retailer reply to a review. Because createdDate is @Contextual, the Json instance
 * must register an OffsetDateTime serializer in its serializers module.
 */
package com.renmero.mobile.android.feature.product.reviews.data.network.dto

import java.time.OffsetDateTime
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
internal data class ReviewsRetailerResponseDto(
    val response: String,
    @Contextual
    val createdDate: OffsetDateTime,
)
