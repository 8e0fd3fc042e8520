/*
 * Draws a filter bottom sheet in Compose from the state of FiltersViewModel. The sheet shows
 * either every group or the filters of one expanded group, with clear and apply buttons
 * underneath. Every tap is passed straight to the view model, which also serves as FiltersActions,
 * so the screen keeps no state of its own apart from one remembered lookup. Results go back the
 * other way: a one-shot FilterDialogResult event becomes a fragment result and a dismiss of the
 * DialogFragment returned by resolveDialog. The header, the animation, the body and the clear
 * button all switch together on state.expandedGroup.
 */
package com.renmero.mobile.android.feature.filters.ui.filters

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.common.domain.model.Filter
import com.renmero.mobile.android.core.common.domain.model.FilterGroup
import com.renmero.mobile.android.core.ui.OspTheme
import com.renmero.mobile.android.core.ui.salt.legacy.BottomSheetTitle
import com.renmero.mobile.android.core.util.archcomponents.EventState
import com.renmero.mobile.android.lib.filters.ui.FilterDialogResult
import com.renmero.mobile.android.salt.components.button.ButtonStyle2
import com.renmero.mobile.android.salt.components.button.SaltButton
import com.renmero.mobile.android.salt.components.tag.SaltTag
import com.renmero.mobile.android.salt.theme.SaltTheme
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.StateFlow

@Composable
internal fun FiltersScreen(
    viewModel: FiltersViewModel = viewModel(),
    resolveDialog: () -> DialogFragment,
) {
    OspTheme {
        // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so
        // state changes made in the background arrive as the latest value on return.
        val state by viewModel.state.collectAsStateWithLifecycle()
        // The navigator draws nothing and only reacts to result events. It sits beside the content
        // so both share the same view model instance.
        FiltersNavigator(event = viewModel.result, resolveDialog = resolveDialog)
        FiltersContent(
            state = state,
            actions = viewModel,
        )
    }
}

@Composable
private fun FiltersNavigator(
    event: StateFlow<EventState<FilterDialogResult>>,
    resolveDialog: () -> DialogFragment,
) {
    // The key is a constant, so the effect starts once when the screen enters composition and is
    // not restarted on recomposition. The resolveDialog captured here is therefore the one from
    // the first composition.
    LaunchedEffect("FiltersNavigator") {
        // A StateFlow hands its current value to every new collector, so an old event can reach
        // this point again; only events for which getContentIfNotHandled gives non-null content
        // are passed on.
        event
            .mapNotNull { it.getContentIfNotHandled() }
            .collect { picked ->
                when (picked) {
                    is FilterDialogResult.Success -> {
                        // The dialog is resolved only when a result arrives. The result is set
                        // before dismiss, so the call is made while the dialog still belongs to
                        // its fragment manager; the listener reads the value under the key
                        // "FilterDialogResult".
                        val dialog = resolveDialog()
                        dialog.setFragmentResult(
                            "FilterDialogRequest",
                            bundleOf("FilterDialogResult" to picked.value),
                        )
                        dialog.dismiss()
                    }

                    // A cancel dismisses without setting any fragment result, so a result listener
                    // receives nothing in this case.
                    FilterDialogResult.Cancelled -> resolveDialog().dismiss()
                }
            }
    }
}

@Composable
private fun FiltersContent(
    state: FiltersState,
    actions: FiltersActions,
) {
    Column(
        modifier = Modifier
            .semantics { isTraversalGroup = true }
            .fillMaxWidth()
            .background(SaltTheme.colors.clBgSecondary),
    ) {
        // With no expanded group, the let yields null for onBackClick, so no back action is
        // passed. The title then falls back to the generic filters title instead of the group
        // label.
        BottomSheetTitle(
            modifier = Modifier.testTag("filter_bottom_sheet_header"),
            onBackClick = state.expandedGroup?.let { actions::onResetClicked },
            title = state.expandedGroup?.label ?: stringResource(ResourceIds.filtersTitle),
            onCloseClick = actions::dismiss,
        )
        // The animation is keyed on the group id rather than on the group object. A change to the
        // filters inside the open group therefore redraws in place, and only opening or leaving a
        // group slides.
        AnimatedContent(
            targetState = state.expandedGroup?.id,
            modifier = Modifier.weight(1f, true),
            transitionSpec = {
                // Slide left when a group is opened and right when going back to all groups
                val direction = if (targetState != null) {
                    AnimatedContentTransitionScope.SlideDirection.Left
                } else {
                    AnimatedContentTransitionScope.SlideDirection.Right
                }
                slideIntoContainer(direction) togetherWith slideOutOfContainer(direction)
            },
            label = "filtersAnimatedContent",
        ) { expandedGroupId ->
            if (expandedGroupId == null) {
                // In the all-groups view, tapping a chip or a filter calls onSearchChanged with
                // the filter id, and tapping a group calls onFilterToggled with the group id.
                val selectedFilters = state.otherFilters
                FilterGroups(
                    selectedFilters = selectedFilters,
                    groups = state.groups,
                    onSelectedFilterClicked = actions::onSearchChanged,
                    onGroupClicked = actions::onFilterToggled,
                    onFilterClicked = actions::onSearchChanged,
                )
            } else {
                // The group is looked up by the animated id, not by state.expandedGroup, so
                // content that is sliding out still finds its own group. The lookup reruns
                // whenever state.groups changes, and an unknown id gives an empty list.
                val groupFilters = remember(state.groups) {
                    state.groups
                        .firstOrNull { it.id == expandedGroupId }
                        ?.filters
                        .orEmpty()
                }
                // If the id matches no group, or the group has no filters, the body stays blank
                // under the header.
                if (groupFilters.isNotEmpty()) {
                    FilterList(
                        filters = groupFilters,
                        onFilterClicked = actions::onSearchChanged,
                    )
                }
            }
        }

        Row(
            modifier = Modifier.padding(SaltTheme.spacing.medium),
            horizontalArrangement = Arrangement.spacedBy(SaltTheme.spacing.small),
        ) {
            // The clear button's text and description switch together with the expanded group. The
            // same onClearAll handler is used in both views.
            SaltButton(
                contentDescription = stringResource(
                    if (state.expandedGroup == null) {
                        ResourceIds.filtersClearAllDescription
                    } else {
                        ResourceIds.filtersClearGroupDescription
                    },
                ),
                modifier = Modifier
                    .testTag("clear_button")
                    .weight(1f),
                text = stringResource(
                    if (state.expandedGroup == null) ResourceIds.filtersClearAll else ResourceIds.filtersClearGroup,
                ),
                style = ButtonStyle2.Secondary,
                onClick = actions::onClearAll,
                isDisabled = !(
                    state.expandedGroup
                        ?.hasSelectedFilter()
                        ?: state.hasSelection
                    ),
            )

            // Apply has no disabled state, so it can be pressed even with nothing selected.
            SaltButton(
                modifier = Modifier
                    .testTag("apply_button")
                    .weight(1f),
                text = stringResource(ResourceIds.applyLabel),
                contentDescription = stringResource(ResourceIds.filtersApplyDescription),
                style = ButtonStyle2.Primary,
                onClick = actions::apply,
            )
        }
    }
}

/**
 * Vertical list of filter groups.
 *
 * @param selectedFilters filters shown as chips at the top of the list
 * @param groups the groups to show; filters of top-level groups are listed directly
 * @param modifier modifier for styling
 * @param onSelectedFilterClicked called with the filter id when a chip is clicked
 * @param onGroupClicked passed to each group item that is not top-level
 * @param onFilterClicked passed to the filter list of the top-level groups
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun FilterGroups(
    selectedFilters: List<Filter>,
    groups: List<FilterGroup>,
    modifier: Modifier = Modifier,
    onSelectedFilterClicked: (filterId: String) -> Unit = {},
    onGroupClicked: (groupId: String) -> Unit = {},
    onFilterClicked: (filterId: String) -> Unit = {},
) {
    LazyColumn(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(SaltTheme.spacing.small),
        contentPadding = PaddingValues(SaltTheme.spacing.medium),
    ) {
        // The "selected" header and its chip row appear only when at least one filter is passed
        // in. The FlowRow wraps chips onto new lines instead of scrolling.
        if (selectedFilters.isNotEmpty()) {
            item {
                Column {
                    Text(
                        text = stringResource(ResourceIds.filtersSelectedTitle),
                        style = SaltTheme.typography.h400,
                    )
                    FlowRow(
                        modifier = Modifier.padding(
                            top = SaltTheme.spacing.medium,
                            bottom = SaltTheme.spacing.small,
                        ),
                        horizontalArrangement = Arrangement.spacedBy(SaltTheme.spacing.small),
                        verticalArrangement = Arrangement.spacedBy(SaltTheme.spacing.small),
                    ) {
                        for (filter in selectedFilters) {
                            // Removing a chip reports the filter id, and each chip's test tag is
                            // built from that id.
                            SaltTag(
                                text = filter.label,
                                onRemoveClick = {
                                    onSelectedFilterClicked(filter.id)
                                },
                                modifier = Modifier.testTag("Chip ${filter.id}"),
                            )
                        }
                    }
                }
            }
        }

        // The filters of every top-level group are merged into one flat list with no group
        // headers. With the preview data, groups "2" and "3" give filters 5, 6, 7 and 8 in a
        // single checkbox list.
        val topLevelFilters = groups
            .flatMap {
                if (it.isTopLevel) {
                    it.filters
                } else {
                    emptyList()
                }
            }

        // If no top-level group has filters, the checkbox list item is left out.
        if (topLevelFilters.isNotEmpty()) {
            item {
                FiltersCheckboxList(
                    groups = topLevelFilters,
                    onFilterSelected = onFilterClicked,
                    modifier = Modifier.testTag("FiltersGroup Top-Level"),
                )
            }
        }

        // The remaining groups keep their original order, and each becomes one row whose test tag
        // carries the group id.
        items(
            items = groups.filter { !it.isTopLevel },
        ) { item ->
            GroupItem(
                modifier = Modifier.testTag("GroupItem ${item.id}"),
                group = item,
                onGroupClicked = onGroupClicked,
            )
        }
    }
}

/**
 * Shows the filters of one group in the same padded, spaced lazy column as the groups view. All
 * the checkboxes are composed as a single item inside it.
 */
@Composable
private fun FilterList(
    filters: List<Filter>,
    modifier: Modifier = Modifier,
    onFilterClicked: (filterId: String) -> Unit = {},
) {
    LazyColumn(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(SaltTheme.spacing.small),
        contentPadding = PaddingValues(SaltTheme.spacing.medium),
    ) {
        item {
            FiltersCheckboxList(
                groups = filters,
                onFilterSelected = onFilterClicked,
            )
        }
    }
}

/**
 * Sample state with two nested groups and two top-level groups. In group "0" the filters are
 * selected where idx % 2 == 0, so filters 0 and 2 are selected and 1 is not. Both top-level groups
 * share one label, and after merging they show as one list.
 */
private val previewFiltersState = FiltersState(
    groups = listOf(
        FilterGroup(
            id = "0",
            label = "Group with selected filters",
            isTopLevel = false,
            filters = (0..2).map { idx ->
                Filter(
                    id = "$idx",
                    label = "Filter $idx",
                    isSelected = idx % 2 == 0,
                )
            },
        ),
        FilterGroup(
            id = "1",
            label = "Group without selected filters",
            isTopLevel = false,
            filters = listOf(
                Filter(
                    id = "3",
                    label = "Filter 3",
                    isSelected = false,
                ),
                Filter(
                    id = "4",
                    label = "Filter 4",
                    isSelected = false,
                ),
            ),
        ),
        FilterGroup(
            id = "2",
            label = "Top-Level Group",
            isTopLevel = true,
            filters = listOf(
                Filter(
                    id = "5",
                    label = "Filter 5",
                    isSelected = true,
                ),
                Filter(
                    id = "6",
                    label = "Filter 6",
                    isSelected = false,
                ),
            ),
        ),
        FilterGroup(
            id = "3",
            label = "Top-Level Group",
            isTopLevel = true,
            filters = listOf(
                Filter(
                    id = "7",
                    label = "Filter 7",
                    isSelected = true,
                ),
                Filter(
                    id = "8",
                    label = "Filter 8",
                    isSelected = false,
                ),
            ),
        ),
    ),
)
