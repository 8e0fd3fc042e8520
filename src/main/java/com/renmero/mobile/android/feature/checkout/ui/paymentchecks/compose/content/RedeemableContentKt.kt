/*
 * Draws the redeemable payment-checks screen: a scrolling description and a radio list of checks
 * above a fixed bottom row with Cancel and Redeem buttons. It keeps no selection state of its own.
 * The selected item comes from state.selectedCheckId, and each tap reports its index through
 * onSelect for the caller to write back into state. Redeem stays disabled unless the caller passes
 * redeemEnabled as true.
 */
@file:JvmName("RedeemableContentKt")

package com.renmero.mobile.android.feature.checkout.ui.paymentchecks.compose.content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.r
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.feature.checkout.ui.paymentchecks.compose.PaymentChecksState
import com.renmero.mobile.android.feature.checkout.ui.paymentchecks.compose.components.PaymentChecksDescription
import com.renmero.mobile.android.salt.components.box.SaltBox
import com.renmero.mobile.android.salt.components.button.ButtonStyle
import com.renmero.mobile.android.salt.components.button.SaltButton
import com.renmero.mobile.android.salt.components.radiogroup.SaltRadioGroup
import com.renmero.mobile.android.salt.components.radiogroup.SaltRadioGroupItem
import com.renmero.mobile.android.salt.theme.SaltTheme

@Composable
@JvmName("renderRedeemableContent")
internal fun RedeemableContent(
    state: PaymentChecksState.RedeemableState,
    onSelect: (Int) -> Unit,
    onRedeemClick: () -> Unit,
    onCancelClick: () -> Unit,
    redeemEnabled: Boolean = false,
) = Box(Modifier.fillMaxWidth()) {
    // Bottom padding keeps the scrollable content clear of the buttons row
    Column(
        Modifier
            .padding(bottom = 56.dp)
            .verticalScroll(rememberScrollState()),
    ) {
        // Shows the state's primary text above the fixed redeemable description string.
        PaymentChecksDescription.renderPaymentChecksDescription(
            state.primaryText,
            stringResource(R.string.payment_checks_redeemable_description),
            androidx.compose.ui.r.of(Modifier), r.of(currentComposer), 0, 4,
        )
        Spacer(Modifier.height(SaltTheme.dimensions.spacing4))
        SaltBox {
            // selectedIndex maps the id back to a position: for checks with ids A, B and C and
            // selectedCheckId B it is 1, and -1 when no id matches. Items follow the order of
            // state.checks, so the index sent through onSelect points into that same list. Each
            // test tag carries the check id so UI tests can find a single item.
            SaltRadioGroup(
                selectedIndex = state.checks.indexOfFirst { check -> check.id == state.selectedCheckId },
                items = state.checks.map { check ->
                    SaltRadioGroupItem(
                        label = check.title,
                        modifier = Modifier.testTag("payment_check_item_${check.id}"),
                    )
                },
                onSelect = onSelect,
                label = stringResource(R.string.select_payment_checks_dialog_title),
                title = stringResource(R.string.select_payment_checks_dialog_title),
                modifier = Modifier
                    .fillMaxWidth(),
            )
        }
    }
    // Aligned to the bottom of the Box, this row sits on top of the scrolling column, which relies
    // on its 56.dp bottom padding to keep the last items visible.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .align(Alignment.BottomCenter),
        horizontalArrangement = Arrangement.spacedBy(SaltTheme.dimensions.spacing4),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Both buttons use weight(1f), so they split the row width equally after the spacing4 gap.
        SaltButton(
            onClick = onCancelClick,
            modifier = Modifier
                .weight(1f)
                .testTag("payment_checks_cancel_button_test_tag"),
            style = ButtonStyle.Secondary,
            text = stringResource(id = R.string.cancel),
        )
        // isDisabled is the inverse flag, so the button is enabled only when redeemEnabled is
        // true.
        SaltButton(
            isDisabled = !redeemEnabled,
            onClick = onRedeemClick,
            modifier = Modifier
                .weight(1f)
                .testTag("payment_checks_redeemable_button_test_tag"),
            style = ButtonStyle.Primary,
            text = stringResource(id = R.string.payment_checks_redeem_button_label),
        )
    }
}
