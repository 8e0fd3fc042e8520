/*
 * Shows a skeleton placeholder row at the end of a lazy list and asks for the next page of
 * products when that row is composed. loadMoreRow adds one list item, keyed by the given tag, that
 * composes LoadMoreProducts. Its LaunchedEffect calls onLoadMore and then sets a remembered flag,
 * so the effect does not ask again while the flag holds. Screen readers announce the row politely
 * as loading content.
 */
package com.renmero.mobile.android.lib.product.ui.composables.grid

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription

import com.renmero.mobile.android.core.DimenIds
import com.renmero.mobile.android.core.StringIds
import com.renmero.mobile.android.lib.product.ui.skeletonloading.FopSkeletonRow

@Composable
fun LoadMoreProducts(
    modifier: Modifier,
    testTag: String,
    rowCountForLoadingIndicator: Int,
    onLoadMore: () -> Unit,
) {
    // This flag lives only as long as the item stays composed; if the row is disposed and composed
    // again, it starts false and the next page is requested again.
    var isItemAdded by remember { mutableStateOf(false) }
    // Requests the next page only once for this key, even across recompositions
    LaunchedEffect(testTag) {
        if (!isItemAdded) {
            onLoadMore()
            isItemAdded = true
        }
    }

    val verticalSpacing = dimensionResource(DimenIds.SpacingMedium)
    val horizontalSpacing = dimensionResource(DimenIds.SpacingSmall)
    val loadingDescription = stringResource(StringIds.LoadMoreContentDescription)

    FopSkeletonRow(
        rowCount = rowCountForLoadingIndicator,
        modifier = modifier
            .padding(
                horizontal = horizontalSpacing,
                vertical = verticalSpacing / 2,
            )
            .semantics {
                // A polite live region lets screen readers announce the row after current speech
                // rather than interrupting it.
                liveRegion = LiveRegionMode.Polite
                stateDescription = ""
                contentDescription = loadingDescription
            },
    )
}

/**
 * The tag is both the item key and the test tag, so it must be unique among this list's keys,
 * since lazy lists reject duplicate keys; a new tag makes a new item whose effect runs again.
 */
fun LazyListScope.loadMoreRow(
    testTag: String,
    rowCountForLoadingIndicator: Int,
    loadMoreProducts: () -> Unit,
) {
    item(key = testTag) {
        LoadMoreProducts(
            modifier = Modifier
                .testTag(testTag)
                .fillMaxWidth(),
            testTag = testTag,
            rowCountForLoadingIndicator = rowCountForLoadingIndicator,
            onLoadMore = loadMoreProducts,
        )
    }
}
