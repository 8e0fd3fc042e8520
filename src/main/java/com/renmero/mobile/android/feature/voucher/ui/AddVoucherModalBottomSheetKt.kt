/*
 * Shows a fully expanded modal bottom sheet where the user types a voucher code, may tick a
 * marketing consent, and submits the code through VoucherViewModel. The public entry point
 * composes the sheet only while showBottomSheet is true, and first passes the consent flag and
 * payment check ids to the view model. The internal overload owns the sheet and text field state,
 * wires close and submit actions to the view model, and reacts to VoucherAdded events. Each of the
 * three ways out calls onDismiss: with true and the consent choice after a voucher is added, and
 * with false, false otherwise.
 */
@file:JvmName("AddVoucherModalBottomSheetKt")

package com.renmero.mobile.android.feature.voucher.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.KeyboardActionHandler
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.ui.salt.legacy.BottomSheetTitle
import com.renmero.mobile.android.core.util.archcomponents.updateEventEffect
import com.renmero.mobile.android.salt.components.button.ButtonStyle2
import com.renmero.mobile.android.salt.components.button.SaltButton
import com.renmero.mobile.android.salt.components.checkbox.SaltCheckboxBoolean
import com.renmero.mobile.android.salt.components.textinput.SaltTextFieldContent
import com.renmero.mobile.android.salt.theme.SaltTheme

import kotlinx.coroutines.launch

@Composable
fun AddVoucherModalBottomSheet(
    showBottomSheet: Boolean,
    displayMarketingConsents: Boolean,
    paymentCheckIds: List<String>,
    onDismiss: (voucherAdded: Boolean, marketingConsentsChecked: Boolean) -> Unit = { _, _ -> },
    viewModel: VoucherViewModel = hiltViewModel(),
) {
    // When this turns false, the inner composable leaves composition and its remembered sheet and
    // text field state are dropped, so reopening starts with an empty code.
    if (showBottomSheet) {
        // Re-initialise the sheet whenever the consent flag or the payment checks change
        LaunchedEffect(displayMarketingConsents, paymentCheckIds) {
            // This also runs each time the sheet is shown again, because the effect is created
            // afresh whenever showBottomSheet becomes true.
            viewModel.showMarketingConsents(displayMarketingConsents, paymentCheckIds)
        }
        AddVoucherModalBottomSheet(
            viewModel = viewModel,
            onDismiss = onDismiss,
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun AddVoucherModalBottomSheet(
    viewModel: VoucherViewModel,
    onDismiss: (voucherAdded: Boolean, marketingConsentsChecked: Boolean) -> Unit,
) {
    val originalState by viewModel.state.collectAsStateWithLifecycle()
    // Skipping the partial state means the sheet opens straight to full height and has no
    // half-expanded stop.
    val bottomSheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
    )
    // This scope is tied to this composition and is used only to run the suspending hide() from
    // the non-suspending close callback.
    val coroutineScope = rememberCoroutineScope()

    // The code lives in the UI rather than in the view model; submit reads its current text at the
    // moment it is pressed.
    val voucherCodeTextFieldState = rememberTextFieldState()

    // Swipe-down, outside tap or back report the screen as closed and pass false, false, whatever
    // the checkbox currently shows.
    ModalBottomSheet(
        onDismissRequest = {
            viewModel.reportVoucherScreenClosed()
            onDismiss(
                false,
                false,
            )
        },
        sheetState = bottomSheetState,
        shape = RectangleShape,
        dragHandle = null,
    ) {
        AddVoucherModelBottomSheetContent(
            state = originalState,
            textFieldState = voucherCodeTextFieldState,
            onConsentChecked = viewModel::onConsentsChecked,
            onClose = {
                coroutineScope
                    .launch {
                        bottomSheetState.hide()
                    }
                    .apply {
                        // The handler runs when the hide job ends, whether it finished or was
                        // cancelled, so onDismiss still fires if the animation is interrupted.
                        invokeOnCompletion {
                            viewModel.reportVoucherScreenView()
                            onDismiss(
                                false,
                                false,
                            )
                        }
                    }
            },
            onSubmit = {
                viewModel.redeemVoucher(voucherCodeTextFieldState.text.toString())
            },
        )
    }

    // hide() suspends until the sheet is hidden, so the caller learns that a voucher was added
    // only after the sheet has gone.
    viewModel.events.updateEventEffect {
        when (it) {
            is VoucherEvent.VoucherAdded -> {
                bottomSheetState.hide()
                // Here the consent value comes from the event rather than the UI state, so it
                // reflects what the view model recorded at redemption.
                onDismiss(
                    true,
                    it.consentsChecked,
                )
            }
        }
    }
}

@Composable
internal fun AddVoucherModelBottomSheetContent(
    state: VoucherUIState,
    textFieldState: TextFieldState,
    onConsentChecked: (Boolean) -> Unit,
    onClose: () -> Unit,
    onSubmit: () -> Unit,
) {
    // The column scrolls, so the title, input, consent and button stay reachable when they are
    // taller than the sheet.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(SaltTheme.colors.tertiaryDefault)
            .verticalScroll(rememberScrollState())
            .testTag("add_voucher_bottom_sheet"),
    ) {
        BottomSheetTitle(
            title = stringResource(ResourceIds.userVoucherModalTitle),
            onCloseClick = onClose,
        )

        Column(
            modifier = Modifier.padding(
                start = SaltTheme.spacing.medium,
                top = SaltTheme.spacing.small,
                end = SaltTheme.spacing.medium,
                bottom = SaltTheme.spacing.medium,
            ),
        ) {
            val textFieldHint = stringResource(ResourceIds.userVoucherInputHint)
            // The error text is null unless hasError is set, so a leftover message in the state is
            // hidden once the error clears.
            SaltTextFieldContent(
                state = textFieldState,
                label = textFieldHint,
                placeholder = textFieldHint,
                errorText = getErrorMessage(state.localErrorMessageResId, state.errorMessage)
                    .takeIf { state.hasError },
                keyboardOptions = KeyboardOptions.Default.copy(
                    imeAction = ImeAction.Done,
                ),
                onKeyboardAction = KeyboardActionHandler {
                    // The keyboard Done action submits in the same way as the button, reading the
                    // same text field state.
                    onSubmit()
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("add_voucher_bottom_sheet_input_text"),
            )

            // The checkbox is shown only when the view model sets displayConsents from the flag
            // given to the public entry point.
            if (state.displayConsents) {
                MarketingConsents(
                    consentChecked = state.consentsChecked,
                    onConsentChecked = onConsentChecked,
                )
            }

            Spacer(
                modifier = Modifier.size(
                    size = SaltTheme.spacing.large,
                ),
            )

            // While state.loading is true, the button shows its loading look during redemption.
            SaltButton(
                text = stringResource(ResourceIds.userVoucherInputSubmit),
                onClick = onSubmit,
                style = ButtonStyle2.Primary,
                modifier = Modifier.fillMaxWidth(),
                isLoading = state.loading,
            )
        }
    }
}

/**
 * A local resource id takes priority over the message string. For example, with id set and a
 * message present, the resource text is shown. With both null, the result is null, and no error
 * text appears even when hasError is true.
 */
@Composable
@ReadOnlyComposable
internal fun getErrorMessage(
    localErrorMessageResId: Int?,
    errorMessage: String?,
) = if (localErrorMessageResId != null) {
    stringResource(localErrorMessageResId)
} else {
    errorMessage
}

/**
 * The checkbox is controlled by the caller: it shows consentChecked and passes each new value to
 * onConsentChecked, which in the sheet goes to viewModel::onConsentsChecked.
 */
@Composable
fun MarketingConsents(
    consentChecked: Boolean,
    onConsentChecked: (Boolean) -> Unit,
) {
    Spacer(
        modifier = Modifier.size(
            size = SaltTheme.spacing.medium,
        ),
    )
    SaltCheckboxBoolean(
        checked = consentChecked,
        modifier = Modifier.testTag("add_voucher_bottom_sheet_marketing_consents"),
        label = stringResource(ResourceIds.userVoucherMarketingConsentLabel),
        additionalText = stringResource(ResourceIds.userVoucherMarketingConsentDescription),
        onCheckChange = onConsentChecked,
    )
}
