package com.renmero.mobile.android.feature.product.reviews.viewmodel

import androidx.lifecycle.ViewModel
import com.renmero.mobile.android.core.util.archcomponents.EventState
import com.renmero.mobile.android.feature.product.reviews.filters.ui.ReviewsFilters
import com.renmero.mobile.android.feature.product.reviews.viewmodel.state.ProductReviewsState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update

/**
 * The reviews state shared by the product details screen and its review destinations (list,
 * filters, details), with the one-off events (login) they react to.
 */
@HiltViewModel
class ReviewsViewModel @Inject constructor() : ViewModel() {

    private val _uiStateFlow = MutableStateFlow(ProductReviewsState())
    val uiStateFlow: StateFlow<ProductReviewsState> = _uiStateFlow.asStateFlow()

    private val events = Channel<EventState<ReviewsEvent>>(Channel.BUFFERED)
    val eventFlow: Flow<EventState<ReviewsEvent>> = events.receiveAsFlow()

    /** Keeps the selected filters and drops the loaded reviews, as the state reducer does. */
    fun applyFilters(filters: ReviewsFilters) {
        _uiStateFlow.update { it.copy(reviews = emptyList(), filters = filters) }
    }

    fun showReviewErrorSnackbar() {
        _uiStateFlow.update { it.withShowError() }
    }

    // The screen pauses call these; no caller in the tree records review impressions or rating
    // summary events on this view model, so there is nothing held back to send.
    fun flushReviewImpressions() = Unit

    fun flushRatingSummaryEvents() = Unit
}
