/*
 * Lays out the write-review screen as a column: a sheet title whose close action runs
 * onNavigateBack, then a box that draws the form and layers the notifications over it. Every state
 * value and callback is passed straight through, and nothing is held here.
 */
package com.renmero.mobile.android.feature.product.reviews.write.ui.form

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.ui.SelectionState
import com.renmero.mobile.android.core.ui.salt.legacy.BottomSheetTitle
import com.renmero.mobile.android.salt.components.notifications.NotificationHandler
import com.renmero.mobile.android.feature.product.reviews.write.ui.RatingInputState
import com.renmero.mobile.android.feature.product.reviews.write.ui.ReviewField
import com.renmero.mobile.android.feature.product.reviews.write.viewmodel.state.WriteProductReviewState
import com.renmero.mobile.android.salt.components.notifications.SaltNotifications

/**
 * The write review form destination: the write-review title (closing goes back), the form, and
 * the notifications of [notificationHandler] over it.
 */
@Composable
fun WriteReviewFormScreen(
    state: WriteProductReviewState,
    fieldStates: Map<ReviewField, SelectionState>,
    ratingState: RatingInputState,
    notificationHandler: NotificationHandler,
    onSubmitClicked: () -> Unit,
    onNavigateBack: () -> Unit,
    onFocusChanged: (ReviewField) -> Unit,
    onTextChanged: (ReviewField, String) -> Unit,
    onScrolledToError: () -> Unit,
    onAddImageClicked: () -> Unit,
    onImageClicked: (Int) -> Unit,
) {
    // The title stays outside the Box, so the notifications overlay only the form area below it.
    Column {
        BottomSheetTitle(title = stringResource(ResourceIds.writeReviewTitle), onCloseClick = onNavigateBack)
        Box {
            // The arguments are positional and follow WriteReviewForm's own order, not this
            // function's: onScrolledToError comes before onFocusChanged, and onSubmitClicked comes
            // after onTextChanged. Several of them are () -> Unit, so a swap would still compile.
            WriteReviewForm(
                state, fieldStates, ratingState, onScrolledToError, onFocusChanged, onTextChanged,
                onSubmitClicked, onAddImageClicked, onImageClicked,
            )
            // It comes after the form as a later Box child, so the notifications are drawn on top
            // of it.
            SaltNotifications(notificationHandler)
        }
    }
}
