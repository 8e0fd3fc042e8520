package com.renmero.mobile.android.feature.product.reviews.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renmero.mobile.android.core.analytics.EventIdProvider
import com.renmero.mobile.android.core.analytics.events.EventBatch
import com.renmero.mobile.android.core.common.domain.model.product.ProductRatingSummary
import com.renmero.mobile.android.core.util.archcomponents.EventState
import com.renmero.mobile.android.feature.product.details.ui.ProductDetailsArgs
import com.renmero.mobile.android.feature.product.reviews.domain.analytics.OverallRatingsAnalytics
import com.renmero.mobile.android.feature.product.reviews.domain.analytics.RatingSummaryEvent
import com.renmero.mobile.android.feature.product.reviews.domain.analytics.ReviewDetailsClosedEvent
import com.renmero.mobile.android.feature.product.reviews.domain.analytics.ReviewImpressionEvent
import com.renmero.mobile.android.feature.product.reviews.domain.model.ProductReviewHelpfulness
import com.renmero.mobile.android.feature.product.reviews.domain.model.ProductReviews
import com.renmero.mobile.android.feature.product.reviews.domain.model.ReviewFilterType
import com.renmero.mobile.android.feature.product.reviews.domain.usecase.FetchReviewsUseCase
import com.renmero.mobile.android.feature.product.reviews.domain.usecase.LoadReviewSummaryUseCase
import com.renmero.mobile.android.feature.product.reviews.domain.usecase.ReportReviewUseCase
import com.renmero.mobile.android.feature.product.reviews.filters.ui.ReviewsFilters
import com.renmero.mobile.android.feature.product.reviews.ui.ProductReviewUiModel
import com.renmero.mobile.android.feature.product.reviews.viewmodel.state.ProductReviewsState
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The reviews state shared by the product details screen and its review destinations (list,
 * filters, details), with the one-off events (login) they react to.
 */
@HiltViewModel
class ReviewsViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val fetchReviewsUseCase: FetchReviewsUseCase,
    private val loadReviewSummaryUseCase: LoadReviewSummaryUseCase,
    private val reportReviewUseCase: ReportReviewUseCase,
    private val stateReducer: ReviewsStateReducer,
    private val analytics: EventIdProvider,
) : ViewModel(), ProductReviewsActions, ProductReviewsCallbacks {

    // The same navigation arguments as the product details view model of this screen.
    private val args = savedStateHandle.get<ProductDetailsArgs>("productDetailsArgs")

    // Empty asks the server for its default order.
    private var sortOptionId = ""
    private var nextPage: String? = null
    private var loadJob: Job? = null
    private var seenRatingSummary: ProductRatingSummary? = null
    private val reviewImpressions = LinkedHashSet<ReviewImpressionEvent>()

    /** The product page view the review details were opened from (their route carries it). */
    var pageViewId: UUID? = null

    private val _uiStateFlow = MutableStateFlow(ProductReviewsState())
    val uiStateFlow: StateFlow<ProductReviewsState> = _uiStateFlow.asStateFlow()

    private val events = Channel<EventState<ReviewsEvent>>(Channel.BUFFERED)
    val eventFlow: Flow<EventState<ReviewsEvent>> = events.receiveAsFlow()

    /** Keeps the selected filters and drops the loaded reviews, as the state reducer does; the first page loads for them. */
    fun applyFilters(filters: ReviewsFilters) {
        _uiStateFlow.update { stateReducer.applyFilters(it, filters) }
        loadFirstPage()
    }

    fun showReviewErrorSnackbar() {
        _uiStateFlow.update { it.withShowError() }
    }

    // The row hands over its resolved vote error message; the state shows the error itself.
    override fun showReviewErrorSnackbar(message: String) = showReviewErrorSnackbar()

    /** The reviews list was shown: the first page loads unless reviews are there or loading. */
    override fun onScreenLaunched() {
        val state = _uiStateFlow.value
        if (state.reviews.isEmpty() && !state.loading && !state.showLoading) loadFirstPage()
    }

    override fun loadMoreReviews() = onLoadMore()

    override fun onRetryReviews() = onRetry()

    /** The review details were closed on this review: reported against the product page view. */
    override fun onCloseReview(reviewId: String) {
        val pageViewId = pageViewId ?: return
        analytics.createEventId(ReviewDetailsClosedEvent(pageViewId, reviewId))
    }

    // The earlier reviews are loaded already: going back needs nothing.
    override fun onPreviousReview() = Unit

    // Going forward may reach the end of the loaded reviews: the next page loads (onLoadMore stops
    // on the last page or while loading).
    override fun onNextReview() = onLoadMore()

    /**
     * Sends the rating dashboard impression held since the dashboard was seen, once, with the star
     * counts of the reviews loaded by then.
     */
    fun flushRatingSummaryEvents() {
        val summary = seenRatingSummary ?: return
        seenRatingSummary = null
        val histogram = _uiStateFlow.value.ratingHistogram
        val event = RatingSummaryEvent(
            summary.overallRating.toString(),
            (histogram[1] ?: 0).toString(),
            (histogram[2] ?: 0).toString(),
            (histogram[3] ?: 0).toString(),
            (histogram[4] ?: 0).toString(),
            (histogram[5] ?: 0).toString(),
        )
        analytics.createEventId(EventBatch(null, listOf(OverallRatingsAnalytics.INSTANCE.buildOverallRatingsImpression(event))))
    }

    /** Sends the review impressions seen since the last flush, in one batch. */
    fun flushReviewImpressions() {
        if (reviewImpressions.isEmpty()) return
        val payloads = reviewImpressions.map { OverallRatingsAnalytics.INSTANCE.buildReviewImpression(it) }
        reviewImpressions.clear()
        analytics.createEventId(EventBatch(null, payloads))
    }

    /** The rating dashboard was seen: its impression is held for the next flush and the first page loads. */
    override fun onProductSelected(product: ProductRatingSummary) {
        seenRatingSummary = product
        val state = _uiStateFlow.value
        if (state.reviews.isEmpty() && !state.loading && !state.showLoading) loadFirstPage()
    }

    // No state holds a draft text or a search query: the reviews are filtered by ReviewsFilters.
    override fun onReviewTextChanged(text: String) = Unit

    override fun onReviewClicked(reviewId: String) {
        _uiStateFlow.update { it.withReviewSelected(reviewId) }
    }

    override fun onLoadMore() {
        val state = _uiStateFlow.value
        val productId = args?.retailerProductId ?: return
        if (state.lastPageReached || state.loading || state.showLoading) return
        _uiStateFlow.update { it.withShowLoading() }
        loadJob = viewModelScope.launch {
            try {
                val page = fetchReviewsUseCase.fetchReviews(productId, PAGE_SIZE, sortOptionId, nextPage, filterType()) as ProductReviews
                nextPage = page.metadata.nextPage
                _uiStateFlow.update {
                    val appended = stateReducer.appendReviews(it, page.reviews, page.metadata.nextPage)
                    stateReducer.appendReviewImages(appended, page.reviews, page.metadata.nextPage)
                }
            } catch (e: kotlinx.coroutines.CancellationException) {
                throw e
            } catch (e: Exception) {
                _uiStateFlow.update { it.withShowError() }
            }
        }
    }

    override fun onFilterSelected(filterId: String) = onSortOptionSelected(filterId)

    override fun onImageClicked(model: ProductReviewUiModel, index: Int) = onReviewClicked(model.id)

    // Leaving the reviews is the navigation's job; nothing is held for it here.
    override fun onBackClicked() = Unit

    override fun onRefresh() = loadFirstPage()

    override fun onSearchQueryChanged(query: String) = onReviewTextChanged(query)

    override fun onRetry() = loadFirstPage()

    // Its one caller, the review details, calls it when the last loaded review shows and more are
    // left (the next button then shows loading): the next page loads.
    override fun onWriteReviewClicked() = onLoadMore()

    override fun onLoginClicked() {
        events.trySend(EventState(ReviewsEvent.GoToLogin.INSTANCE))
    }

    /** A vote the customer already gave is updated (taken back); otherwise it is posted. */
    override fun onReviewHelpfulnessClick(reviewId: String) {
        val voted = _uiStateFlow.value.reviews.firstOrNull { it.id == reviewId }?.customerFoundReviewHelpful == true
        _uiStateFlow.update { it.withReviewFlagged(reviewId) }
        viewModelScope.launch {
            try {
                val helpfulness = (if (voted) loadReviewSummaryUseCase.loadReviewSummary(reviewId)
                    else reportReviewUseCase.reportReview(reviewId)) as ProductReviewHelpfulness
                _uiStateFlow.update { it.withUpdatedReview(helpfulness) }
            } catch (e: kotlinx.coroutines.CancellationException) {
                throw e
            } catch (e: Exception) {
                _uiStateFlow.update { state ->
                    state.copy(reviews = state.reviews.map {
                        if (it.id == reviewId) it.copy(helpfulnessLoading = false, showHelpfulnessError = true) else it
                    })
                }
            }
        }
    }

    override fun onReviewItemImpression(review: ProductReviewUiModel, index: Int) {
        reviewImpressions += ReviewImpressionEvent(
            review.rating.toString(),
            (index + 1).toString(),
            review.createdDate,
            (review.retailerResponse != null).toString(),
        )
    }

    override fun onSortOptionSelected(sortOptionId: String) {
        this.sortOptionId = sortOptionId
        loadFirstPage()
    }

    // The filter the chosen filters ask the server for (none by default).
    private fun filterType() = ReviewFilterType.WITH_IMAGES.takeIf { _uiStateFlow.value.filters.reviewsWithImages }

    /** Loads the first page in the current order and filters, replacing the reviews shown before (the carousel's too). */
    private fun loadFirstPage() {
        val productId = args?.retailerProductId ?: return
        loadJob?.cancel()
        _uiStateFlow.update { it.withShowLoading() }
        loadJob = viewModelScope.launch {
            try {
                val page = fetchReviewsUseCase.fetchReviews(productId, PAGE_SIZE, sortOptionId, null, filterType()) as ProductReviews
                nextPage = page.metadata.nextPage
                _uiStateFlow.update {
                    val applied = stateReducer.applyReviewsForProduct(it, page, args.productDetailsScreenConfiguration)
                    stateReducer.applyReviews(applied, page)
                }
            } catch (e: kotlinx.coroutines.CancellationException) {
                throw e
            } catch (e: Exception) {
                _uiStateFlow.update { it.withShowError() }
            }
        }
    }

    private companion object {
        const val PAGE_SIZE = 10
    }
}
