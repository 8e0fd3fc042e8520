package com.renmero.mobile.android.feature.product.reviews.list.ui

import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.renmero.mobile.android.feature.product.reviews.viewmodel.ReviewsViewModel
import java.util.UUID

internal fun NavGraphBuilder.reviewsList(
    viewModel: ReviewsViewModel,
    productId: UUID,
    onReviewClick: (UUID) -> Unit,
) {
    composable<ReviewsList> {
        // Collection pauses while the lifecycle is below STARTED.
        val uiState by viewModel.uiStateFlow.collectAsStateWithLifecycle()
        // The state is passed as a lambda, so uiState is only read where the screen calls it.
        productReviewListScreen(
            viewModel = viewModel,
            state = { uiState },
            productId = productId,
            onReviewClick = onReviewClick,
            showReviewErrorSnackbar = viewModel::showReviewErrorSnackbar,
        )
    }
}
