/*
 * Function object that forwards a section impression, its position and analytics data, to the view
 * model's onSectionImpression, standing in for a matching lambda.
 */
package com.renmero.mobile.android.feature.search.results.ui

import com.renmero.mobile.android.core.grid.model.SectionAnalyticsData

class SectionImpressionReference(private val viewModel: SearchResultsViewModel) : (Int, SectionAnalyticsData) -> Unit {
    fun reportSectionImpression(position: Int, data: SectionAnalyticsData) =
        viewModel.onSectionImpression(position, data)

    override fun invoke(position: Int, data: SectionAnalyticsData) =
        reportSectionImpression(
            position = position,
            data = data
        )
}
