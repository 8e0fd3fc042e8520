/*
 * Shows the favorites list when the active filters match nothing. The sort and filter buttons stay
 * at the top, and an empty-state block below lets the user clear the filters. Both sit in one lazy
 * column, so they scroll together, and the column takes part in nested scrolling with an enclosing
 * View hierarchy.
 */
package com.renmero.mobile.android.feature.favorites.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.k
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.q0
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import com.renmero.mobile.android.core.DrawableIds
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.ui.salt.legacy.emptystate.EmptyOrErrorScreen
import com.renmero.mobile.android.lib.filters.ui.SortAndFilterCallbacks
import com.renmero.mobile.android.lib.filters.ui.SortAndFilterState

@Composable
fun FavoritesEmptyFilteredResultScreen(
    state: SortAndFilterState,
    filtersCount: Int,
    spacingBetweenSortAndFilterButtonsAndFilteringButton: Dp,
    startContentPadding: Dp,
    endContentPadding: Dp,
    callbacks: SortAndFilterCallbacks,
) {
    // The interop connection lets scroll deltas flow between this Compose list and a scrolling
    // parent in the View system.
    val nestedScrollConnection = rememberNestedScrollInteropConnection()
    val nestedScroll = Modifier
        .fillMaxSize()
        .nestedScroll(nestedScrollConnection, null)

    val lazyListState: LazyListState = rememberLazyListState()

    LazyColumn(
        modifier = nestedScroll,
        state = lazyListState,
        contentPadding = PaddingValues(
            horizontal = startContentPadding,
            vertical = endContentPadding,
        ),
        verticalArrangement = Arrangement.spacedBy(spacingBetweenSortAndFilterButtonsAndFilteringButton),
    ) {
        // Emits the sort and filter button items into this same list scope ahead of the empty
        // state, reusing the spacing given to the column.
        FavoritesSortAndFilterKt.sortAndFilterButtons(
            q0.of(this),
            state,
            filtersCount,
            startContentPadding.value,
            callbacks,
            k.of(Arrangement.spacedBy(spacingBetweenSortAndFilterButtonsAndFilteringButton)),
        )
        // A single item holds the whole empty state; its button clears the filters through the
        // same callbacks the sort and filter buttons use, and the test tag lets UI tests locate
        // it.
        item {
            EmptyOrErrorScreen(
                modifier = Modifier.testTag("favorites_empty_filtered"),
                title = stringResource(ResourceIds.emptyFilteredResultsTitle),
                image = DrawableIds.emptyFilteredResultsIcon,
                description = stringResource(ResourceIds.emptyFilteredResultsDescription),
                buttonText = stringResource(ResourceIds.clearFiltersButtonText),
                onButtonClick = callbacks::onClearFiltersClick,
            )
        }
    }
}
