package com.renmero.mobile.android.feature.orderdetails.composedui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.r
import com.renmero.mobile.android.feature.orderdetails.composedui.MergeCartBottomSheetUiModel
import com.renmero.mobile.android.feature.orderdetails.composedui.OrderDetailsCallbacks

/** The Kotlin entry of CancelOrderAlertDialogKt.CancelOrderAlertDialog (compiled form). */
@Composable
internal fun CancelOrderAlertDialog(shouldShowDialog: Boolean, onContinueClick: () -> Unit, onCancelClick: () -> Unit) {
    CancelOrderAlertDialogKt.CancelOrderAlertDialog(shouldShowDialog, onContinueClick, onCancelClick, r.of(currentComposer), 0)
}

/** The Kotlin entry of ChangeToDifferentStoreAlertDialogKt.ChangeToDifferentStoreAlertDialog (compiled form). */
@Composable
internal fun ChangeToDifferentStoreAlertDialog(shouldShowDialog: Boolean, onContinueClick: () -> Unit, onCancelClick: () -> Unit) {
    ChangeToDifferentStoreAlertDialogKt.ChangeToDifferentStoreAlertDialog(
        shouldShowDialog, onContinueClick, onCancelClick, r.of(currentComposer), 0,
    )
}

/** The Kotlin entry of UnableToShowPdfDialogKt.UnableToShowPdfDialog (compiled form). */
@Composable
internal fun UnableToShowPdfDialog(shouldShowDialog: Boolean, onContinueClick: () -> Unit, onCancelClick: () -> Unit) {
    UnableToShowPdfDialogKt.UnableToShowPdfDialog(shouldShowDialog, onContinueClick, onCancelClick, r.of(currentComposer), 0)
}

/** The Kotlin entry of UnableAddItemsToBasketDialog.showUnableAddItemsToBasketDialog (compiled form). */
@Composable
internal fun showUnableAddItemsToBasketDialog(shouldShowDialog: Boolean, onContinueClick: () -> Unit, onDismiss: () -> Unit) {
    UnableAddItemsToBasketDialog.showUnableAddItemsToBasketDialog(shouldShowDialog, onContinueClick, onDismiss, r.of(currentComposer), 0)
}

/** The Kotlin entry of UnableEditOrderDialog.UnableEditOrderDialogContent (compiled form). */
@Composable
internal fun UnableEditOrderDialogContent(shouldShowDialog: Boolean, onContinueClick: () -> Unit, onDismiss: () -> Unit) {
    UnableEditOrderDialog.UnableEditOrderDialogContent(shouldShowDialog, onContinueClick, onDismiss, r.of(currentComposer), 0)
}

/** The Kotlin entry of MergeCartBottomSheetKt.MergeCartBottomSheet (compiled form), with its default sheet state. */
@Composable
internal fun MergeCartBottomSheet(uiModel: MergeCartBottomSheetUiModel?, listener: OrderDetailsCallbacks) {
    MergeCartBottomSheetKt.MergeCartBottomSheet(uiModel, listener, null, r.of(currentComposer), 0, 4)
}
