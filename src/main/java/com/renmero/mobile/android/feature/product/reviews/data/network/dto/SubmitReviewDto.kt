/*
 * Review submission body: only rating is non-null, so headline, comments and nickname may be sent
 * as null.
 */
package com.renmero.mobile.android.feature.product.reviews.data.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class SubmitReviewDto(
    val rating: Int,
    val headline: String?,
    val comments: String?,
    val nickname: String?,
)
