package com.renmero.mobile.android.lib.payment.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.r
import androidx.compose.ui.Modifier

/**
 * The Kotlin entry of PaymentMethodKt.multiPaymentMethod (compiled form): the expandable box of
 * the order's payment items, with its own expansion defaults; needsSubsidy shows the pending
 * confirmation alert.
 */
@Composable
fun MultiPaymentMethod(
    items: List<PaymentItem>,
    modifier: Modifier = Modifier,
    needsSubsidy: Boolean = false,
) {
    PaymentMethodKt.multiPaymentMethod(
        items, androidx.compose.ui.r.of(modifier), false, null, needsSubsidy, r.of(currentComposer), 0, 4 or 8
    )
}
