/*
 * Wraps the sort and filter bar as a compose-backed list model that draws it inside the app theme,
 * with an optional bottom padding from a dimension resource.
 */
package com.renmero.mobile.android.lib.filters.ui

import androidx.annotation.DimenRes
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp

import com.renmero.mobile.android.core.ui.ComposeEpoxyModel
import com.renmero.mobile.android.core.ui.SaltTheme

/**
 * Only the state is passed as a key and the callbacks are not, so a change of callbacks alone does
 * not change the keys.
 */
public class SortAndFilterComposeModel(
    state: SortAndFilterState,
    callbacks: SortAndFilterCallbacks,
    @DimenRes bottomPaddingResId: Int?,
) : ComposeEpoxyModel(
    keys = arrayOf(state),
    viewCompositionStrategy = ViewCompositionStrategy.Default,
    composableFactory = {
        SaltTheme {
            // A null resource id gives 0.dp, so there is no padding; a given id is resolved to its
            // dimension during composition.
            val bottomPadding = bottomPaddingResId?.let { dimensionResource(it) } ?: 0.dp
            SortAndFilterComposable(
                modifier = Modifier.padding(bottom = bottomPadding),
                state = state,
                callbacks = callbacks,
            )
        }
    },
    impressionCallback = {},
)
