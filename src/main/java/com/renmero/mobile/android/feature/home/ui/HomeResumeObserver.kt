package com.renmero.mobile.android.feature.home.ui

import androidx.lifecycle.compose.q
import androidx.lifecycle.compose.r

class HomeResumeObserver(
    private val state: r,
    private val viewModel: HomeViewModel,
) : q {
    /**
     * Advert impressions are cleared first, then category, card, filter and info impressions are
     * reported in that order.
     */
    override fun a() {
        viewModel.apply {
            clearAdvertImpressions()
            reportCategoryImpressions()
            reportCardImpressions()
            reportFilterSelections()
            reportInfoImpressions()
        }
    }
}
