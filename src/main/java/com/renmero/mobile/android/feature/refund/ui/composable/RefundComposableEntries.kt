package com.renmero.mobile.android.feature.refund.ui.composable

import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.r
import com.renmero.mobile.android.feature.refund.ui.viewmodel.RefundViewListener
import com.renmero.mobile.android.salt.components.notifications.NotificationHandler

/** The Kotlin entry of BottomSheetNotificationKt.BottomSheetNotification (compiled form): nothing for a null handler. */
@Composable
internal fun BottomSheetNotification(viewHolder: NotificationHandler?) {
    BottomSheetNotificationKt.BottomSheetNotification(viewHolder, r.of(currentComposer), 0)
}

/** The Kotlin entry of CommentSectionKt.CommentSection (compiled form): the refund comment field. */
@Composable
internal fun CommentSection(textFieldState: TextFieldState, text: String) {
    CommentSectionKt.CommentSection(textFieldState, text, r.of(currentComposer), 0)
}

/** The Kotlin entry of RefundRequestExitConfirmationDialogKt.RefundRequestExitConfirmationDialog (compiled form). */
@Composable
internal fun RefundRequestExitConfirmationDialog(
    onDismiss: () -> Unit,
    onExitConfirmed: () -> Unit,
    viewListener: RefundViewListener,
) {
    RefundRequestExitConfirmationDialogKt.RefundRequestExitConfirmationDialog(
        onDismiss, onExitConfirmed, viewListener, r.of(currentComposer), 0,
    )
}
