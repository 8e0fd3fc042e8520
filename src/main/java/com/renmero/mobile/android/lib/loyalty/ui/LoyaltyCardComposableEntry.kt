package com.renmero.mobile.android.lib.loyalty.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.r
import androidx.compose.ui.Modifier

/** The Kotlin entry of LoyaltyCardKt.LoyaltyCard (compiled form): the loyalty message box. */
@Composable
fun LoyaltyCardComposable(
    modifier: Modifier = Modifier,
    message: String,
) {
    LoyaltyCardKt.LoyaltyCard(androidx.compose.ui.r.of(modifier), message, r.of(currentComposer), 0, 0)
}
