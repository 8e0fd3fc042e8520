/*
 * Shows a modal bottom sheet that asks the user to confirm removing one payment method, backed by
 * a view model created per payment-method id. UI state flows from viewModel.state into the sheet
 * content, the confirm button calls viewModel.removePaymentMethod, and a Dismissed result from
 * viewModel.events hides the sheet and then passes its event to onDismiss. A remembered isClosing
 * flag is shared by every close path: it is set before a close starts, and the cancel, close-icon,
 * system-dismiss and remove handlers do nothing once it is set. While a removal is in progress,
 * the sheet refuses to be hidden and the cancel and close requests are ignored.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package com.renmero.mobile.android.feature.wallet.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.r
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.common.domain.model.wallet.WalletDetails
import com.renmero.mobile.android.core.ui.salt.legacy.BottomSheetTitle
import com.renmero.mobile.android.core.util.archcomponents.updateEventEffect
import com.renmero.mobile.android.salt.components.button.ButtonStyle
import com.renmero.mobile.android.salt.components.button.SaltButton
import com.renmero.mobile.android.salt.theme.SaltTheme

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The view model is keyed by paymentMethod.id, so each payment method gets its own instance, and
 * the creation callback hands paymentMethod to the factory only when a new instance is built for
 * that key.
 */
@Composable
fun RemovePaymentMethodBottomSheet(
    paymentMethod: WalletDetails.PaymentMethod,
    onDismiss: (result: RemovePaymentMethodEvent) -> Unit,
    viewModel: RemovePaymentMethodViewModel = hiltViewModel<RemovePaymentMethodViewModel, RemovePaymentMethodViewModel.Factory>(
        key = paymentMethod.id,
        creationCallback = { factory: RemovePaymentMethodViewModel.Factory ->
            factory.create(paymentMethod = paymentMethod)
        },
    ),
) {
    BottomSheet(viewModel = viewModel, onDismiss = onDismiss)
}

@Composable
private fun BottomSheet(viewModel: RemovePaymentMethodViewModel, onDismiss: (result: RemovePaymentMethodEvent) -> Unit) {
    // This is the UI state (RemovePaymentMethodUiState), not the Material sheet state, which is
    // bottomSheetState below.
    val sheetState by viewModel.state.collectAsStateWithLifecycle()
    // Remembered across recompositions so that every close path sees the same flag.
    val isClosing = remember { mutableStateOf(value = false) }
    // The sheet opens fully expanded with no half-height stop, and confirmValueChange lets
    // isSheetDismissible veto a move to Hidden.
    val bottomSheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
        confirmValueChange = { sheetValue -> isSheetDismissible(viewModel, sheetValue) },
    )
    val scope = rememberCoroutineScope()
    // Shared by the cancel button and the close icon, and rebuilt on each recomposition so it
    // captures the latest collected state.
    val hideSheet = { onHideRequested(scope, sheetState, isClosing, bottomSheetState, viewModel, onDismiss) }
    ModalBottomSheet(
        onDismissRequest = { onDismissRequest(viewModel, onDismiss, sheetState, isClosing) },
        sheetState = bottomSheetState,
        shape = RectangleShape,
        content = {
            BottomSheetContent(
                paymentMethod = sheetState,
                onPrimaryHide = { onRemoveRequest(viewModel = viewModel, isClosing = isClosing) },
                onSecondaryHide = hideSheet,
                onTertiaryHide = hideSheet,
            )
        },
    )
    // isClosing is set before the hide animation so that taps and gestures during the animation
    // are ignored. If hide() throws, for example when the effect is cancelled, onDismiss still
    // receives the event before the exception is rethrown, so the caller is told either way.
    viewModel.events.updateEventEffect { result ->
        when (result) {
            is RemovePaymentMethodResult.Dismissed -> {
                setClosing(isClosing = isClosing, value = true)
                try {
                    bottomSheetState.hide()
                } catch (exception: Throwable) {
                    onDismiss(result.event)
                    throw exception
                }
                onDismiss(result.event)
            }
        }
    }
}

@Suppress("LongMethod")
@Composable
private fun BottomSheetContent(
    paymentMethod: RemovePaymentMethodUiState,
    onPrimaryHide: () -> Unit = {},
    onSecondaryHide: () -> Unit = {},
    onTertiaryHide: () -> Unit = {},
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(SaltTheme.colors.primary)
            .verticalScroll(rememberScrollState())
            .testTag("remove_payment_method_bottom_sheet"),
    ) {
        BottomSheetTitle(onCloseClick = onTertiaryHide, title = stringResource(R.string.remove_payment_method_title))
        Column(
            modifier = Modifier
                .padding(
                    top = SaltTheme.dimens.spacingL,
                    bottom = SaltTheme.dimens.spacingXl,
                    start = SaltTheme.dimens.spacingXl,
                    end = SaltTheme.dimens.spacingXl,
                ),
        ) {
            // The warning text appears only when the UI state asks for it.
            if (paymentMethod.isDescriptionVisible) {
                Text(
                    text = "Your payment will fail for any Delivery Passes or recurring orders. Please add a new payment method to continue these subscriptions.",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = SaltTheme.dimens.spacingXl)
                        .testTag("remove_payment_method_bottom_sheet_description"),
                    style = SaltTheme.typography.regularSub,
                )
            }
            // Shows the method's brand and wallet description as a card.
            RemovePaymentMethodCardKt.RemovePaymentMethodCard(
                paymentMethod.paymentMethod.brand, paymentMethod.paymentMethod.walletItemDesc,
                androidx.compose.ui.r.of(Modifier), r.of(currentComposer), 0, 0,
            )
            Spacer(modifier = Modifier.height(SaltTheme.dimens.spacingXl))
            // While isRemoving is true, this button shows its loading state and the cancel button
            // below is disabled.
            SaltButton(
                style = ButtonStyle.Primary,
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag(
                        tag = "remove_payment_method_bottom_sheet_remove_button",
                    ),
                text = stringResource(
                    R.string.remove_payment_method_confirm,
                ),
                isLoading = paymentMethod.isRemoving,
                onClick = onPrimaryHide,
            )
            Spacer(modifier = Modifier.height(SaltTheme.dimens.spacingL))
            SaltButton(
                style = ButtonStyle.Secondary,
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.cancel),
                isDisabled = paymentMethod.isRemoving,
                onClick = onSecondaryHide,
            )
        }
    }
}

private fun setClosing(isClosing: MutableState<Boolean>, value: Boolean) {
    isClosing.value = value
}

private fun isClosing(isClosing: MutableState<Boolean>) = isClosing.value

/**
 * Only a move to Hidden can be refused. For example, Hidden with isRemoving true gives false, so
 * the swipe is rejected, while Expanded is always allowed. It reads viewModel.state.value
 * directly, so it sees the value at gesture time rather than the last composed snapshot.
 */
private fun isSheetDismissible(viewModel: RemovePaymentMethodViewModel, sheetValue: SheetValue) =
    sheetValue != SheetValue.Hidden || viewModel.state.value.isRemoving.not()

private fun onHideRequested(
    scope: CoroutineScope,
    sheetState: RemovePaymentMethodUiState,
    isClosing: MutableState<Boolean>,
    bottomSheetState: SheetState,
    viewModel: RemovePaymentMethodViewModel,
    onDismiss: (result: RemovePaymentMethodEvent) -> Unit,
) {
    // A request made while removing, or after a close has already started, is dropped, so
    // onDismiss is not reached a second time through this path.
    if (sheetState.isRemoving || isClosing(isClosing)) {
        return
    }
    setClosing(isClosing = isClosing, value = true)
    // invokeOnCompletion runs whether hide() finishes or its coroutine is cancelled, so Close is
    // reported in both cases.
    scope.launch {
        bottomSheetState.hide()
    }.invokeOnCompletion { throwable ->
        onHideCompleted(viewModel, onDismiss, throwable)
    }
}

// Runs once the hide animation ends, whether it finished or was cancelled.
private fun onHideCompleted(viewModel: RemovePaymentMethodViewModel, onDismiss: (result: RemovePaymentMethodEvent) -> Unit, throwable: Throwable?) {
    viewModel.cancel()
    onDismiss(RemovePaymentMethodEvent.Close)
}

/**
 * Called by ModalBottomSheet itself on a back press, scrim tap or swipe. It does not call hide(),
 * and it reports Close straight away, guarded the same way as onHideRequested.
 */
private fun onDismissRequest(
    viewModel: RemovePaymentMethodViewModel,
    onDismiss: (result: RemovePaymentMethodEvent) -> Unit,
    sheetState: RemovePaymentMethodUiState,
    isClosing: MutableState<Boolean>,
) {
    if (sheetState.isRemoving || isClosing(isClosing)) {
        return
    }
    setClosing(isClosing = isClosing, value = true)
    viewModel.cancel()
    onDismiss(RemovePaymentMethodEvent.Close)
}

/**
 * Only the closing flag is checked here; calls made while a removal is already running still reach
 * the view model.
 */
private fun onRemoveRequest(viewModel: RemovePaymentMethodViewModel, isClosing: MutableState<Boolean>) {
    if (isClosing(isClosing).not()) {
        viewModel.removePaymentMethod()
    }
}
