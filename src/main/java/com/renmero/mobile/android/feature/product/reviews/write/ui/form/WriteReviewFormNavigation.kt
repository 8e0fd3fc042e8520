package com.renmero.mobile.android.feature.product.reviews.write.ui.form

import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.renmero.mobile.android.feature.product.reviews.write.ui.WriteReviewFormScreen
import com.renmero.mobile.android.feature.product.reviews.write.viewmodel.ReviewWriteViewModel

fun NavGraphBuilder.writeReviewForm(
    viewModel: ReviewWriteViewModel,
    onNavigateBack: () -> Unit,
    onTermsClicked: () -> Unit,
    onOpenUrl: (String) -> Unit,
) {
    // Collection pauses while the lifecycle is below STARTED and resumes with the latest state.
    composable<ReviewFormDestination> {
        val state by viewModel.state.collectAsStateWithLifecycle()

        // Arguments are passed by position, so this order must match the screen's parameter order.
        WriteReviewFormScreen(
            state,
            viewModel.getFieldStates(),
            viewModel.getRatingState(),
            viewModel,
            viewModel::onSubmitClicked,
            onNavigateBack,
            viewModel::onFocusChanged,
            viewModel::updateText,
            viewModel::hasScrolledToError,
            onTermsClicked,
            onOpenUrl,
        )
    }
}
