/*
 * Builds the financing part of the checkout payment options: a top-aligned column that draws the
 * financing option according to its kind, followed by a full-width primary button. Selection goes
 * only to the fixed-option branch, and the number formatter only to the calculated-option branch.
 * The button is drawn whatever the option is, and it forwards taps to onClick.
 */
package com.renmero.mobile.android.feature.instalments.checkout.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.renmero.mobile.android.core.common.domain.model.instalments.FinancingOption
import com.renmero.mobile.android.core.ui.SaltTheme
import com.renmero.mobile.android.salt.components.button.SaltButton
import com.renmero.mobile.android.core.ui.salt.button.enums.SaltButtonType
import com.renmero.mobile.android.lib.instalments.R
import com.renmero.mobile.android.lib.instalments.domain.model.PaymentOptions
import com.renmero.mobile.android.lib.instalments.ui.NumberFormatter

internal class PaymentOptionsColumnContent(
    private val options: PaymentOptions,
    private val onSelect: (PaymentOptions.Selected) -> Unit,
    private val formatter: NumberFormatter,
    private val onClick: () -> Unit
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The branch depends on the runtime type of options.financing.option. A fixed option
            // also receives the isSelected flag and onSelect, and a calculated option receives the
            // formatter. Any other kind draws nothing in this slot.
            when (options.financing.option) {
                is FinancingOption.FixedFinancingOption -> fixedFinancingOption(
                    options.financing.option as FinancingOption.FixedFinancingOption,
                    options.financing.isSelected,
                    onSelect
                )
                is FinancingOption.CalculatedFinancingOption -> calculatedFinancingOption(
                    options.financing.option as FinancingOption.CalculatedFinancingOption,
                    formatter
                )
                else -> Unit
            }
            val s = stringResource(R.string.financing_button_content_description)
            // Medium theme spacing on top separates the button from the option content above it,
            // and fillMaxWidth makes the button span the width offered to the column.
            SaltButton(
                modifier = Modifier
                    .padding(top = SaltTheme.spacing.medium)
                    .fillMaxWidth(),
                text = stringResource(R.string.financing_button_text),
                contentDescription = s,
                saltButtonType = SaltButtonType.PrimaryLight,
                onClick = onClick
            )
        }
    }
}
