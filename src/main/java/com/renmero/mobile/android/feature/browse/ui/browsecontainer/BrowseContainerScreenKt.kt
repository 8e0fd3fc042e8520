/*
 * Renders the browse screen: a themed container with a tab row, an optional content block above
 * it, and a navigation host with one destination per tab. Two flows from the view model drive it:
 * a screen state holding the tabs, the selected index and the content block, and an event state
 * whose pending targets go to the injected navigator. Tab taps and content block clicks go back to
 * the view model. The new index then comes back through the state and reaches TabSwitchEffect
 * along with the nav controller.
 */
package com.renmero.mobile.android.feature.browse.ui.browsecontainer

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController

import com.renmero.mobile.android.core.ui.OspTheme
import com.renmero.mobile.android.core.ui.tabs.CollapsibleTopWithTabsContainer
import com.renmero.mobile.android.core.ui.tabs.TabSwitchEffect
import com.renmero.mobile.android.feature.browse.ui.categories.BrowseCategoriesScreen
import com.renmero.mobile.android.lib.contentblock.ui.ContentBlockComposable
import com.renmero.mobile.android.lib.recipes.ui.RecipeHeaderRenderer

@Composable
internal fun BrowseContainerScreen(
    viewModel: BrowseContainerViewModel = hiltViewModel(),
    navigation: BrowseContainerNavigator,
    onBack: () -> Unit,
    recipeHeaderRenderer: RecipeHeaderRenderer,
) {
    OspTheme {
        // Collection runs only while the lifecycle is at least STARTED, so state emitted in the
        // background is picked up on return.
        val state by viewModel.state.collectAsStateWithLifecycle()
        val navController = rememberNavController()
        val eventState by viewModel.uiState.collectAsStateWithLifecycle()
        // Forward each pending navigation event to the navigator once
        LaunchedEffect(eventState) {
            // When the call returns null, nothing is forwarded.
            eventState.getContentIfNotHandled()?.let {
                navigation.navigateTo(it)
            }
        }
        // The routes list is built from state.tabs in the same order as the tab titles below, so
        // index n names the route of the nth tab.
        TabSwitchEffect(
            navController = navController,
            routes = state.tabs.map { it.route },
            index = state.tabIndex,
            onTabSwitch = viewModel::selectTab,
        )

        // Copying the property into a local val lets the null check below smart-cast it for use
        // inside the lambda.
        val contentBlockUiModel = state.contentBlockUiModel
        CollapsibleTopWithTabsContainer(
            selectedTabIndex = state.tabIndex,
            onTabSelected = viewModel::selectTab,
            tabs = state.tabs.map { stringResource(it.titleRes) },
            collapsibleTabs = state.collapsibleTabs,
            modifier = Modifier.semantics { isTraversalGroup = true }.testTag("BrowseTabs"),
            topContent = if (contentBlockUiModel == null) {
                // Passing null rather than an empty lambda tells the container there is no top
                // content.
                null
            } else {
                {
                    ContentBlockComposable(
                        model = contentBlockUiModel,
                        onClick = viewModel::openContentBlockUri,
                    )
                }
            },
        ) {
            // The start destination comes from initialTab, not tabIndex. Later switches reach the
            // nav controller through TabSwitchEffect, and the disabled transitions make them
            // instant.
            NavHost(
                navController = navController,
                startDestination = state.initialTab.route,
                enterTransition = { EnterTransition.None },
                exitTransition = { ExitTransition.None },
                builder = {
                    composable(BrowseTab.Products.route) {
                        BrowseCategoriesScreen(
                            navigation = navigation,
                        )
                    }

                    composable(BrowseTab.Recipes.route) {
                        recipeHeaderRenderer.renderHeader(onBack, currentComposer, 0)
                    }
                },
            )
        }
    }
}
