/*
 * Builds the analytics event for applied filters: it condenses the selected filters into one
 * summary string when constructed, and config picks the Google Analytics event from the result
 * count.
 */
package com.renmero.mobile.android.lib.filters.events

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.events.ComponentLocation
import com.renmero.mobile.android.core.analytics.reporters.firebase.FirebaseReporterConfig
import com.renmero.mobile.android.core.common.domain.model.FilterGroup
import com.renmero.mobile.android.googleanalytics.ApplyFilterEventV1
import com.renmero.mobile.android.googleanalytics.FilterNoResultsEventV1
import com.renmero.mobile.android.googleanalytics.GoogleAnalyticsEvent

public data class ApplyFilterEvent(
    public val location: ComponentLocation,
    public val filterGroups: List<FilterGroup>,
    public val filteredProductsCount: Int
) : AnalyticsEvent(), FirebaseReporterConfig {

    private val hasSelectedFilters: Boolean = filterGroups.any { group -> group.hasSelectedFilter() }
    /**
     * Groups are joined by ";" and each group's selected filter ids by ","; e.g. color with red
     * and blue selected plus size with M gives "color=red,blue;size=M". The value is null when
     * nothing is selected.
     */
    private val filterSummary: String? = if (hasSelectedFilters) {
        filterGroups
            .filter { group -> group.hasSelectedFilter() }
            .joinToString(";") { group ->
                "${group.id}=${group.filters.filter { filter -> filter.isSelected }.map { filter -> filter.id }.joinToString(",")}"
            }
    } else {
        null
    }
    /**
     * A zero or negative count selects the no-results event, which gets an empty string in place
     * of a null summary.
     */
    override val config: GoogleAnalyticsEvent
        get() = if (filteredProductsCount > 0) {
            ApplyFilterEventV1(filterSummary, location.value)
        } else {
            FilterNoResultsEventV1(filterSummary ?: "", location.value)
        }
}
