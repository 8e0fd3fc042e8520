package com.renmero.mobile.android.feature.productdetails.productreview.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renmero.mobile.android.core.common.domain.model.product.ProductRatingSummary
import com.renmero.mobile.android.core.common.reference.RetailerProductReference
import com.renmero.mobile.android.feature.product.reviews.data.ProductReviewsRepository
import com.renmero.mobile.android.feature.productdetails.productreview.domain.model.ProductReview
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import timber.log.Timber
import kotlin.coroutines.cancellation.CancellationException
import com.renmero.mobile.android.feature.product.reviews.domain.model.ProductReview as LoadedReview

/**
 * The reviews section of one product's details screen, shared by the fragments of the activity.
 * The first page of reviews is loaded when the section is first shown, and again after a sort
 * change, a filter reset or a retry.
 */
class ProductReviewsViewModel @AssistedInject internal constructor(
    @Assisted private val retailerProductId: RetailerProductReference,
    private val reviewsRepository: ProductReviewsRepository,
) : ViewModel() {

    private val _reviewsState = MutableStateFlow(ProductReviewsState())
    val reviewsState: StateFlow<ProductReviewsState> = _reviewsState.asStateFlow()

    // Empty asks the server for its default order.
    private var sortOptionId = ""
    private var loadJob: Job? = null

    /**
     * Opens the section with the summary's review count and loads the first page unless reviews
     * are already in or on their way.
     */
    fun showReviews(summary: ProductRatingSummary) {
        _reviewsState.update { it.copy(showReviews = true, reviewsCount = summary.count) }
        val state = _reviewsState.value
        if (state.reviews.isEmpty() && !state.isLoading) loadReviews()
    }

    // The click carries no state of its own; the showReviews call that follows it opens the list.
    fun onReviewsClicked() = Unit

    fun onReviewsImpression(summary: ProductRatingSummary) {
        _reviewsState.update { it.copy(reviewsCount = summary.count) }
    }

    fun onReviewsShown() {
        _reviewsState.update { it.copy(showReviews = true) }
    }

    fun onReviewsHidden() {
        _reviewsState.update { it.copy(showReviews = false) }
    }

    /**
     * Back to the server's default order; the loaded reviews are dropped so that the next
     * showReviews loads them again unfiltered.
     */
    fun clearReviewFilter() {
        sortOptionId = ""
        loadJob?.cancel()
        _reviewsState.update { it.copy(reviews = emptyList(), allProductsLoaded = false, isLoading = false) }
    }

    fun onSortSelected(sortType: String) {
        sortOptionId = sortType
        loadReviews()
    }

    fun retryLoadingReviews() {
        loadReviews()
    }

    /**
     * Loads the first page in the current order, replacing whatever was loaded before. A failure
     * keeps the reviews already shown and only ends the loading state.
     */
    private fun loadReviews() {
        loadJob?.cancel()
        _reviewsState.update { it.copy(isLoading = true) }
        loadJob = viewModelScope.launch {
            try {
                val page = reviewsRepository.fetchReviews(retailerProductId.toString(), sortOptionId, PAGE_SIZE, null, null)
                _reviewsState.update { state ->
                    state.copy(
                        isLoading = false,
                        reviews = page.reviews.map(::toProductReview),
                        sortOptions = page.metadata.sortOptions,
                        productReviewsPerRating = page.ratingHistogram.entries
                            .associate { (rating, count) -> (rating as Number).toInt() to (count as Number).toInt() },
                        reviewsCount = page.reviewCount ?: state.reviewsCount,
                        allProductsLoaded = page.metadata.nextPage == null,
                    )
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Timber.e(e)
                _reviewsState.update { it.copy(isLoading = false) }
            }
        }
    }

    private fun toProductReview(review: LoadedReview) = ProductReview(
        id = review.id,
        score = review.rating,
        title = review.title,
        summary = review.review,
        createdOn = DateTime(review.createdDate.toInstant().toEpochMilli()),
        userName = review.nickname,
        reviewerDetails = null,
        retailerId = null,
        isVerified = review.isVerifiedBuyer == true,
    )

    @AssistedFactory
    interface Factory {
        fun create(@Assisted retailerProductId: RetailerProductReference): ProductReviewsViewModel
    }

    private companion object {
        const val PAGE_SIZE = 10
    }
}
