/*
 * Copies the rating, title, review text and nickname from a SubmitProductReview into a
 * SubmitReviewDto in that constructor order, and the mapper holds no instance state.
 */
package com.renmero.mobile.android.feature.product.reviews.data.network.mapper;

import javax.inject.Inject;
import com.renmero.mobile.android.feature.product.reviews.data.network.dto.SubmitReviewDto;
import com.renmero.mobile.android.feature.product.reviews.domain.model.SubmitProductReview;

public final class ReviewRequestMapper {

    public static final int $stable;

    @Inject
    public ReviewRequestMapper() {
    }

    public final SubmitReviewDto toDto(SubmitProductReview dto) {
        return new SubmitReviewDto(dto.getRating(), dto.getTitle(), dto.getReview(), dto.getNickname());
    }

    static {
        $stable = 0;
    }
}
