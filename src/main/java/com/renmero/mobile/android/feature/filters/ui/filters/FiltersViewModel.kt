/*
 * Keeps the filter dialog's state in a flow seeded from the fragment arguments and applies each
 * user action through the FiltersState copy methods. apply and dismiss post a result event that
 * carries either the current groups or a cancellation, then send analytics. onCancelled only sends
 * analytics. Analytics calls that need a page view id are skipped when no id was passed.
 */
package com.renmero.mobile.android.feature.filters.ui.filters

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.renmero.mobile.android.core.analytics.EventIdProvider
import com.renmero.mobile.android.core.common.domain.model.FilterGroup
import com.renmero.mobile.android.core.util.archcomponents.EventState
import com.renmero.mobile.android.lib.filters.ui.FilterDialogResult
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
class FiltersViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val filtersDialogAnalytics: FiltersDialogAnalytics,
    private val analyticsManager: EventIdProvider,
) : ViewModel(), FiltersActions {
    /**
     * A missing argument falls back to having no groups.
     */
    private val filterGroups: List<FilterGroup> = savedStateHandle[ARG_FILTERS] ?: emptyList()
    /**
     * A malformed id string makes UUID.fromString throw while the view model is being constructed.
     */
    private val pageViewId: UUID? = savedStateHandle.get<String>(ARG_PAGE_VIEW_ID)?.let(UUID::fromString)

    private val mutableState: MutableStateFlow<FiltersState> = MutableStateFlow(FiltersState(filterGroups))

    val state: StateFlow<FiltersState> = mutableState.asStateFlow()

    /**
     * Holds a null payload until apply or dismiss posts a result.
     */
    private val mutableResult = MutableStateFlow<EventState<FilterDialogResult>>(EventState(null))
    val result = mutableResult.asStateFlow()

    /**
     * Toggles the filter with this id and tracks the toggle even when no filter matches.
     */
    override fun onSearchChanged(filterId: String) {
        mutableState.update { state -> state.toggleFilter(filterId) }
        filtersDialogAnalytics.trackFilterToggled()
    }

    override fun onFilterToggled(groupId: String) {
        // The category-tree event is created only when a page view id exists, but the group is
        // expanded either way.
        pageViewId?.let { analyticsManager.createEventId(filtersDialogAnalytics.toCategoryTree(it, groupId)) }
        mutableState.update { state -> state.expandGroup(groupId) }
    }

    override fun onClearAll() {
        // The expanded group is read before the update, so it picks both the scope and the event.
        // With null, every group is cleared and clear-all is tracked. Otherwise only that group is
        // cleared.
        val group = state.value.expandedGroup
        mutableState.update { state -> state.selectAllInGroup(group?.id) }

        if (group == null) {
            filtersDialogAnalytics.trackClearAll()
        } else {
            filtersDialogAnalytics.trackClearGroup()
        }
    }

    override fun onResetClicked() {
        // Only collapses the expanded group and leaves selections as they are.
        mutableState.update { state -> state.collapseAll() }
    }

    override fun apply() {
        // The result gets its own ArrayList copy of the current groups, and tracking runs after
        // the result is posted.
        mutableResult.value = EventState(FilterDialogResult.Success(ArrayList(state.value.groups)))
        trackFilters(withApply = true)
    }

    override fun dismiss() {
        mutableResult.value = EventState(FilterDialogResult.Cancelled)
        trackFilters(withApply = false)
    }

    fun onCancelled() {
        trackFilters(withApply = false)
    }

    /**
     * Passes the current groups and whether they were applied. A null return from track means no
     * event is created.
     */
    fun trackFilters(withApply: Boolean) {
        pageViewId?.let { event ->
            val analyticsEvent = filtersDialogAnalytics.track(event, state.value.groups, withApply)
            if (analyticsEvent != null) {
                analyticsManager.createEventId(analyticsEvent)
            }
        }
    }

    companion object {
        const val ARG_FILTERS = "argFilters"
        const val ARG_PAGE_VIEW_ID = "argPageViewId"
    }
}
