/*
 * Registers the reviews list destination. It collects the shared view model's UI state and the
 * page view ID flow, then renders ProductReviewListScreen. The view model also serves as the
 * screen's callbacks. Navigation requests from the screen go to the caller's
 * onReviewFilterNavRequest.
 */
package com.renmero.mobile.android.feature.product.reviews.list.ui

import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.renmero.mobile.android.feature.product.details.ui.AnalyticsEventProvider
import com.renmero.mobile.android.feature.product.reviews.viewmodel.ReviewsViewModel
import java.util.UUID
import kotlinx.coroutines.flow.StateFlow

internal fun NavGraphBuilder.reviewsList(
    reviewViewModel: ReviewsViewModel,
    pageViewId: StateFlow<UUID?>,
    onReviewFilterNavRequest: (AnalyticsEventProvider) -> Unit,
) {
    composable<ReviewsList> {
        val uiState by reviewViewModel.uiStateFlow.collectAsStateWithLifecycle()
        val currentPageViewId by pageViewId.collectAsStateWithLifecycle()
        // The current page view ID is passed as productName and is null whenever the flow holds
        // null.
        ProductReviewListScreen(
            callbacks = reviewViewModel,
            state = { uiState },
            productName = currentPageViewId,
            onNavigate = onReviewFilterNavRequest,
        )
    }
}
