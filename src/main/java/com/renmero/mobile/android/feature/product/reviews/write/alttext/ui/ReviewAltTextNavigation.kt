/*
 * Wires the alt-text editing screen into Compose navigation. The screen takes its images from the
 * shared write-review view model's state, collected with lifecycle awareness, so it reflects edits
 * made elsewhere in the flow; saving calls onBack and image edits go to onAltTextChange.
 */
package com.renmero.mobile.android.feature.product.reviews.write.alttext.ui

import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

import com.renmero.mobile.android.feature.product.reviews.write.viewmodel.ReviewWriteViewModel
import com.renmero.mobile.android.feature.product.reviews.write.viewmodel.state.WriteProductReviewImage

/**
 * Takes no arguments because the images come from the view model, not the route.
 */
fun NavController.navigateToReviewAltText() {
    navigate(AltTextDestination)
}

fun NavGraphBuilder.reviewAltText(
    viewModel: ReviewWriteViewModel,
    onBack: () -> Unit,
    onAltTextChange: (List<WriteProductReviewImage>) -> Unit,
) {
    // Keyed by the object type, so it matches the route pushed by navigateToReviewAltText.
    composable<AltTextDestination> {
        val state by viewModel.state.collectAsStateWithLifecycle()

        ReviewImageAltText(
            images = state.attachedImages,
            onSaveClick = onBack,
            onImagesChange = onAltTextChange,
        )
    }
}
