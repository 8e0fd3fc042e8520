/*
 * Builds new ProductReviewsState values from fetched review data, each method returning a copy of
 * the given state with chosen fields replaced and the rest carried over. Every review passes
 * through the injected ProductReviewUiMapper before it enters the state, and
 * IsFeatureEnabledUseCase gates the images-in-reviews flag. The apply methods replace a page of
 * data. The append methods concatenate a later page onto the list already held. applyFilters
 * stores new filters and empties the review list.
 */
package com.renmero.mobile.android.feature.product.reviews.viewmodel;

import javax.inject.Inject;
import com.renmero.mobile.android.core.featureflags.FeatureFlag;
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase;
import com.renmero.mobile.android.feature.product.reviews.domain.model.ProductReview;
import com.renmero.mobile.android.feature.product.reviews.domain.model.ProductReviews;
import com.renmero.mobile.android.feature.product.reviews.filters.ui.ReviewsFilters;
import com.renmero.mobile.android.feature.product.reviews.ui.ProductReviewUiMapper;
import com.renmero.mobile.android.feature.product.reviews.viewmodel.state.ProductReviewsState;
import com.renmero.mobile.android.lib.product.ui.model.ProductDetailsScreenConfiguration;
import com.renmero.mobile.android.lib.product.ui.model.ProductPlacement;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.collections.CollectionsKt;

public final class ReviewsStateReducer {
    public static final int $stable = ProductReviewUiMapper.$stable;
    public final ProductReviewUiMapper reviewUiMapper;
    public final IsFeatureEnabledUseCase isFeatureEnabled;

    @Inject
    public ReviewsStateReducer(ProductReviewUiMapper reviewUiMapper,
            IsFeatureEnabledUseCase isFeatureEnabled) {
        this.reviewUiMapper = reviewUiMapper;
        this.isFeatureEnabled = isFeatureEnabled;
    }

    /**
     * Stores a first page of image reviews: mapped reviews go into the reviewsWithImages slot and
     * the review count into reviewsWithImagesCount, leaving the main list, loading and error
     * fields untouched. imagesInReviewsEnabled is true only when the IMAGES_IN_REVIEWS flag is on
     * and the page holds at least one review, so an empty page hides the section even with the
     * flag on.
     */
    public final ProductReviewsState applyReviews(ProductReviewsState currentState, ProductReviews reviews) {
        Iterable<ProductReview> reviewList = reviews.getReviews();
        ProductReviewUiMapper mapper = this.reviewUiMapper;
        // collectionSizeOrDefault sizes the list to the source's size when it is a Collection and
        // to 10 otherwise; it only sets the initial capacity.
        ArrayList reviewsWithImages = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(reviewList, 10));
        for (ProductReview review : reviewList) {
            reviewsWithImages.add(mapper.toUiModel(review));
        }
        // A null next-page token marks the last image page; any non-null token means more pages
        // remain.
        boolean isLastReviewImagesPage = reviews.getMetadata().getNextPage() == null;
        Integer reviewCount = reviews.getReviewCount();
        // A null review count is stored as 0. The fifteen copy arguments are positional, so their
        // order must match ProductReviewsState.copy: loading, error, reviews, histogram, sort
        // options, showError, showLoading, the two last-page flags, reviewsCount,
        // reviewsWithImages, its count, imagesInReviewsEnabled, showAddReviewButton, filters.
        return currentState.copy(currentState.getLoading(), currentState.getError(), currentState.getReviews(),
                currentState.getRatingHistogram(), currentState.getSortOptions(), currentState.getShowError(),
                currentState.getShowLoading(), currentState.getLastPageReached(), isLastReviewImagesPage,
                currentState.getReviewsCount(), reviewsWithImages,
                reviewCount != null ? reviewCount.intValue() : 0,
                isFeatureEnabled.invoke(FeatureFlag.IMAGES_IN_REVIEWS) && !reviews.getReviews().isEmpty(),
                currentState.getShowAddReviewButton(), currentState.getFilters());
    }

    /**
     * Stores the main reviews page for a product. It clears loading, error, showError and
     * showLoading, replaces reviews, rating histogram and sort options from the response, and sets
     * lastPageReached from the next-page token. Image-review fields are carried over from the
     * current state.
     */
    public final ProductReviewsState applyReviewsForProduct(ProductReviewsState currentState, ProductReviews reviews,
            ProductDetailsScreenConfiguration productDetailsScreenConfiguration) {
        Iterable<ProductReview> reviewList = reviews.getReviews();
        ProductReviewUiMapper mapper = this.reviewUiMapper;
        ArrayList mappedReviews = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(reviewList, 10));
        for (ProductReview review : reviewList) {
            mappedReviews.add(mapper.toUiModel(review));
        }
        Map ratingHistogram = reviews.getRatingHistogram();
        List productCodes = reviews.getMetadata().getSortOptions();
        String nextPageToken = reviews.getMetadata().getNextPage();
        boolean isAddReviewButtonShown = true;
        boolean isLastPage = nextPageToken == null;
        Integer reviewCount = reviews.getReviewCount();
        int count = reviewCount != null ? reviewCount.intValue() : 0;
        // Without a configuration or placement set, the add review button is shown.
        if (productDetailsScreenConfiguration != null) {
            Set placements = productDetailsScreenConfiguration.getEnabledSections();
            if (placements != null) {
                // Example: enabled sections {ADD_REVIEW_BUTTON} show the button, while a non-null
                // set without that entry hides it.
                isAddReviewButtonShown = placements.contains(ProductPlacement.ADD_REVIEW_BUTTON);
            }
        }
        return currentState.copy(false, false, mappedReviews, ratingHistogram, productCodes, false, false,
                isLastPage, currentState.getLastImagePageReached(), count, currentState.getReviewsWithImages(),
                currentState.getReviewsWithImagesCount(), currentState.getImagesInReviewsEnabled(),
                isAddReviewButtonShown, currentState.getFilters());
    }

    /**
     * Appends a later page of image reviews after the current reviewsWithImages with
     * CollectionsKt.plus, which builds a new list. lastImagePageReached becomes true when the
     * token is null. Loading, error and count fields are left as they are.
     */
    public final ProductReviewsState appendReviewImages(ProductReviewsState currentState,
            List<ProductReview> reviewsWithImages, String reviewImagesNextPageToken) {
        Collection currentReviewsWithImages = (Collection) currentState.getReviewsWithImages();
        ProductReviewUiMapper mapper = this.reviewUiMapper;
        Collection mappedReviews = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(reviewsWithImages, 10));
        for (ProductReview review : reviewsWithImages) {
            mappedReviews.add(mapper.toUiModel(review));
        }
        return currentState.copy(currentState.getLoading(), currentState.getError(), currentState.getReviews(),
                currentState.getRatingHistogram(), currentState.getSortOptions(), currentState.getShowError(),
                currentState.getShowLoading(), currentState.getLastPageReached(), reviewImagesNextPageToken == null,
                currentState.getReviewsCount(), CollectionsKt.plus(currentReviewsWithImages, mappedReviews),
                currentState.getReviewsWithImagesCount(), currentState.getImagesInReviewsEnabled(),
                currentState.getShowAddReviewButton(), currentState.getFilters());
    }

    /**
     * Appends a later page of main reviews after the current ones and clears loading, error,
     * showError and showLoading. Example: 20 held reviews plus a page of 10 with a non-null token
     * gives 30 reviews and lastPageReached false; the same page with a null token sets it true.
     */
    public final ProductReviewsState appendReviews(ProductReviewsState currentState,
            List<ProductReview> reviews, String nextPageToken) {
        Collection currentReviews = (Collection) currentState.getReviews();
        ProductReviewUiMapper mapper = this.reviewUiMapper;
        Collection mappedReviews = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(reviews, 10));
        for (ProductReview review : reviews) {
            mappedReviews.add(mapper.toUiModel(review));
        }
        return currentState.copy(false, false, CollectionsKt.plus(currentReviews, mappedReviews),
                currentState.getRatingHistogram(), currentState.getSortOptions(), false, false, nextPageToken == null,
                currentState.getLastImagePageReached(), currentState.getReviewsCount(),
                currentState.getReviewsWithImages(), currentState.getReviewsWithImagesCount(),
                currentState.getImagesInReviewsEnabled(), currentState.getShowAddReviewButton(),
                currentState.getFilters());
    }

    /**
     * Replaces the filters and empties the review list. lastPageReached, counts, histogram and the
     * image-review fields are all kept, so nothing here resets paging for the filtered list.
     */
    public final ProductReviewsState applyFilters(ProductReviewsState currentState, ReviewsFilters selectedFilters) {
        return currentState.copy(currentState.getLoading(), currentState.getError(), CollectionsKt.emptyList(),
                currentState.getRatingHistogram(), currentState.getSortOptions(), currentState.getShowError(),
                currentState.getShowLoading(), currentState.getLastPageReached(),
                currentState.getLastImagePageReached(), currentState.getReviewsCount(),
                currentState.getReviewsWithImages(), currentState.getReviewsWithImagesCount(),
                currentState.getImagesInReviewsEnabled(), currentState.getShowAddReviewButton(), selectedFilters);
    }
}
