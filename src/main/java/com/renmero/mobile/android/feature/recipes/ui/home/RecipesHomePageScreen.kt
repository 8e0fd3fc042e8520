/*
 * Hosts the recipes home page in Compose, tying the view model's lifecycle hooks, screen state,
 * navigation events and page-view id to the rendered content. On each lifecycle start the view
 * model may reload and records a page view. Stop or disposal resets it. Search navigation goes to
 * the destinations callback. Every other event goes through routeEvent into the view model's
 * navigate. The content then switches between the loading, error and success layouts according to
 * the state.
 */
package com.renmero.mobile.android.feature.recipes.ui.home

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.fragment.app.Fragment
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.LifecycleStartEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.ui.OspThemeContent
import com.renmero.mobile.android.core.ui.salt.legacy.emptystate.GenericErrorScreen
import com.renmero.mobile.android.core.ui.utils.ProvideImpressionFastState
import com.renmero.mobile.android.feature.recipes.ui.RecipesDestinations
import com.renmero.mobile.android.feature.recipes.ui.home.RecipesHomeViewModel.RecipesHomeEvent as NavigationEvent
import java.util.UUID

@Composable
internal fun RecipesHomePageScreen(
    viewModel: RecipesHomeViewModel = hiltViewModel(),
    navigateTo: (RecipesDestinations) -> Unit,
    resolveFragment: () -> Fragment,
) {
    OspThemeContent {
        // The key is a constant, so this effect runs again on every lifecycle start rather than on
        // recomposition. The retry reload is requested before the page-view event.
        LifecycleStartEffect("RecipesHomePageScreen") {
            viewModel.reloadIfRetryRequested()
            viewModel.onPageViewEvent()
            onStopOrDispose { viewModel.onReset() }
        }
        val screenState by viewModel.state.collectAsStateWithLifecycle()
        val eventState by viewModel.event.collectAsStateWithLifecycle()
        // Relaunches whenever the event state changes. The search event must be caught here,
        // because routeEvent throws for it.
        LaunchedEffect(eventState) {
            eventState.getContentIfNotHandled()?.let { event ->
                when (event) {
                    is NavigationEvent.NavigateToRecipeSearchEvent -> navigateTo(RecipesDestinations.SearchSuggestions)
                    else -> routeEvent(event, resolveFragment, viewModel::navigate)
                }
            }
        }
        // Passed on as a State object rather than read here, so the page-view id is read inside
        // the impression provider.
        val impressionState = viewModel.currentPageViewId.collectAsStateWithLifecycle()
        // When the screen state holds no inner state yet, the labelled return skips rendering any
        // content, leaving only the theme wrapper.
        RecipeHomePageContent(
            Modifier.nestedScroll(rememberNestedScrollInteropConnection()),
            screenState.state ?: return@OspThemeContent,
            viewModel::onRetry,
            viewModel,
            impressionState,
        )
    }
}

@Composable
internal fun RecipeHomePageContent(
    modifier: Modifier = Modifier,
    state: RecipesHomePageState.State,
    onRetry: () -> Unit,
    callbacks: RecipesHomeCallbacks,
    impressionState: State<UUID?>,
) {
    // Makes the page-view id available to impression tracking in all three branches below.
    ProvideImpressionFastState(impressionState) {
        Box(modifier) {
            when (state) {
                RecipesHomePageState.State.Loading -> {
                    val loadingText = stringResource(R.string.loading_content_description)
                    RecipesHomePageLoadingScreen(
                        Modifier
                            .fillMaxSize()
                            .testTag("recipes-home-loading-screen")
                            .semantics {
                                // Describing the loader as an image with localized text lets
                                // accessibility services announce loading. The test tag lets UI
                                // tests locate the loader.
                                role = Role.Image
                                contentDescription = loadingText
                            },
                    )
                }
                RecipesHomePageState.State.Error -> {
                    GenericErrorScreen(
                        modifier = Modifier.testTag("recipes-home-error-screen"),
                        onRetry = onRetry,
                    )
                }
                is RecipesHomePageState.State.Success -> RecipesHomePageContent(state.recipesHomePageDetails, callbacks)
            }
        }
    }
}
