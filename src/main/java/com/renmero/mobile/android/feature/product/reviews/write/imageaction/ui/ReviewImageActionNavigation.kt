/*
 * Registers the image action destination and navigates to it. Callers pass an image index, which
 * is serialized into the typed route. The destination reads the index back and builds a titled
 * selector with two entries, alt text and delete.
 */
package com.renmero.mobile.android.feature.product.reviews.write.imageaction.ui

import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import com.renmero.mobile.android.core.R

public fun NavController.navigateToReviewImageAction(selectedImageIndex: Int) {
    navigate(
        ImageActionDestination(
            selectedImageIndex = selectedImageIndex,
        ),
    )
}

public fun NavGraphBuilder.reviewImageAction(
    onBack: () -> Unit,
    onAltTextClick: () -> Unit,
    onDeleteClick: (Int) -> Unit,
) {
    composable<ImageActionDestination> {
        // The route is decoded from this back stack entry's arguments, so this is the same index
        // passed to navigateToReviewImageAction.
        val selectedImageIndex = it.toRoute<ImageActionDestination>().selectedImageIndex
        // Delete passes the index to onDeleteClick and only then calls onBack, so the sheet closes
        // after removal is requested. Alt text just runs onAltTextClick, with no index and no
        // onBack.
        ReviewImageActionSelector(
            title = stringResource(id = R.string.reviews_write_image_action_title),
            onCloseClick = onBack,
            items = listOf(
                ReviewImageAction(
                    text = stringResource(id = R.string.reviews_write_image_action_alt_text_button_text),
                    icon = R.drawable.ic_edit,
                    onClick = onAltTextClick,
                ),
                ReviewImageAction(
                    text = stringResource(id = R.string.reviews_write_image_action_delete_button_text),
                    icon = R.drawable.ic_trash,
                    onClick = {
                        onDeleteClick(selectedImageIndex)
                        onBack()
                    },
                ),
            ),
        )
    }
}
