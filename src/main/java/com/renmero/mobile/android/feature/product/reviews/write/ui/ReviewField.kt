package com.renmero.mobile.android.feature.product.reviews.write.ui

import com.renmero.mobile.android.core.ResourceIds

/**
 * The fields of the review form; their names serve as the form fields' ids. resId is the field's
 * label, the text an empty required field is flagged with.
 */
enum class ReviewField(val resId: Int) {
    RATING(ResourceIds.reviewRatingLabel),
    TITLE(ResourceIds.write_review_title_label),
    REVIEW(ResourceIds.write_review_text_label),
    NICKNAME(ResourceIds.write_review_nickname_label),
}
