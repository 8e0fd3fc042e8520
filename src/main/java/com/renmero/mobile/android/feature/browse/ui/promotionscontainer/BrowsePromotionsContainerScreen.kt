/*
 * Shows the promotions area as tabs in a collapsible container, with an optional content block
 * above them. State from PromotionsContainerViewModel decides the tabs, the selected index and the
 * first tab. Tab clicks and tab-switch effects both go back to selectTab, which keeps the selected
 * index and the NavHost route in step. Content block clicks go to the view model, come back as a
 * one-shot event, and are opened as deep links.
 */
package com.renmero.mobile.android.feature.browse.ui.promotionscontainer

import androidx.activity.compose.LocalActivity
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.r
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import com.renmero.mobile.android.core.analytics.events.PageViewEvent
import com.renmero.mobile.android.core.ui.OspThemeContent
import com.renmero.mobile.android.core.util.archcomponents.EventState
import com.renmero.mobile.android.core.util.DeepLinkLauncher
import com.renmero.mobile.android.feature.browse.ui.browsecontainer.BrowseContainerNavigator
import com.renmero.mobile.android.feature.browse.ui.categories.BrowseArgsNavType
import com.renmero.mobile.android.feature.browse.ui.categories.BrowseCategoriesScreen
import com.renmero.mobile.android.lib.contentblock.ui.ContentBlockComposable
import com.renmero.mobile.android.lib.promotion.ui.PromotionComposable
import com.renmero.mobile.android.core.ui.tabs.CollapsibleTopWithTabsContainer
import com.renmero.mobile.android.core.ui.tabs.TabSwitchEffect
import kotlinx.coroutines.flow.StateFlow

@Composable
fun BrowsePromotionsContainerScreen(
    viewModel: PromotionsContainerViewModel = hiltViewModel(),
    browseContainerNavigator: BrowseContainerNavigator,
    promotionComposable: PromotionComposable,
) = OspThemeContent {
    // Collected with the lifecycle, so each new state recomposes the screen while it is at least
    // started.
    val state by viewModel.state.collectAsStateWithLifecycle()
    val navController = rememberNavController()

    // Runs on every recomposition, but each click event acts only once because the navigator
    // consumes it.
    BrowsePromotionNavigator(
        navigationState = viewModel.contentBlockClickFlow,
        deepLinkLauncher = viewModel.uriHandler,
    )
    val tabs = state.tabs
    // routes follows the order of tabs, so state.tabIndex picks the route at the same position.
    TabSwitchEffect(
        navController = navController,
        routes = tabs.map { it.route() },
        index = state.tabIndex,
        onTabSwitch = viewModel::selectTab,
    )

    CollapsibleTopWithTabsContainer(
        selectedTabIndex = state.tabIndex,
        onTabSelected = viewModel::selectTab,
        tabs = tabs.map { stringResource(id = it.name()) },
        collapsibleTabs = viewModel.hideOnScrollTabsEnabled,
        modifier = Modifier.testTag("BrowsePromotionTabs"),
        topContent = state.contentBlockUiModel?.let { data ->
            {
                ContentBlockComposable(data, viewModel::onContentBlockClicked)
            }
        },
    ) {
        // startDestination comes from state.initialTab and sets the tab the NavHost opens first;
        // with no transitions, tab changes show at once.
        NavHost(
            navController = navController,
            startDestination = state.initialTab.route(),
            enterTransition = { EnterTransition.None },
            exitTransition = { ExitTransition.None },
        ) {
            composable(
                route = PromotionCategory.Promotions.route(),
                arguments = listOf(
                    navArgument("args") {
                        type = BrowseArgsNavType.instance
                        // The view model supplies the default, so this route gets its args without
                        // a navigate call that carries them.
                        defaultValue = viewModel.promotionCategory
                    },
                ),
            ) {
                BrowseCategoriesScreen(navigation = browseContainerNavigator)
            }
            composable(route = PromotionCategory.Coupons.route()) {
                // The callback selects index 0, the first entry of tabs, through the same path as
                // a tab click.
                promotionComposable.RenderPromotion(browseContainerNavigator, {
                    // Go back to the first tab
                    viewModel.selectTab(0)
                }, r.of(currentComposer), 0)
            }
        }
    }
}

@Composable
private fun BrowsePromotionNavigator(
    navigationState: StateFlow<EventState<PromotionsContainerViewModel.ContentBlockEvent>>,
    deepLinkLauncher: DeepLinkLauncher,
) {
    val navigationEvent by navigationState.collectAsStateWithLifecycle()
    // Returns null once the event has been handled, so later recompositions do not launch the deep
    // link again.
    val event = navigationEvent.getContentIfNotHandled() ?: return

    // Needs a hosting activity to launch; without one nothing is opened.
    val activity = LocalActivity.current ?: return
    // The event's source id is passed with the content block page-view source.
    when (event) {
        is PromotionsContainerViewModel.ContentBlockEvent.ContentBlockClickedEvent ->
            deepLinkLauncher.launchDeepLinkWithId(activity, event.uri, event.sourceEventId, PageViewEvent.Source.CONTENT_BLOCK)
    }
}
