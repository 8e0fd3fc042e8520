/*
 * Pairs the summary's state with an optional content block, which defaults to null.
 */
package com.renmero.mobile.android.feature.checkout.ui.summary.viewmodel

import com.renmero.mobile.android.lib.contentblock.ui.model.ContentBlockUiModel

data class CheckoutSummaryScreenState(
    val state: CheckoutSummaryState,
    val contentBlockUiModel: ContentBlockUiModel? = null,
)
