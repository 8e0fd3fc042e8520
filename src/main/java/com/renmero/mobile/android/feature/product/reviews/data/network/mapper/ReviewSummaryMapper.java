/*
 * Builds the helpfulness model for one review from the given id and the DTO's vote data.
 */
package com.renmero.mobile.android.feature.product.reviews.data.network.mapper;

import javax.inject.Inject;
import com.renmero.mobile.android.feature.product.reviews.data.network.dto.ReviewHelpfulnessDto;
import com.renmero.mobile.android.feature.product.reviews.domain.model.ProductReviewHelpfulness;

public final class ReviewSummaryMapper {

    public static final int $stable;

    @Inject
    public ReviewSummaryMapper() {
    }

    public final ProductReviewHelpfulness toDomain(String reviewId, ReviewHelpfulnessDto reviewSummaryDto) {
        Integer helpfulVotes = reviewSummaryDto.getHelpfulVotes();
        // A null vote count becomes 0, while customerFoundReviewHelpful is passed on unchanged.
        return new ProductReviewHelpfulness(reviewId, helpfulVotes != null ? helpfulVotes.intValue() : 0, reviewSummaryDto.getCustomerFoundReviewHelpful());
    }

    static {
        $stable = 0;
    }
}
