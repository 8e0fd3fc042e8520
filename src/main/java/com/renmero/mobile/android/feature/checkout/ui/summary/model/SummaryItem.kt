package com.renmero.mobile.android.feature.checkout.ui.summary.model

import androidx.compose.runtime.r

/**
 * One row of the summary's lazy list: its content, called in compiled form with the composer and
 * the changed flags.
 */
class SummaryItem(val content: (r, Int) -> Unit)
