/*
 * Shows the favorites area as a themed, collapsible tab header over an inner navigation host with
 * four tab destinations. Screen state and one-shot navigation events come from
 * FavoritesContainerViewModel as lifecycle-aware flows. Each event is consumed once and turned
 * into an action on the hosting Fragment or its activity, or into a signal to expand the tab
 * header. Both the header's tab taps and TabSwitchEffect report tab changes through selectTab, and
 * both read the selected index from state.tabIndex. The Fragment is resolved lazily through
 * requireFragment, only when an event or a tab screen needs it.
 */
package com.renmero.mobile.android.feature.favorites.container

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.r
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.Fragment
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.navArgument
import com.renmero.mobile.android.core.ui.OspThemeContent
import com.renmero.mobile.android.core.ui.tabs.CollapsibleTopWithTabsContainer
import com.renmero.mobile.android.core.ui.tabs.TabSwitchEffect
import com.renmero.mobile.android.feature.favorites.FavoritesResourceIds
import com.renmero.mobile.android.feature.favorites.container.FavoritesContainerViewModel.NavigationEvent
import com.renmero.mobile.android.feature.favorites.navigation.FavoritesArgumentsType
import com.renmero.mobile.android.feature.favorites.ui.FavoritesScreen
import com.renmero.mobile.android.lib.contentblock.ui.ContentBlockComposable
import com.renmero.mobile.android.lib.favorites.ui.model.FavoritesContainerTab
import com.renmero.mobile.android.lib.instantshop.ui.InstantShopScreen
import com.renmero.mobile.android.lib.regulars.RegularsPlaceholder
import com.renmero.mobile.android.lib.shoppinglists.ui.ShoppingListsContent
import kotlinx.coroutines.flow.MutableSharedFlow

@Composable
fun FavoritesContainerScreen(
    viewModel: FavoritesContainerViewModel = hiltViewModel(),
    navController: NavHostController = rememberNavController(),
    requireFragment: () -> Fragment,
    instantShopScreen: InstantShopScreen,
    regularsPlaceholder: RegularsPlaceholder,
    shoppingListsContent: ShoppingListsContent,
) {
    OspThemeContent {
        val state by viewModel.state.collectAsStateWithLifecycle()
        val eventState by viewModel.contentBlockState.collectAsStateWithLifecycle()
        // Remembered so the same flow object lives across recompositions and reaches the container
        // as scrollEvents. With no replay, an emit made while nothing is collecting is dropped.
        val expandTabsTrigger = remember { MutableSharedFlow<Unit>() }
        // Keyed on eventState, so the effect restarts each time the view model publishes a new
        // event wrapper. A null result from getContentIfNotHandled ends the effect without doing
        // anything.
        LaunchedEffect(eventState) {
            val event = eventState.getContentIfNotHandled() ?: return@LaunchedEffect
            // Resolved before the branch, so requireFragment runs for every non-null event,
            // including BackToTop, which does not use it.
            val fragment = requireFragment()
            when (event) {
                NavigationEvent.BackToTop -> expandTabsTrigger.emit(Unit)
                is NavigationEvent.LaunchDeeplink -> @Suppress("UNCHECKED_CAST") viewModel.deeplinkLauncher.handleDeepLink(fragment.requireActivity(), event.uri, event.extraParams as Map<String, String>)
                is NavigationEvent.LaunchLoginUrl -> viewModel.uriLauncher.openInBrowser(fragment.requireActivity(), event.uri)
                // Passing true as the inclusive flag pops the favorites container destination
                // itself along with everything above it.
                NavigationEvent.Logout -> fragment.findNavController().popBackStack(FavoritesResourceIds.containerViewId, true)
            }
        }
        // Receives the inner nav controller, the tab routes in state order, the current index and
        // selectTab as its callback.
        TabSwitchEffect(
            navController = navController,
            routes = state.tabs.map { it.route },
            index = state.tabIndex,
            onTabSwitch = viewModel::selectTab,
        )
        // Uses the same index and callback as TabSwitchEffect, so the header and the nav host read
        // one selection from the view model state.
        CollapsibleTopWithTabsContainer(
            selectedTabIndex = state.tabIndex,
            onTabSelected = viewModel::selectTab,
            tabs = state.tabs.map { stringResource(id = it.titleRes) },
            collapsibleTabs = viewModel.hideOnScrollTabsEnabled,
            modifier = Modifier.testTag("FAVORITES_TABS"),
            scrollEvents = expandTabsTrigger,
            topContent = state.contentBlockUiModel?.let { contentBlockUiModel ->
                {
                    // A tap is passed to the view model to launch the content block's deeplink.
                    // When contentBlockUiModel is null, no top content slot is passed at all.
                    ContentBlockComposable(model = contentBlockUiModel, onClick = viewModel::launchContentBlockDeeplink)
                }
            },
        ) {
            // Starts on the route of state.initialTab, and both transitions are None, so switching
            // tabs swaps content without animation.
            NavHost(
                navController = navController,
                startDestination = state.initialTab.route,
                enterTransition = { EnterTransition.None },
                exitTransition = { ExitTransition.None },
                builder = {
                    composable(
                        route = FavoritesContainerTab.FAVORITES.route,
                        arguments = listOf(
                            navArgument("favorites_args") {
                                // A custom NavType parses and stores the favorites arguments for
                                // this route.
                                type = FavoritesArgumentsType.INSTANCE
                                nullable = true
                                // Because the argument is nullable and has a default from the
                                // container args, navigating to the bare favorites route still
                                // yields arguments.
                                defaultValue = viewModel.favoritesContainerArgs.favoritesArgs
                            },
                        ),
                        content = {
                            FavoritesScreen(onSearchClicked = requireFragment)
                        },
                    )
                    composable(FavoritesContainerTab.SMART_SHOP.route) {
                        // The session id comes from the view model, so the instant shop content is
                        // tied to it.
                        instantShopScreen.Content(viewModel.getSessionId(), r.of(currentComposer), 0)
                    }
                    composable(FavoritesContainerTab.REGULARS.route) {
                        // The Fragment is wrapped in a lambda so the placeholder resolves it only
                        // when it needs it.
                        regularsPlaceholder.showPlaceholder({ requireFragment() }, currentComposer, 0)
                    }
                    composable(FavoritesContainerTab.SHOPPING_LISTS.route) {
                        // Like the regulars tab, this tab gets lazy access to the Fragment rather
                        // than the Fragment itself.
                        shoppingListsContent.Content({ requireFragment() }, currentComposer, 0)
                    }
                },
            )
        }
    }
}
