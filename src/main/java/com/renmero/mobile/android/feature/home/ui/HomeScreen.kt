package com.renmero.mobile.android.feature.home.ui

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.r
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.fragment.app.Fragment
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.renmero.mobile.android.core.analytics.PageId
import com.renmero.mobile.android.core.common.resources.ResourceMapper
import com.renmero.mobile.android.core.common.toolbar.ToolbarWithActionBinder
import com.renmero.mobile.android.core.ui.SaltTheme as AppSaltTheme
import com.renmero.mobile.android.core.ui.utils.ProvideImpressionFastState
import com.renmero.mobile.android.feature.home.experiment.variant.HomeExperimentVariant
import com.renmero.mobile.android.feature.home.ui.compose.GridLayoutKt
import com.renmero.mobile.android.feature.home.ui.compose.HomeGlobalNavBarKt
import com.renmero.mobile.android.feature.home.ui.compose.HomeLegalFooterKt
import com.renmero.mobile.android.feature.home.ui.compose.HomeWelcomeMessageKt
import com.renmero.mobile.android.lib.address.dds.bottomsheet.ui.BottomSheetScreen
import com.renmero.mobile.android.lib.address.dds.mini.ui.MiniAddressScreen
import com.renmero.mobile.android.lib.address.dds.simple.ui.SimpleAddressScreen
import com.renmero.mobile.android.lib.browse.ui.homeCategories.HomeCategoriesScreen
import com.renmero.mobile.android.lib.loyalty.ui.LoyaltyStringFormatter
import com.renmero.mobile.android.lib.recipes.domain.model.RecipeComponents
import com.renmero.mobile.android.lib.recipes.ui.RecipeCardRenderer
import com.renmero.mobile.android.lib.shopinshop.ui.ShopInShopUiMapper
import com.renmero.mobile.android.lib.slot.mapper.SlotRestrictionMapper
import com.renmero.mobile.android.lib.slot.mapper.SlotTextMapper
import com.renmero.mobile.android.salt.theme.SaltTheme
import java.util.UUID

/**
 * The home screen: [HomeViewModel]'s state as the built home sections show it, in one list: the welcome message
 * once a forename is known, the global navigation bar when it has items, the recipe carousel when a collection is
 * loaded, and the legal footer; in the app's theme, with impressions keyed to the home page view. The view model loads
 * the state when the feature flags sync; the view model's navigations go to [navigator], given the fragment. The other
 * collaborators are the fragment's, for sections that the state does not hold yet.
 */
@Composable
fun HomeScreen(
    fragmentProvider: () -> Fragment,
    componentPresentationMapper: ShopInShopUiMapper,
    homePresentationMapper: HomeCarouselMapper,
    nextAvailableSlotPresentationMapper: SlotRestrictionMapper,
    slotPresentationMapper: SlotTextMapper,
    loyaltyAmountFormatter: LoyaltyStringFormatter,
    resourceMapper: ResourceMapper,
    navigator: HomeContentActions,
    toolbarWithActionBinder: ToolbarWithActionBinder,
    propositionSelectorBottomSheetFactory: BottomSheetScreen,
    simplePropositionSelectorFactory: SimpleAddressScreen,
    miniDDSFactory: MiniAddressScreen,
    homeCategoriesContent: HomeCategoriesScreen,
    homeRecipeHorizontalPagerProvider: RecipeCardRenderer,
    viewModel: HomeViewModel = hiltViewModel(),
) {
    val state by viewModel.state.collectAsStateWithLifecycle()
    LaunchedEffect(viewModel, navigator) {
        viewModel.navigation.collect { navigation ->
            if (navigation is HomeNavigation.Action) navigator.onItemAction(navigation, fragmentProvider)
        }
    }
    val pageViewId = viewModel.pageViewIds.collectAsStateWithLifecycle(null)
    AppSaltTheme {
        ProvideImpressionFastState(pageViewId) {
            HomeContent(
                state, viewModel, { navigator.onItemAction(it, fragmentProvider) }, homeRecipeHorizontalPagerProvider,
                resourceMapper.isPharmacyBadgeEnabled(), pageViewId, miniDDSFactory,
            )
        }
    }
}

@Composable
private fun HomeContent(
    state: HomeUiState,
    viewModel: HomeViewModel,
    navigate: (HomeNavigation.Action) -> Unit,
    homeRecipeHorizontalPagerProvider: RecipeCardRenderer,
    showPharmacyBadge: Boolean,
    pageViewId: State<UUID?>,
    miniDDSFactory: MiniAddressScreen,
) {
    val listState = rememberLazyListState()
    LazyColumn(Modifier.testTag("home_list"), state = listState) {
        if (!state.forename.isNullOrEmpty()) {
            item { HomeWelcomeMessageKt.HomeWelcomeMessage(state.forename, null, r.of(currentComposer), 0, 2) }
        }
        // The mini delivery destination selector: the delivery address, the propositions and the booked slot.
        item { miniDDSFactory.render(Modifier, PageId.HOMEPAGE, { _: Any? -> }, currentComposer, 0) }
        // A signed-out user's sign-in and registration cards (the control variant's cards, in one column).
        if (state.authorizationState == HomeUiState.AuthState.LoggedOut) {
            item {
                GridLayoutKt.HomeNoLoggedInStateCards(
                    HomeExperimentVariant.CONTROL, 1, { navigate(HomeNavigation.Action.Login) }, { navigate(HomeNavigation.Action.Register) },
                    null, r.of(currentComposer), 0, 16,
                )
            }
        }
        if (state.homeNavigationItems.isNotEmpty()) {
            item {
                HomeGlobalNavBarKt.HomeGlobalNavBar(
                    state.homeNavigationItems,
                    { target: HomeUiState.HomeNavigationTarget -> onNavigationTargetClick(viewModel, navigate, target) },
                    { _: Any? -> },
                    listState,
                    Modifier,
                    currentComposer, 0, 0,
                )
            }
        }
        state.recipeCollection?.let { recipes ->
            item {
                homeRecipeHorizontalPagerProvider.renderCard(
                    recipes,
                    SaltTheme.spacing.medium.value,
                    "home_recipes",
                    { viewModel.onSeeAllRecipesClick() },
                    { _: Int, _: RecipeComponents.RecipeItem -> },
                    { _: Int, recipe: RecipeComponents.RecipeItem -> viewModel.onRecipeComponentClick(recipe) },
                    currentComposer, 0,
                )
            }
        }
        // The footer's pharmacy badge shows where the app's resources enable it; a tap opens it for the home page view.
        item {
            HomeLegalFooterKt.HomeLegalFooterContent(
                showPharmacyBadge, { navigate(HomeNavigation.Action.PharmacyBadge(pageViewId.value)) }, false, null, r.of(currentComposer), 0, 8,
            )
        }
    }
}

// A category opens its browse page through the view model; a shop-in-shop module opens its shop.
private fun onNavigationTargetClick(
    viewModel: HomeViewModel,
    navigate: (HomeNavigation.Action) -> Unit,
    target: HomeUiState.HomeNavigationTarget,
) {
    when (target) {
        is HomeUiState.HomeNavigationTarget.CategoriesTarget -> viewModel.onCategoryClick(target.category)
        is HomeUiState.HomeNavigationTarget.ShopInShopTarget -> navigate(HomeNavigation.Action.HomeToShopInShop(target.url))
    }
}
