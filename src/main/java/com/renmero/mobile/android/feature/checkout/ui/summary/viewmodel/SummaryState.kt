/*
 * Pairs the summary widget content with external-wallet and loading flags and an optional alpha
 * value for the title animation.
 */
package com.renmero.mobile.android.feature.checkout.ui.summary.viewmodel

import com.renmero.mobile.android.lib.summarywidget.model.SummaryWidgetContent

data class SummaryState(
    val summary: SummaryWidgetContent,
    val isExternalWallet: Boolean,
    val isLoading: Boolean,
    val requestTitleAlphaAnimation: Float?,
)
