/*
 * Shows the empty state for browsing when there are no items. A single-item LazyColumn holds an
 * EmptyOrErrorScreen with a title, an image, a description and a button whose click goes to the
 * listener's onBrowseClick.
 */
package com.renmero.mobile.android.feature.browse.ui.items.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.renmero.mobile.android.core.DimenIds
import com.renmero.mobile.android.core.DrawableIds
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.ui.salt.legacy.emptystate.EmptyOrErrorScreen
import com.renmero.mobile.android.feature.browse.ui.items.BrowseItemsListener
import com.renmero.mobile.android.salt.theme.SaltTheme

@Composable
fun BrowseItemsEmpty(
    listener: BrowseItemsListener
) {
    // Horizontal padding comes from a 16dp dimension resource and the top gap uses the theme's
    // section spacing, the same values the filtered empty state uses.
    val contentPadding = PaddingValues(
        start = dimensionResource(id = DimenIds.resDimen_16dp),
        end = dimensionResource(id = DimenIds.resDimen_16dp),
        top = SaltTheme.spacing.sectionSpacing
    )
    // The LazyColumn puts the screen in a scrollable container, so on short screens the content
    // scrolls instead of being clipped.
    LazyColumn(
        content = {
            item {
                // UI tests can find this state by its test tag, and the filtered variant uses the
                // same tag.
                EmptyOrErrorScreen(
                    modifier = Modifier
                        .testTag("BrowseItems_Empty")
                        .padding(contentPadding),
                    title = stringResource(id = ResourceIds.browse_items_empty_title),
                    image = DrawableIds.placeholder_salt_error_empty,
                    description = stringResource(id = ResourceIds.browse_items_empty_subtitle),
                    buttonText = stringResource(id = ResourceIds.browse_button),
                    onButtonClick = listener::onBrowseClick
                )
            }
        }
    )
}
