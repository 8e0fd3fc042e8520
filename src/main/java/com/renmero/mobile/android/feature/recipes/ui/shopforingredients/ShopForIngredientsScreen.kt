/*
 * Renders the shop-for-ingredients screen from view model state inside OspTheme. The entry
 * composable collects the UI state and page id with lifecycle awareness, records a page view on
 * each resume, and wires product card events and a login-event listener. It then hands any
 * non-null UI state to a content composable that picks the success, error or loading view. In the
 * success view, each ingredient becomes a compact product carousel, or a title over an empty state
 * when it has no products.
 */
package com.renmero.mobile.android.feature.recipes.ui.shopforingredients

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.traversalIndex
import androidx.fragment.app.Fragment
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.renmero.mobile.android.core.DrawableIds
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.analytics.events.AnalyticsProductListBase
import com.renmero.mobile.android.core.analytics.events.ScreenName
import com.renmero.mobile.android.core.analytics.events.ScreenSection
import com.renmero.mobile.android.core.ui.DimenIds
import com.renmero.mobile.android.core.ui.Loading
import com.renmero.mobile.android.core.ui.OspTheme
import com.renmero.mobile.android.core.ui.salt.legacy.emptystate.EmptyState
import com.renmero.mobile.android.core.ui.salt.legacy.emptystate.GenericErrorScreen
import com.renmero.mobile.android.core.ui.utils.ProvideImpressionFastState
import com.renmero.mobile.android.core.util.archcomponents.EventState
import com.renmero.mobile.android.lib.auth.domain.AuthLoginHandler
import com.renmero.mobile.android.lib.product.card.ProductCardEventEffect
import com.renmero.mobile.android.lib.product.carousel.ProductCarouselComposable
import com.renmero.mobile.android.feature.recipes.ui.RecipesDestinations
import com.renmero.mobile.android.salt.theme.SaltTheme
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.mapNotNull

/**
 * The view model defaults to the Hilt-provided one; resolveFragment is passed on as a function so
 * the navigator effect can resolve the fragment when it starts.
 */
@Composable
internal fun ShopForIngredientsScreen(
    viewModel: ShopForIngredientsViewModel = hiltViewModel<ShopForIngredientsViewModel>(),
    onNavigate: (RecipesDestinations) -> Unit,
    resolveFragment: () -> Fragment,
) {
    OspTheme {
        val uiState by viewModel.uiStateFlow.collectAsStateWithLifecycle()
        // Kept as a State rather than delegated, so ProvideImpressionFastState and the product
        // card lambda read the current page id when they use it.
        val sessionId = viewModel.pageUuid.collectAsStateWithLifecycle()
        // Runs on every ON_RESUME, so each return to this screen records another page view.
        LifecycleEventEffect(Lifecycle.Event.ON_RESUME) { viewModel.trackPageView() }
        // Passing a lambda rather than the value lets the effect read whatever page id is current
        // when it calls it.
        ProductCardEventEffect(
            resolveFragment,
            viewModel.productCardDelegate,
            { sessionId.value },
        )
        ShopForIngredientsNavigator(
            resolveFragment = resolveFragment,
            loginLauncher = viewModel.loginLauncher,
            eventFlow = viewModel.messageStateFlow,
            onNavigate = onNavigate,
        )
        ProvideImpressionFastState(sessionId) {
            // toUiState can yield null, in which case no content is drawn for that state.
            uiState.toUiState()?.let { ShopForIngredientsContent(it, viewModel.carouselBuilder, viewModel) }
        }
    }
}

@Composable
private fun ShopForIngredientsContent(
    uiState: ShopForIngredientsState.ShopForIngredientsUiState,
    carouselBuilder: ProductCarouselComposable,
    viewModel: ShopForIngredientsViewModel,
) {
    // Success carries its data; Error and Loading are matched as single objects.
    when (uiState) {
        is ShopForIngredientsState.ShopForIngredientsUiState.Success -> ShopForIngredientsScreenSuccessScreen(
            data = uiState.successData,
            carouselBuilder = carouselBuilder,
        )
        // The retry button calls viewModel.retry, and the test tag lets UI tests find this screen.
        ShopForIngredientsState.ShopForIngredientsUiState.Error -> GenericErrorScreen(
            modifier = Modifier.testTag("shop-for-ingredients-error-screen"),
            onRetry = { viewModel.retry() }
        )
        ShopForIngredientsState.ShopForIngredientsUiState.Loading -> Loading()
    }
}

@Composable
private fun ShopForIngredientsScreenSuccessScreen(
    data: ShopForIngredientsSuccessData,
    carouselBuilder: ProductCarouselComposable,
) {
    Box {
        Column(
            modifier = Modifier
                .semantics {
                    isTraversalGroup = true
                    // Together with isTraversalGroup, this index orders screen-reader traversal of
                    // this column relative to sibling groups in the Box.
                    traversalIndex = 0.2f
                }
                .verticalScroll(rememberScrollState())
                .padding(bottom = SaltTheme.dimensions.screenVerticalPadding)
                .testTag("shop-for-ingredients-success-screen")
        ) {
            // Ingredients appear in list order, and each yields either a carousel or an
            // empty-state block, never both.
            data.ingredientResultUIData.forEach { success ->
                if (success.productUIModels.isNotEmpty()) {
                    // Draws one compact carousel titled with the ingredient name and tagged for
                    // analytics as the OTHER section of the recipe shop-for-ingredients screen.
                    ProductCarouselComposable.ComposeDefaultImpls.composeCompact(
                        stringResource(
                            ResourceIds.shop_for_ingredients_ingredient_title,
                            success.ingredient.name
                        ),
                        success.productUIModels,
                        Modifier,
                        AnalyticsProductListBase.Sectioned(
                            ScreenName.RECIPE_SHOP_FOR_INGREDIENTS,
                            ScreenSection.OTHER
                        ),
                        PaddingValues(
                            horizontal = SaltTheme.dimensions.contentMargins
                        ),
                        false, null, null, null,
                        carouselBuilder, currentComposer, 0, COMPOSE_COMPACT_DEFAULTS,
                    )
                } else {
                    // Horizontal margins match the carousel's content padding, so both branches
                    // line up.
                    val modifier = Modifier
                        .testTag("shop-for-ingredients-success-screen-with-empty-list")
                        .padding(
                            horizontal = SaltTheme.dimensions.contentMargins
                        )
                    Column(
                        modifier = modifier,
                    ) {
                        // Uses the same title string as the carousel branch, so an ingredient
                        // without products still shows its heading.
                        Title(
                            text = stringResource(
                                ResourceIds.shop_for_ingredients_ingredient_title,
                                success.ingredient.name
                            )
                        )
                        // The minimum height and full width keep the empty block from shrinking to
                        // its text, and the padding separates it from neighbours.
                        EmptyState(
                            modifier = Modifier
                                .defaultMinSize(minHeight = dimensionResource(DimenIds.empty_state_min_height))
                                .fillMaxWidth()
                                .padding(
                                    top = SaltTheme.dimensions.verticalPadding,
                                    bottom = SaltTheme.dimensions.verticalPadding,
                                ),
                            title = stringResource(ResourceIds.shop_for_ingredients_empty_title),
                            icon = DrawableIds.empty_state_illustration,
                                                        description = stringResource(ResourceIds.shop_for_ingredients_empty_subtitle),
                        )
                    }
                }
            }
        }
    }
}

@Composable
private fun Title(
    text: String,
    modifier: Modifier = Modifier,
) {
    // The title spacing is added after any modifier the caller passes.
    Text(
        text = text,
        modifier = modifier.padding(vertical = SaltTheme.dimensions.titleSpacing),
        style = SaltTheme.typography.title
    )
}

@Composable
private fun ShopForIngredientsNavigator(
    resolveFragment: () -> Fragment,
    loginLauncher: AuthLoginHandler,
    eventFlow: StateFlow<EventState<ShopForIngredientsViewModel.ShopForIngredientsEvent>>,
    onNavigate: (RecipesDestinations) -> Unit,
) {
    // The constant key launches this effect once on entering composition; recompositions with new
    // arguments do not restart it, so the captured fragment, launcher and flow stay in use.
    LaunchedEffect("ShopForIngredientsNavigator") {
        // Resolved inside the effect at launch rather than during composition.
        val fragment = resolveFragment()
        // A StateFlow replays its current value to each new collector; mapNotNull drops that value
        // when getContentIfNotHandled returns null.
        eventFlow.mapNotNull { it.getContentIfNotHandled() }.collect(LoginEventCollector(loginLauncher = loginLauncher, fragment = fragment))
    }
}

/** composeCompact's defaults mask: modifier, showQuantityInput, subtitle, seeAllLabel and onCarouselClick take their defaults. */
private const val COMPOSE_COMPACT_DEFAULTS = 4 or 32 or 64 or 128 or 256
