/*
 * Converts a domain ProductReview into the display-ready ProductReviewUiModel. toUiModel formats
 * both dates through the formatTime extension, uses feature flags to decide whether the verified
 * badge and helpfulness button show, and replaces null values with defaults before building the
 * model. Flags are queried on every call, so a changed flag takes effect on the next mapping.
 */
package com.renmero.mobile.android.feature.product.reviews.ui

import javax.inject.Inject
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.util.DateTimeFormatter2
import com.renmero.mobile.android.feature.product.reviews.domain.model.ProductReview
import java.time.OffsetDateTime

class ProductReviewUiMapper @Inject constructor(
    private val featureFlags: IsFeatureEnabledUseCase,
    private val dateFormatter: DateTimeFormatter2,
) {
    /**
     * Formats a timestamp with one fixed set of options (PAST_LONG, ABSOLUTE, DEVICE), so review
     * and retailer-response dates render alike; being a member extension, it is usable only inside
     * this mapper.
     */
    fun OffsetDateTime.formatTime(): String {
        return dateFormatter.formatDateTime(
            time = this,
            formatStyle = DateTimeFormatter2.FormatStyle.PAST_LONG,
            timeMode = DateTimeFormatter2.TimeMode.ABSOLUTE,
            style = DateTimeFormatter2.RelativeOption.DEVICE,
        )
    }

    fun toUiModel(productReview: ProductReview): ProductReviewUiModel {
        val id = productReview.id
        val rating = productReview.rating
        val title = productReview.title
        val review = productReview.review
        val createdDate = productReview.createdDate.formatTime()
        val nickname = productReview.nickname
        val retailerResponse = productReview.retailerResponse?.response
        // Null when there is no retailer response or it has no date, since the safe calls skip
        // formatting instead of failing.
        val retailerCreatedDate = productReview.retailerResponse?.createdDate?.formatTime()

        val showHelpfulnessError = productReview.showHelpfulnessError
        // Comparing to true makes a null isVerifiedBuyer count as unverified, so the badge needs
        // both the flag on and an explicit true.
        val showVerifiedBadge = featureFlags.isEnabled(FeatureFlag.VERIFIED_REVIEWS) && productReview.isVerifiedBuyer == true
        val showHelpfulnessButton = featureFlags.isEnabled(FeatureFlag.REVIEW_HELPFULNESS)
        // Missing helpfulness data falls back to defaults: a null vote count shows as 0, and a
        // null customer choice shows as false.
        val customerFoundReviewHelpful = productReview.customerFoundReviewHelpful ?: false
        val helpfulnessLoading = productReview.showHelpfulnessLoading
        val helpfulVotes = productReview.helpfulVotes ?: 0
        val images = productReview.media.map { ReviewImage(it.imageUrl, it.altText) }

        return ProductReviewUiModel(
            id = id,
            rating = rating,
            title = title,
            review = review,
            createdDate = createdDate,
            nickname = nickname,
            retailerResponse = retailerResponse,
            retailerCreatedDate = retailerCreatedDate,
            showHelpfulnessError = showHelpfulnessError,
            showVerifiedBadge = showVerifiedBadge,
            showHelpfulnessButton = showHelpfulnessButton,
            helpfulVotes = helpfulVotes,
            customerFoundReviewHelpful = customerFoundReviewHelpful,
            helpfulnessLoading = helpfulnessLoading,
            images = images,
        )
    }
}
