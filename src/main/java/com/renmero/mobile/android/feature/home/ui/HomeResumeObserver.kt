/*
 * Runs when the home screen pauses or its effect is disposed; on the view model it first clears
 * advert impressions, then reports category, card, filter-selection and info impressions, in that
 * order.
 */
package com.renmero.mobile.android.feature.home.ui

import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope

class HomeResumeObserver(
    private val state: LifecycleResumePauseEffectScope,
    private val viewModel: HomeViewModel,
) : LifecyclePauseOrDisposeEffectResult {
    override fun runPauseOrOnDisposeEffect() {
        viewModel.apply {
            clearAdvertImpressions()
            reportCategoryImpressions()
            reportCardImpressions()
            reportFilterSelections()
            reportInfoImpressions()
        }
    }
}
