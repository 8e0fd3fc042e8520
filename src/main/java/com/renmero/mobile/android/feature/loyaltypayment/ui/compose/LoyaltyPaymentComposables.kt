/*
 * Renders a screen where a customer pays for an order with loyalty points. LoyaltyPaymentScreen
 * collects the view model's state with lifecycle awareness and passes it to the stateless
 * LoyaltyPayment, together with a shared text field state and the view model's callbacks.
 * LoyaltyPayment shows the balance and order amount, plus optional minimum-payment and discount
 * rows, then a numeric points field and a button. The entered points are validated when the field
 * loses focus, and the button triggers applyLoyaltyPayment.
 */
package com.renmero.mobile.android.feature.loyaltypayment.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.ui.AppTheme
import com.renmero.mobile.android.core.ui.salt.legacy.LegacyTopAppBar
import com.renmero.mobile.android.core.ui.utils.TextChangeEffect
import com.renmero.mobile.android.core.ui.utils.SyncTextFieldState
import com.renmero.mobile.android.feature.loyaltypayment.model.LoyaltyPaymentViewState
import com.renmero.mobile.android.feature.loyaltypayment.viewmodel.LoyaltyPaymentViewModel
import com.renmero.mobile.android.salt.components.button.ButtonType
import com.renmero.mobile.android.salt.components.button.SaltButton
import com.renmero.mobile.android.salt.components.notifications.SaltNotifications
import com.renmero.mobile.android.salt.components.textinput.SaltTextField
import com.renmero.mobile.android.salt.theme.SaltTheme

/**
 * Stateful entry point that owns the view model and the text field state, so LoyaltyPayment can be
 * rendered in previews or tests from a plain view state and lambdas.
 */
@Suppress("LongMethod")
@Composable
internal fun LoyaltyPaymentScreen(
    viewModel: LoyaltyPaymentViewModel = viewModel(),
    onBackClick: () -> Unit,
) {
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // rememberTextFieldState reads its initial value only on first composition, so later changes
    // to uiState.pointsToUse do not reach the field through this call.
    val pointsToUseState = rememberTextFieldState(uiState.pointsToUse)
    // The field state and updatePointsToUse are passed together here, linking the editable text to
    // the view model.
    TextChangeEffect(pointsToUseState, viewModel::updatePointsToUse)

    // Receives the latest uiState.pointsToUse on every recomposition, because the remembered state
    // above was seeded only once.
    SyncTextFieldState(pointsToUseState, uiState.pointsToUse)

    AppTheme {
        // The view state is passed as a plain model and the actions as method references, so this
        // composable holds no view-model logic.
        LoyaltyPayment(
            model = uiState,
            pointsToUseState = pointsToUseState,
            onBackClick = onBackClick,
            onUsePointClicked = viewModel::applyLoyaltyPayment,
            onValidatePointsToUse = viewModel::validatePoints,
        )
        // Placed inside AppTheme after the screen content and given the view model directly rather
        // than a value from uiState.
        SaltNotifications(viewModel)
    }
}

@Composable
internal fun LoyaltyPayment(
    model: LoyaltyPaymentViewState,
    pointsToUseState: TextFieldState,
    onBackClick: () -> Unit,
    onUsePointClicked: () -> Unit,
    onValidatePointsToUse: () -> Unit,
) {
    // Used by the keyboard's Done action, which clears focus; that in turn triggers the validation
    // in onFocusChanged.
    val focusManager = LocalFocusManager.current
    // Plain remember, so the flag survives recomposition but resets on configuration change; it
    // records whether the field was focused at the previous focus callback.
    var wasFocused by remember { mutableStateOf(false) }
    Column {
        LegacyTopAppBar(
            title = stringResource(R.string.loyalty_payment_title),
            onBackIconClick = onBackClick,
        )

        // Payment Info

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(SaltTheme.colors.surfaceSecondary)
                .padding(SaltTheme.spacing.medium),
            verticalArrangement = Arrangement.spacedBy(SaltTheme.spacing.medium),
        ) {
            LoyaltyPaymentInfoRow(
                label = stringResource(R.string.loyalty_payment_balance),
                value = model.balance,
                modifier = Modifier.testTag("loyalty_payment-balance"),
            )

            // An empty string means there is nothing to show, so the whole row is left out rather
            // than shown with a blank value.
            if (model.minMonetaryPayment.isNotEmpty()) {
                LoyaltyPaymentInfoRow(
                    label = stringResource(R.string.loyalty_payment_min_monetary),
                    value = model.minMonetaryPayment,
                    modifier = Modifier.testTag("loyalty_payment-min_monetary"),
                )
            }

            LoyaltyPaymentInfoRow(
                label = stringResource(R.string.loyalty_payment_order_amount),
                value = model.orderAmount,
                modifier = Modifier.testTag("loyalty_payment-order_amount"),
            )

            // Like the minimum-payment row, this row appears only when a discount string is
            // present, and it is coloured with the positive text colour.
            if (model.orderDiscount.isNotEmpty()) {
                LoyaltyPaymentInfoRow(
                    label = stringResource(R.string.loyalty_payment_order_discount),
                    value = model.orderDiscount,
                    modifier = Modifier.testTag("loyalty_payment-order_discount"),
                    valueStyle = SaltTheme.typography.bodyMedium.copy(
                        color = SaltTheme.colors.textPositive,
                    ),
                )
            }

            // Points Input Field

            SaltTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("loyalty_payment-input_field")
                    // Validate the entered points once the field loses focus
                    .onFocusChanged {
                        // onFocusChanged also fires with the initial unfocused state, when
                        // wasFocused is still false, so no validation runs then. If the user taps
                        // the field, the callback stores true; if they then press Done, focus
                        // clears, the callback sees true then false, and validation runs exactly
                        // once.
                        if (wasFocused && !it.isFocused) {
                            onValidatePointsToUse()
                        }
                        // This must come after the check so that it compares against the previous
                        // focus state.
                        wasFocused = it.isFocused
                    },
                state = pointsToUseState,
                label = stringResource(R.string.loyalty_payment_input_label),
                supportingText = model.errorMessage,
                placeholder = stringResource(R.string.loyalty_payment_input_hint),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Number,
                    imeAction = ImeAction.Done,
                ),
                onKeyboardAction = {
                    focusManager.clearFocus()
                },
            )

            // Use Points Button

            SaltButton(
                style = ButtonType.Primary,
                onClick = onUsePointClicked,
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("loyalty_payment-use_points"),
                text = stringResource(R.string.loyalty_payment_use_points),
                isLoading = model.isLoading,
            )
        }
    }
}
