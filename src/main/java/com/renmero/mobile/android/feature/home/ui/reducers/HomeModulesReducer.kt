/*
 * Chooses what fills the home navigation items from two feature flags and the login state. reduce
 * follows one of three paths: it leaves the state unchanged, loads a category tree and maps its
 * categories to category targets, or loads home modules and maps them to shop-in-shop targets. All
 * loading happens inside reduce. The returned lambda only copies the already mapped items into the
 * state it is given.
 */
package com.renmero.mobile.android.feature.home.ui.reducers

import com.renmero.mobile.android.core.common.datamodel.preference.AuthPreferences
import com.renmero.mobile.android.core.common.domain.model.browse.Category
import com.renmero.mobile.android.core.common.domain.model.browse.CategoryTree
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.feature.home.domain.usecase.LoadHomeUseCase
import com.renmero.mobile.android.feature.home.ui.HomeUiState
import com.renmero.mobile.android.lib.browse.domain.usecase.ItemCountUseCase
import com.renmero.mobile.android.lib.home.domain.model.HomeModule

internal class HomeModulesReducer(
    private val browseUseCase: ItemCountUseCase,
    private val featureFlags: IsFeatureEnabledUseCase,
    private val preferenceStore: AuthPreferences,
    private val homeModulesUseCase: LoadHomeUseCase,
) : HomeReducer {

    /**
     * The order matters: shop-in-shop is checked only once global nav passes. For example, global
     * nav on, shop-in-shop off and logged in leads to the category path. Global nav off leads to
     * keepState, whatever the shop-in-shop flag says.
     */
    override suspend fun reduce(state: HomeUiState): (HomeUiState) -> HomeUiState =
        if (!isGlobalNavEnabled()) {
            ::keepState
        } else if (!isShopInShopEnabled()) {
            (browseUseCase(10) as CategoryTree).let { tree -> { current: HomeUiState -> withCategories(this, tree, current) } }
        } else {
            (homeModulesUseCase.load() as List<HomeModule>).let { modules -> { current: HomeUiState -> withModules(this, modules, current) } }
        }

    /**
     * The flag is read first, and because of && short-circuiting, login is checked only when the
     * flag is on. A logged-out user therefore always ends up on keepState.
     */
    private fun isGlobalNavEnabled(): Boolean =
        featureFlags(FeatureFlag.GLOBAL_NAVIGATION_BAR_EXPERIMENT) && preferenceStore.isLoggedIn()

    private fun isShopInShopEnabled(): Boolean =
        featureFlags(FeatureFlag.EXPERIMENT_GLOBAL_NAV_BAR_SHOP_IN_SHOP_IDS) && preferenceStore.isLoggedIn()

    /**
     * Keeps the categories in their original order, one target per category.
     */
    private fun toCategoryItems(categories: List<Category>) =
        categories.map { it.toTarget() }

    private fun toModuleItems(modules: List<HomeModule>) =
        modules.map { it.toUi() }

    companion object {

        /**
         * Returns the state unchanged, so the navigation items stay as they were.
         */
        internal fun keepState(state: HomeUiState): HomeUiState = state

        /**
         * Replaces homeNavigationItems entirely with targets built from tree.categories.
         */
        internal fun withCategories(reducer: HomeModulesReducer, tree: CategoryTree, state: HomeUiState) =
            state.copy(homeNavigationItems = reducer.toCategoryItems(tree.categories))

        internal fun withModules(reducer: HomeModulesReducer, list: List<HomeModule>, state: HomeUiState) =
            state.copy(homeNavigationItems = reducer.toModuleItems(list))
    }
}

/**
 * Only url and icon are carried into the shop-in-shop target.
 */
private fun HomeModule.toUi() = HomeUiState.HomeNavigationTarget.ShopInShopTarget(
    url = url,
    icon = icon,
)

private fun Category.toTarget() = HomeUiState.HomeNavigationTarget.CategoriesTarget(this)
