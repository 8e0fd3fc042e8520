package com.renmero.mobile.android.feature.basket.ui.mapper

import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.feature.basket.ui.compose.edit.EditDialogState
import com.renmero.mobile.feature.basket.R
import javax.inject.Inject

/**
 * The edit-order screen's confirmation dialogs (editDialogStateMapper): discarding the edit, and cancelling the
 * whole order. Each confirm and decline goes back to the view model.
 */
class EditActionMapper @Inject constructor() {

    internal fun createEditAction(
        fromTrolleyHeader: Boolean,
        confirmDialogOnClick: () -> Unit,
        declineDialogOnClick: () -> Unit,
    ) = EditDialogState(
        ResourceIds.discardChangesButtonLabel,
        R.string.basket_discard_changes_message,
        ResourceIds.discardChangesButtonLabel,
        ResourceIds.cancel,
        confirmDialogOnClick,
        declineDialogOnClick,
    )

    internal fun createRemoveAction(
        fromTrolleyHeader: Boolean,
        confirmDialogOnClick: () -> Unit,
        declineDialogOnClick: () -> Unit,
    ) = EditDialogState(
        ResourceIds.cancelOrderTitle,
        ResourceIds.cancelOrderMessage,
        ResourceIds.cancelOrderButtonLabel,
        ResourceIds.cancel,
        confirmDialogOnClick,
        declineDialogOnClick,
    )
}
