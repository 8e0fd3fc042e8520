package com.renmero.mobile.android.feature.filters.ui.filters

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.events.PageEvent
import com.renmero.mobile.android.core.common.domain.model.FilterGroup
import java.util.UUID
import javax.inject.Inject

/**
 * Analytics of the filters sheet. The changes made while the sheet is open (filters toggled,
 * groups or all cleared) are counted and reported with the selection when the sheet closes.
 */
class FiltersDialogAnalytics @Inject constructor() {
    private var filtersToggled = 0
    private var groupsCleared = 0
    private var allCleared = false

    fun trackFilterToggled() {
        filtersToggled++
    }

    fun trackClearGroup() {
        groupsCleared++
    }

    fun trackClearAll() {
        allCleared = true
    }

    /** The event of a filter group opened in the sheet. */
    fun toCategoryTree(pageViewId: UUID, groupId: String): AnalyticsEvent = PageEvent(
        pageViewId = pageViewId,
        type = PageEvent.Type("FILTER_GROUP_OPENED", "User opened a filter group in the filters sheet"),
        attributes = listOf(PageEvent.PageAttribute("FILTER_GROUP", groupId)),
    )

    /**
     * The event of the sheet closing, or null when it closes without applying and nothing was
     * changed. The counts start again after each event.
     */
    fun track(pageViewId: UUID, groups: List<FilterGroup>, applied: Boolean): AnalyticsEvent? {
        if (!applied && filtersToggled == 0 && groupsCleared == 0 && !allCleared) return null
        // Only groups with a selected filter appear, e.g. "brand=a,b;diet=v".
        val selection = groups.filter { it.hasSelectedFilter() }.joinToString(";") { group ->
            "${group.id}=${group.filters.filter { it.isSelected }.joinToString(",") { it.id }}"
        }
        val event = PageEvent(
            pageViewId = pageViewId,
            type = if (applied) {
                PageEvent.Type("FILTERS_APPLIED", "User applied the filters sheet")
            } else {
                PageEvent.Type("FILTERS_DISMISSED", "User closed the filters sheet without applying")
            },
            attributes = listOf(
                PageEvent.PageAttribute("SELECTED_FILTERS", selection),
                PageEvent.PageAttribute("FILTERS_TOGGLED", filtersToggled.toString()),
                PageEvent.PageAttribute("GROUPS_CLEARED", groupsCleared.toString()),
                PageEvent.PageAttribute("ALL_CLEARED", allCleared.toString()),
            ),
        )
        filtersToggled = 0
        groupsCleared = 0
        allCleared = false
        return event
    }
}
