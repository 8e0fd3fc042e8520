/*
 * Hosts the review writing flow as a nav host inside a modal bottom sheet layout. It starts at the
 * review form and adds image upload, image action and alt text destinations. All destinations
 * share one view model, whose image operations are wired in as callbacks. The screen closes itself
 * through onDismissClick when the view model's submit status reports success, and view model
 * notifications are drawn inside the sheet layout.
 */
package com.renmero.mobile.android.feature.product.reviews.write.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import com.renmero.mobile.android.feature.product.reviews.write.alttext.ui.navigateToReviewAltText
import com.renmero.mobile.android.feature.product.reviews.write.alttext.ui.reviewAltText
import com.renmero.mobile.android.feature.product.reviews.write.imageaction.ui.navigateToReviewImageAction
import com.renmero.mobile.android.feature.product.reviews.write.imageaction.ui.reviewImageAction
import com.renmero.mobile.android.feature.product.reviews.write.upload.ui.addReviewImageUploadGraph
import com.renmero.mobile.android.feature.product.reviews.write.upload.ui.navigateToReviewImageUpload
import com.renmero.mobile.android.feature.product.reviews.write.viewmodel.ReviewWriteViewModel
import com.renmero.mobile.android.feature.product.reviews.write.ui.form.ReviewFormDestination
import com.renmero.mobile.android.feature.product.reviews.write.ui.form.writeReviewForm
import com.renmero.mobile.android.salt.components.notifications.SaltNotifications
import com.stefanoq21.material3.navigation.ModalBottomSheetLayout
import com.stefanoq21.material3.navigation.rememberBottomSheetNavigator

@Composable
public fun WriteProductReviewScreen(onDismissClick: () -> Unit = { }, viewModel: ReviewWriteViewModel) {
    // The status is collected with lifecycle awareness, and each new value restarts the effect
    // below because the effect is keyed on it.
    val eventState by viewModel.submitStatus.collectAsStateWithLifecycle()
    LaunchedEffect(eventState) {
        // Dismissal happens only when the event's content equals "SUCCESS". Any other content does
        // nothing.
        if (eventState.getContentIfNotHandled() == "SUCCESS") {
            onDismissClick()
        }
    }

    val navigator = rememberBottomSheetNavigator(true)
    // The nav controller is built with the bottom sheet navigator, so destinations can open inside
    // the ModalBottomSheetLayout below.
    val navController = rememberNavController(navigator)
    ModalBottomSheetLayout(navigator) {
        Box(
            modifier = Modifier.fillMaxSize().imePadding(),
            contentAlignment = Alignment.Center,
        ) {
            // ReviewFormDestination is the start destination. The form receives the upload and
            // image action navigation functions as its callbacks.
            NavHost(navController, ReviewFormDestination) {
                writeReviewForm(
                    viewModel,
                    onDismissClick,
                    navController::navigateToReviewImageUpload,
                    navController::navigateToReviewImageAction,
                )
                // Upload results go straight to the view model. Picked images go to addImages, a
                // captured image goes to setSingleImage, and denied camera permission goes to
                // showInfoMessage.
                addReviewImageUploadGraph(
                    viewModel = viewModel,
                    onDismiss = { navController.navigateUp() },
                    onImageSelection = viewModel::addImages,
                    onImageCaptured = viewModel::setSingleImage,
                    onCameraPermissionDenied = viewModel::showInfoMessage,
                )
                // Deletion calls removeImage with the index taken from the image action route.
                reviewImageAction(
                    onBack = { navController.navigateUp() },
                    onAltTextClick = navController::navigateToReviewAltText,
                    onDeleteClick = viewModel::removeImage,
                )
                // Edited alt text is written back through setImages, and back navigates up.
                reviewAltText(
                    viewModel,
                    onBack = { navController.navigateUp() },
                    onAltTextChange = viewModel::setImages,
                )
            }
        }

        // This is placed after the Box in the sheet layout's content, so notifications are
        // composed after the nav host.
        SaltNotifications(viewModel)
    }
}
