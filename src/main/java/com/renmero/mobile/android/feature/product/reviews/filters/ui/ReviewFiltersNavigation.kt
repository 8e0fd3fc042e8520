/*
 * Registers the review filters destination as a navigation dialog that hosts a modal bottom sheet.
 * The sheet reads the current filters from the shared ReviewsViewModel's UI state and sends
 * applyFilters back to that same view model. Dismissing the sheet and the screen's back action
 * both call the caller's onDismiss.
 */
package com.renmero.mobile.android.feature.product.reviews.filters.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.dialog
import com.renmero.mobile.android.feature.product.reviews.viewmodel.ReviewsViewModel

@OptIn(ExperimentalMaterial3Api::class)
internal fun NavGraphBuilder.reviewFilters(
    viewModel: ReviewsViewModel,
    onDismiss: () -> Unit,
) {
    dialog<ReviewFilters> {
        // Collection pauses while the dialog's lifecycle is below STARTED.
        val uiState by viewModel.uiStateFlow.collectAsStateWithLifecycle()

        // The sheet opens fully expanded, with no intermediate partial state, and has no drag
        // handle.
        ModalBottomSheet(
            onDismissRequest = onDismiss,
            sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
            dragHandle = null,
        ) {
            reviewFiltersScreen(
                filters = uiState.filters,
                applyFilters = viewModel::applyFilters,
                onBackClicked = onDismiss,
            )
        }
    }
}
