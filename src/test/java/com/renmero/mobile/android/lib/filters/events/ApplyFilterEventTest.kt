/*
 * Checks the analytics payload that ApplyFilterEvent builds. A positive product count gives
 * ApplyFilterEventV1 and a count of zero gives FilterNoResultsEventV1. Both carry a summary of the
 * selected filters and the location name.
 */
package com.renmero.mobile.android.lib.filters.events

import com.renmero.mobile.android.core.analytics.events.ComponentLocation
import com.renmero.mobile.android.core.common.domain.model.Filter
import com.renmero.mobile.android.core.common.domain.model.FilterGroup
import com.renmero.mobile.android.googleanalytics.ApplyFilterEventV1
import com.renmero.mobile.android.googleanalytics.FilterNoResultsEventV1
import org.junit.Assert.assertEquals
import org.junit.Test

class ApplyFilterEventTest {

    private val groups = listOf(
        FilterGroup("brand", "Brand", true, listOf(Filter("a", "A", true), Filter("b", "B", true), Filter("c", "C", false))),
        FilterGroup("size", "Size", false, listOf(Filter("s", "S", false))),
        FilterGroup("diet", "Diet", false, listOf(Filter("v", "V", true))),
    )

    @Test
    fun productsFoundReportApplyFilterWithTheSelectedFiltersOnly() {
        val config = ApplyFilterEvent(ComponentLocation.SearchResults, groups, filteredProductsCount = 3).config

        // The summary keeps only selected filters: brand's a and b (c is unselected), diet's v,
        // and no size group, since none of size is selected. Ids are joined with "," and groups
        // with ";", giving "brand=a,b;diet=v". SearchResults maps to "search_results".
        assertEquals(ApplyFilterEventV1("brand=a,b;diet=v", "search_results"), config)
    }

    @Test
    fun noProductsReportFilterNoResultsWithAnEmptySummaryWhenNothingIsSelected() {
        val unselected = groups.map { group -> group.copy(filters = group.filters.map { it.copy(isSelected = false) }) }

        assertEquals(FilterNoResultsEventV1("brand=a,b;diet=v", "browse"), ApplyFilterEvent(ComponentLocation.Browse, groups, 0).config)
        // With nothing selected the summary is the empty string, and the no-results event is still
        // produced.
        assertEquals(FilterNoResultsEventV1("", "browse"), ApplyFilterEvent(ComponentLocation.Browse, unselected, 0).config)
    }
}
