/*
 * Ties the reviews screen to its view model's events, so login requests call goToLogin.
 */
package com.renmero.mobile.android.feature.product.reviews.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.renmero.mobile.android.feature.product.reviews.viewmodel.ReviewsViewModel

@Composable
fun ProductReviewsEventEffect(
    viewModel: ReviewsViewModel,
    goToLogin: () -> Unit
) {
    // Collection restarts only when viewModel changes, and a new goToLogin lambda alone does not
    // restart it.
    LaunchedEffect(key1 = viewModel) {
        NonNullEventFlow(viewModel.eventFlow).collect(LoginEventCollector(goToLogin))
    }
}
