/*
 * Renders a nested menu as a sheet-style screen. MenuScreen reads NavigationBarMenuState from
 * ShopInShopMenuViewModel and passes it down to MenuContent, along with the view model's handlers
 * for selecting an item, going back a level and dismissing. MenuContent draws a title bar and then
 * an animated item list keyed on depthLevel. The title bar offers a back action only past the
 * first level, and the list slides according to whether depth grew or shrank.
 * NavigationBarItemsList lays the items out in a lazy column and forwards taps to onItemClick.
 */
package com.renmero.mobile.android.feature.shopinshop.ui.menu

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope.SlideDirection
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.r
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.renmero.mobile.android.core.common.domain.model.shopinshop.NavigationBarItem
import com.renmero.mobile.android.core.ui.OspTheme
import com.renmero.mobile.android.core.ui.salt.legacy.BottomSheetTitle
import com.renmero.mobile.android.salt.theme.SaltTheme
import com.renmero.mobile.android.core.ResourceIds
import timber.log.Timber

@Composable
internal fun MenuScreen(
    viewModel: ShopInShopMenuViewModel = viewModel(),
) {
    // Collection pauses while the lifecycle is below started, so state emitted while hidden is
    // picked up on return.
    val state by viewModel.state.collectAsStateWithLifecycle()

    OspTheme {
        MenuContent(
            state = state,
            onItemClick = viewModel::onItemSelected,
            onBack = viewModel::popMenuLevel,
            onDismiss = viewModel::clearNavigationEvent,
        )
    }
}

@Composable
@Suppress("MagicNumber")
private fun MenuContent(
    state: NavigationBarMenuState,
    onItemClick: (NavigationBarItem) -> Unit,
    onBack: () -> Unit,
    onDismiss: () -> Unit,
) {
    Surface(
        modifier = Modifier.nestedScroll(rememberNestedScrollInteropConnection()),
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(SaltTheme.colors.background),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            BottomSheetTitle(
                title = stringResource(ResourceIds.menuTitle),
                onCloseClick = onDismiss,
                onBackClick = if (state.depthLevel > 1) onBack else null,
            )

            AnimatedContent(
                modifier = Modifier.weight(weight = 1f, fill = false),
                targetState = state.depthLevel,
                label = "Navigation bar items animation",
                transitionSpec = {
                    val direction = if (initialState < targetState) {
                        SlideDirection.Left
                    } else {
                        SlideDirection.Right
                    }
                    slideIntoContainer(direction) togetherWith
                        slideOutOfContainer(direction)
                },
            ) {
                // Logs the depth level this content is drawn for.
                Timber.d("$it")

                NavigationBarItemsList(
                    items = state.items,
                    modifier = Modifier.fillMaxSize(),
                    onItemClick = onItemClick,
                )
            }
            Spacer(modifier = Modifier.height(SaltTheme.spacing.medium))
        }
    }
}

@Composable
private fun NavigationBarItemsList(
    items: List<NavigationBarItem>,
    modifier: Modifier = Modifier,
    onItemClick: (NavigationBarItem) -> Unit,
) {
    // Items are separated by the large spacing and inset by medium padding on every side.
    LazyColumn(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(SaltTheme.spacing.large),
        contentPadding = PaddingValues(
            horizontal = SaltTheme.spacing.medium,
            vertical = SaltTheme.spacing.medium,
        ),
    ) {
        items(items) { item ->
            NavigationBarMenuComposables.NavigationBarListItem(
                item, androidx.compose.ui.r.of(Modifier), onItemClick, r.of(currentComposer), 0, 0,
            )
        }
    }
}
