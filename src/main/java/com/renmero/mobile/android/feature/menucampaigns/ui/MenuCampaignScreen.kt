/*
 * Renders a menu campaign as a lazy vertical grid, with an optional full-width content block above
 * one navigation card per campaign item. The screen collects state and navigation events from the
 * view model, sends each unhandled event back to it with the fragment provider, and routes every
 * click to it. Lifecycle effects open the campaign on each resume and reset the view model on stop
 * or disposal. The column count comes from the window width class and is shared by the grid cells
 * and the item helper.
 */
package com.renmero.mobile.android.feature.menucampaigns.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.fragment.app.Fragment
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.LifecycleStartEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.renmero.mobile.android.core.common.ui.ScaffoldInnerPadding
import com.renmero.mobile.android.core.common.ui.WindowSizeClassProvider
import com.renmero.mobile.android.core.ui.list.itemsIndexed
import com.renmero.mobile.android.core.ui.salt.legacy.medianavigationcard.compose.MediaCardContent
import com.renmero.mobile.android.core.ui.salt.legacy.medianavigationcard.compose.MediaCardImage
import com.renmero.mobile.android.core.ui.salt.legacy.medianavigationcard.compose.MediaNavigationCard
import com.renmero.mobile.android.core.ui.salt.legacy.medianavigationcard.compose.MediaNavigationCardSpacing
import com.renmero.mobile.android.lib.contentblock.ui.ContentBlock
import com.renmero.mobile.android.lib.contentblock.ui.model.ContentBlockUiModel
import com.renmero.mobile.android.lib.menucampaigns.domain.model.MenuCampaign
import com.renmero.mobile.android.lib.menucampaigns.domain.model.MenuCampaignItem
import com.renmero.mobile.android.salt.theme.SaltTheme

@Composable
internal fun MenuCampaignScreen(
    fragmentProvider: () -> Fragment,
    menuCampaignViewModel: MenuCampaignViewModel = hiltViewModel(),
) {
    // Registered at the top so the open and reset calls follow this composable's lifecycle owner
    // rather than any single recomposition.
    LifecycleEvents(menuCampaignViewModel)
    val state by menuCampaignViewModel.state.collectAsStateWithLifecycle()
    val event by menuCampaignViewModel.navigationEvents.collectAsStateWithLifecycle()
    // Each event is handled only once.
    event.getContentIfNotHandled()?.let { menuCampaignViewModel.handleEvent(fragmentProvider, it) }
    // The same count goes to GridCells.Fixed and to itemsIndexed, so the grid and the item helper
    // agree on how many cards fill a row.
    val columns = rememberColumnCount()
    val gridState = rememberLazyGridState()

    LazyVerticalGrid(
        columns = GridCells.Fixed(columns),
        verticalArrangement = Arrangement.spacedBy(SaltTheme.spacing.verticalSpacing),
        modifier = Modifier.fillMaxSize(),
        state = gridState,
    ) {
        // Emitted first so the block sits above the cards; when the state's contentBlock is null,
        // no grid item is added.
        contentBlock(state.contentBlock, menuCampaignViewModel::onContentBlockClicked)
        menuItemsGrid(state.menuCampaign, columns, menuCampaignViewModel::onImageClicked)
    }
}

@Composable
private fun LifecycleEvents(menuCampaignViewModel: MenuCampaignViewModel) {
    // The constant key keeps the effect from restarting on recomposition, while the block still
    // runs on every ON_RESUME, so returning to this screen opens the campaign again.
    LifecycleResumeEffect("MenuCampaignScreen") {
        menuCampaignViewModel.openMenuCampaign()
        // Nothing to release on pause.
        onPauseOrDispose { }
    }
    // Only the stop side is used: reset runs when the lifecycle drops below STARTED or when this
    // composable leaves composition.
    LifecycleStartEffect("MenuCampaignScreen") {
        onStopOrDispose {
            menuCampaignViewModel.reset()
        }
    }
}

/**
 * Keys depend only on position. For example, the third item gets "items-2", so a reordered list
 * keeps keys by slot, not by item.
 */
private fun itemKey(index: Int) = "items-$index"

private fun LazyGridScope.contentBlock(contentBlock: ContentBlockUiModel?, onContentBlockClick: () -> Unit) {
    contentBlock?.let {
        // maxLineSpan makes the block take a whole row whatever the column count is.
        item(span = { GridItemSpan(maxLineSpan) }) {
            ContentBlock(
                model = contentBlock,
                onClick = onContentBlockClick,
            )
        }
    }
}

private fun LazyGridScope.menuItemsGrid(
    campaign: MenuCampaign,
    columns: Int,
    onItemClick: (MenuCampaignItem, String, Int) -> Unit,
) {
    // The second lambda argument is ignored, and the index is forwarded on click together with the
    // campaign name.
    itemsIndexed(campaign.items, columns, key = ::itemKey) { index, _, item ->
        MediaNavigationCard(
            spacing = MediaNavigationCardSpacing(
                contentPadding = PaddingValues(SaltTheme.spacing.contentPadding),
            ),
            modifier = Modifier
                .testTag("MenuCampaignScreen_MenuCampaignItem_${item.id}")
                .padding(
                    start = SaltTheme.spacing.horizontalSpacing,
                    top = SaltTheme.spacing.verticalSpacing,
                    end = SaltTheme.spacing.horizontalSpacing,
                    bottom = SaltTheme.spacing.verticalSpacing,
                ),
            content = MediaCardContent(
                cardImage = MediaCardImage(
                    imageUrl = item.imageUrl,
                    contentDescription = item.altText,
                ),
                cardTitle = item.label,
            ),
            onClick = { onItemClick(item, campaign.name, index) },
        )
    }
}

@Composable
private fun rememberColumnCount(): Int {
    val context = LocalContext.current
    // Remembered without keys, so one provider is built per composition, and its width class is
    // read again on each recomposition.
    val windowSizeProvider = remember { WindowSizeClassProvider(context) }
    val windowSizeClass = windowSizeProvider.windowSizeClass.widthSizeClass

    // Keyed on the width class, so the mapping reruns only when the class changes. COMPACT gives 1
    // column, MEDIUM gives 2, and any other class gives 3.
    return remember(windowSizeClass) {
        when (windowSizeClass) {
            ScaffoldInnerPadding.COMPACT -> 1
            ScaffoldInnerPadding.MEDIUM -> 2
            else -> 3
        }
    }
}
