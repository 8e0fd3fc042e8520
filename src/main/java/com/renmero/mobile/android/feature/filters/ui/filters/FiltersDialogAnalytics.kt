package com.renmero.mobile.android.feature.filters.ui.filters

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.common.domain.model.FilterGroup
import java.util.UUID
import javax.inject.Inject

/**
 * Analytics of the filters sheet. The changes made while the sheet is open (filters toggled,
 * groups or all cleared) are counted and handed on with the selection when the sheet closes.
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
    fun toCategoryTree(pageViewId: UUID, groupId: String): AnalyticsEvent = FiltersSheetEvent(pageViewId, groupId = groupId)

    /**
     * The event of the sheet closing, or null when it closes without applying and nothing was
     * changed. The counts start again after each event.
     */
    fun track(pageViewId: UUID, groups: List<FilterGroup>, applied: Boolean): AnalyticsEvent? {
        if (!applied && filtersToggled == 0 && groupsCleared == 0 && !allCleared) return null
        // Only groups with a selected filter are kept.
        val event = FiltersSheetEvent(
            pageViewId = pageViewId,
            selectedGroups = groups.filter { it.hasSelectedFilter() },
            applied = applied,
            filtersToggled = filtersToggled,
            groupsCleared = groupsCleared,
            allCleared = allCleared,
        )
        filtersToggled = 0
        groupsCleared = 0
        allCleared = false
        return event
    }

    /**
     * What the sheet's calls give. No file names these events or their keys, so the event has no
     * name of its own and no reporter serializes it.
     */
    data class FiltersSheetEvent(
        val pageViewId: UUID,
        val groupId: String? = null,
        val selectedGroups: List<FilterGroup> = emptyList(),
        val applied: Boolean = false,
        val filtersToggled: Int = 0,
        val groupsCleared: Int = 0,
        val allCleared: Boolean = false,
    ) : AnalyticsEvent() {
        override val sessionId: UUID
            get() = pageViewId
    }
}
