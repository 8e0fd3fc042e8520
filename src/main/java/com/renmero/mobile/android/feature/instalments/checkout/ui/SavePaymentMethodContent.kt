/*
 * Adapts a PaymentOptions value to the shared SavePaymentMethod composable. It reads the checked
 * state and text from options.savePaymentMethod on each composition and passes both callbacks
 * through unchanged, so taps are reported to the caller.
 */
package com.renmero.mobile.android.feature.instalments.checkout.ui

import androidx.compose.runtime.Composable
import com.renmero.mobile.android.lib.instalments.domain.model.PaymentOptions
import com.renmero.mobile.android.lib.instalments.ui.SavePaymentMethod

internal class SavePaymentMethodContent(
    private val options: PaymentOptions,
    private val onCheckedChange: (Boolean) -> Unit,
    private val onInfoClick: (Boolean) -> Unit
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        SavePaymentMethod(
            isSelected = options.savePaymentMethod.isChecked,
            text = options.savePaymentMethod.text,
            onCheckedChange = onCheckedChange,
            onInfoClick = onInfoClick
        )
    }
}
