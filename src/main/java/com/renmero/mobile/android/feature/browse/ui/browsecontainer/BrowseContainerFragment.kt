/*
 * Hosts the browse feature's own Compose navigation graph inside a fragment and hides or shows a
 * shared back button based on which browse screen is on top. The fragment builds a nav controller,
 * attaches it to its view, and wraps it in a BrowseContainerRouter together with the injected app
 * navigator and the deep-link and URI handlers. Every screen in the graph receives that one
 * router. A collector watches the controller's visible entries and calls hide or show on the
 * injected OverlayVisibility.
 */
package com.renmero.mobile.android.feature.browse.ui.browsecontainer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.res.integerResource
import androidx.fragment.app.viewModels
import androidx.fragment.compose.content
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.Navigation
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController

import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.common.deeplinking.DeepLinkHandler
import com.renmero.mobile.android.core.common.navigation.Navigator
import com.renmero.mobile.android.core.util.DeepLinkLauncher
import com.renmero.mobile.android.feature.browse.navigation.BrowseCategoriesDestination
import com.renmero.mobile.android.feature.browse.navigation.BrowseContainerDestination
import com.renmero.mobile.android.feature.browse.ui.categories.BrowseArgsNavType
import com.renmero.mobile.android.feature.browse.ui.categories.BrowseCategoriesArgs
import com.renmero.mobile.android.feature.browse.ui.categories.BrowseCategoriesScreen
import com.renmero.mobile.android.feature.browse.ui.promotionscontainer.BrowsePromotionDestination
import com.renmero.mobile.android.feature.browse.ui.promotionscontainer.BrowsePromotionsContainerScreen
import com.renmero.mobile.android.lib.common.uri.UriNavigator
import com.renmero.mobile.android.lib.promotion.ui.PromotionComposable
import com.renmero.mobile.android.lib.recipes.ui.RecipeHeaderRenderer

import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.reflect.typeOf
import kotlinx.coroutines.launch

@AndroidEntryPoint
public class BrowseContainerFragment : Hilt_BrowseContainerFragment() {
    /**
     * Scoped to this fragment by viewModels(), so BrowseContainerScreen gets the same instance
     * across recompositions and configuration changes.
     */
    private val viewModel: BrowseContainerViewModel by viewModels()

    @Inject
    public lateinit var recipesHomePageContentProvider: RecipeHeaderRenderer

    @Inject
    public lateinit var couponContentProvider: PromotionComposable

    @Inject
    public lateinit var navigator: Navigator

    @Inject
    public lateinit var uriHandler: DeepLinkLauncher

    @Inject
    public lateinit var launchDeepLink: DeepLinkHandler

    @Inject
    public lateinit var uriLauncher: UriNavigator

    /**
     * Only the visible-entries collector in onCreateView calls this, with hide or show.
     */
    @Inject
    public lateinit var backButtonController: OverlayVisibility

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: android.os.Bundle?,
    ): View {
        // The composable body runs after onCreateView has returned the view, which is why
        // requireView() inside it does not throw.
        return content {
            val navController = rememberNavController()

            val coroutineScope = rememberCoroutineScope()

            // Stores the Compose controller on the fragment's root view, so a
            // Navigation.findNavController lookup from that view or its children finds this graph.
            // It runs again on each recomposition of this body.
            Navigation.setViewNavController(requireView(), navController)
            // The effect is keyed on the controller, so it starts once per controller instance.
            // The collection is launched in the remembered scope, so it lives until this
            // composition leaves.
            LaunchedEffect(navController) {
                coroutineScope.launch {
                    // The back button is hidden while the browse start destination is the one shown
                    navController.visibleEntries.collect { entries ->
                        if (hasStartedBrowseEntry(entries) || hasSingleBrowseEntry(entries)) {
                            // If only the container entry is visible, it is caught by the
                            // single-entry check even when its lifecycle state is not STARTED. If
                            // the container is visible next to another screen, for example
                            // Container plus Categories during a transition, the button is hidden
                            // only when the container entry is STARTED.
                            backButtonController.hide()
                        } else {
                            backButtonController.show()
                        }
                    }
                }
            }

            // Rebuilt on each recomposition of this body. Inside this lambda, this refers to the
            // fragment, so activityProvider hands back the fragment itself.
            val browseContainerRouter = BrowseContainerRouter(
                navController = navController,
                appNavigator = navigator,
                contentBlockOpener = uriHandler,
                deepLinkNavigator = launchDeepLink,
                uriOpener = uriLauncher,
                activityProvider = { this },
            )

            // One duration, read from resources, drives all four tween animations.
            val duration = integerResource(R.integer.screen_transition_duration)

            // Forward moves slide toward Start, while pops slide toward End, so going back
            // reverses the direction of motion.
            NavHost(
                navController = navController,
                startDestination = BrowseContainerDestination,
                enterTransition = {
                    slideIntoContainer(
                        AnimatedContentTransitionScope.SlideDirection.Start,
                        animationSpec = tween(duration),
                    )
                },
                exitTransition = {
                    slideOutOfContainer(
                        AnimatedContentTransitionScope.SlideDirection.Start,
                        animationSpec = tween(duration),
                    )
                },
                popEnterTransition = {
                    slideIntoContainer(
                        AnimatedContentTransitionScope.SlideDirection.End,
                        animationSpec = tween(duration),
                    )
                },
                popExitTransition = {
                    slideOutOfContainer(
                        AnimatedContentTransitionScope.SlideDirection.End,
                        animationSpec = tween(duration),
                    )
                },
            ) {
                // onBack goes through the activity's back dispatcher, so any callbacks registered
                // there run before the default back behaviour.
                composable<BrowseContainerDestination> {
                    BrowseContainerScreen(
                        viewModel = viewModel,
                        navigation = browseContainerRouter,
                        onBack = { requireActivity().onBackPressedDispatcher.onBackPressed() },
                        recipeHeaderRenderer = recipesHomePageContentProvider,
                    )
                }

                // The typeMap tells the type-safe route how to encode and decode
                // BrowseCategoriesArgs properties through BrowseArgsNavType. Without it, building
                // the route for this destination fails.
                composable<BrowsePromotionDestination>(
                    typeMap = mapOf(typeOf<BrowseCategoriesArgs>() to BrowseArgsNavType.instance),
                ) {
                    BrowsePromotionsContainerScreen(
                        browseContainerNavigator = browseContainerRouter,
                        promotionComposable = couponContentProvider,
                    )
                }

                composable<BrowseCategoriesDestination>(
                    typeMap = mapOf(typeOf<BrowseCategoriesArgs>() to BrowseArgsNavType.instance),
                ) {
                    BrowseCategoriesScreen(
                        navigation = browseContainerRouter,
                    )
                }
            }
        }
    }

    /**
     * Compares each route string with the destination class's JVM name and returns true if at
     * least one visible container entry is exactly in the STARTED state.
     */
    private fun hasStartedBrowseEntry(backstackEntryValues: List<NavBackStackEntry>) =
        backstackEntryValues.firstOrNull {
            it.destination.route == BrowseContainerDestination::class.java.name &&
                it.lifecycle.currentState == Lifecycle.State.STARTED
        } != null

    /**
     * An empty list gives false. Exactly one entry whose route matches the container class gives
     * true.
     */
    private fun hasSingleBrowseEntry(backstackEntryValues: List<NavBackStackEntry>) =
        backstackEntryValues.size == 1 &&
            backstackEntryValues[0].destination.route == BrowseContainerDestination::class.java.name
}
