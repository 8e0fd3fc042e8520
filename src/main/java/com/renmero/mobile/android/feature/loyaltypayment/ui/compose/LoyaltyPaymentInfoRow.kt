package com.renmero.mobile.android.feature.loyaltypayment.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.r
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.j4

/**
 * The Kotlin entry of DialogLineKt.DialogLineContent (compiled form): one label/value row of the
 * loyalty payment sheet. Omitted styles take DialogLineContent's defaults.
 */
@Composable
internal fun LoyaltyPaymentInfoRow(
    label: String,
    value: String,
    modifier: Modifier = Modifier,
    valueStyle: TextStyle? = null,
) {
    DialogLineKt.DialogLineContent(
        label, value, r.of(modifier), null, valueStyle?.let { j4.of(it) }, androidx.compose.runtime.r.of(currentComposer), 0,
        if (valueStyle == null) 0x18 else 0x8,
    )
}
