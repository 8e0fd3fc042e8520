/*
 * Review submission payload with a required rating and an optional title, body and nickname, plus
 * images typed by the write-review state model.
 */
package com.renmero.mobile.android.feature.product.reviews.domain.model

import com.renmero.mobile.android.feature.product.reviews.write.viewmodel.state.WriteProductReviewImage

data class SubmitProductReview(
    val rating: Int,
    val title: String?,
    val review: String?,
    val nickname: String?,
    val media: List<WriteProductReviewImage>,
)
