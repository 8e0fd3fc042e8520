package com.renmero.mobile.android.lib.payment.ui

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.r

/** One payment of an order: its icon card and title, as the compiled payment section draws it (no adjustment). */
@Composable
fun PaymentItemRow(
    title: String,
    titleContentDescription: String,
    @DrawableRes paymentIconId: Int?,
    @StringRes paymentIconContentDescriptionId: Int?,
) {
    PaymentMethodKt.paymentSection(title, titleContentDescription, paymentIconId, paymentIconContentDescriptionId, null, r.of(currentComposer), 0, 0x10)
}
