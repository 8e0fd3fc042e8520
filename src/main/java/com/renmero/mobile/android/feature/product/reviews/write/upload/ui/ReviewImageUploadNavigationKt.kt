/*
 * Registers the image upload screen as a bottom-sheet destination and adds a NavController
 * extension that opens it by its serializable route. Inside the sheet, the view model state
 * supplies the temporary image directory and the upload allowance. The four callbacks pass
 * unchanged from the graph builder's caller to ReviewImageUploadContent.
 */
package com.renmero.mobile.android.feature.product.reviews.write.upload.ui

import android.net.Uri
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import com.renmero.mobile.android.feature.product.reviews.write.viewmodel.ReviewWriteViewModel
import com.renmero.mobile.android.feature.product.reviews.write.viewmodel.state.WriteProductReviewImage
import com.stefanoq21.material3.navigation.bottomSheet

internal fun NavController.navigateToReviewImageUpload() {
    navigate(ReviewImageUploadDestination)
}

internal fun NavGraphBuilder.addReviewImageUploadGraph(
    viewModel: ReviewWriteViewModel,
    onDismiss: () -> Unit,
    onImageSelection: (List<Uri>) -> Unit,
    onImageCaptured: (WriteProductReviewImage) -> Unit,
    onCameraPermissionDenied: () -> Unit,
) {
    bottomSheet<ReviewImageUploadDestination> {
        // Collection pauses while the lifecycle is below STARTED, and the content recomposes when
        // the directory or allowance changes.
        val state by viewModel.state.collectAsStateWithLifecycle()
        ReviewImageUploadContent(state.tempImageDirectory, state.imageUploadAllowance, onDismiss, onImageSelection, onImageCaptured, onCameraPermissionDenied)
    }
}
