package com.renmero.mobile.android.feature.product.reviews.domain.model

import android.net.Uri

/**
 * Only rating and media are required; media may still be empty.
 */
data class SubmitProductReview(
    val rating: Int,
    val title: String?,
    val review: String?,
    val nickname: String?,
    val media: List<Uri>,
)
