package com.renmero.mobile.android.feature.checkout.ui.summary.model

import androidx.compose.runtime.Composable

/**
 * One section of the summary's lazy list: its key (the lazy item key, which CheckoutStepIndex finds
 * sections by) and its content.
 */
class SummaryListItem(val key: String, val content: @Composable () -> Unit)
