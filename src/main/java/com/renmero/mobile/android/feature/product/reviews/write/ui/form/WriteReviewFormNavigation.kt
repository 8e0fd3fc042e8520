/*
 * Registers the review form route on a navigation graph. The view model's state is collected with
 * lifecycle awareness, then passed to `WriteReviewFormScreen` together with the view model's field
 * and rating state, its method references and the caller's navigation and image callbacks.
 */
package com.renmero.mobile.android.feature.product.reviews.write.ui.form

import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.renmero.mobile.android.feature.product.reviews.write.ui.form.WriteReviewFormScreen
import com.renmero.mobile.android.feature.product.reviews.write.viewmodel.ReviewWriteViewModel

fun NavGraphBuilder.writeReviewForm(
    viewModel: ReviewWriteViewModel,
    onNavigateBack: () -> Unit,
    onAddImageClicked: () -> Unit,
    onImageClicked: (Int) -> Unit,
) {
    composable<ReviewFormDestination> {
        val state by viewModel.state.collectAsStateWithLifecycle()

        // Arguments are positional, so their order must match the screen's parameter list.
        WriteReviewFormScreen(
            state,
            viewModel.fieldStates,
            viewModel.ratingState,
            viewModel,
            viewModel::validateForm,
            onNavigateBack,
            viewModel::clearFieldError,
            viewModel::updateField,
            viewModel::clearFocusedField,
            onAddImageClicked,
            onImageClicked,
        )
    }
}
