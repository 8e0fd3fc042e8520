@file:JvmName("FiltersComposable")

package com.renmero.mobile.android.feature.filters.ui.filters

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.r
import androidx.compose.ui.Modifier
import com.renmero.mobile.android.core.common.domain.model.Filter
import com.renmero.mobile.android.core.common.domain.model.FilterGroup

/**
 * The Kotlin entry of FiltersComposables.FiltersCheckboxList (compiled form): one checkbox a
 * filter, reporting the clicked filter's id.
 */
@Composable
internal fun FiltersCheckboxList(
    groups: List<Filter>,
    onFilterSelected: (filterId: String) -> Unit,
    modifier: Modifier = Modifier,
) {
    FiltersComposables.FiltersCheckboxList(
        groups, onFilterSelected, androidx.compose.ui.r.of(modifier), r.of(currentComposer), 0, 0,
    )
}

/**
 * The Kotlin entry of FiltersComposables.GroupItem (compiled form): a group's row with its
 * selected count, reporting the group's id when clicked.
 */
@Composable
internal fun GroupItem(
    group: FilterGroup,
    onGroupClicked: (groupId: String) -> Unit,
    modifier: Modifier = Modifier,
) {
    FiltersComposables.GroupItem(
        androidx.compose.ui.r.of(modifier), group, onGroupClicked, r.of(currentComposer), 0, 0,
    )
}
