package com.renmero.mobile.android.feature.home.ui

import androidx.annotation.StringRes
import com.renmero.mobile.android.core.common.domain.model.browse.Category
import com.renmero.mobile.android.lib.recipes.domain.model.RecipeComponents

/**
 * State of the home screen. Only the members that the home screen's readers in the build name are
 * here; the view model's other fields come with it.
 */
data class HomeUiState(
    val authorizationState: AuthState = AuthState.Loading,
    val forename: String? = null,
    val homeNavigationItems: List<HomeNavigationTarget> = emptyList(),
    val recipeCollection: RecipeComponents? = null,
    val isExpressEnabled: Boolean = false,
) {

    enum class AuthState {
        Loading,
        LoggedIn,
        LoggedOut,
    }

    /**
     * An item of the global navigation bar: a category or a shop-in-shop module. The title is the
     * button text and the item id its list key (an empty id falls back to an index key).
     */
    sealed class HomeNavigationTarget {
        abstract val title: String
        abstract val itemId: String

        data class CategoriesTarget(val category: Category) : HomeNavigationTarget() {
            override val title: String get() = category.name.orEmpty()
            override val itemId: String get() = category.categoryId
        }

        data class ShopInShopTarget(
            val url: String,
            val icon: String?,
            override val title: String = "",
        ) : HomeNavigationTarget() {
            override val itemId: String get() = url
        }
    }

    /**
     * The product carousel's filter row. Its options come with the filter composable that reads them.
     */
    class ProductFilter {

        /**
         * filterName is the name the available filters are matched against (taken to be the
         * constant's own name).
         */
        enum class Type(val filterName: String) {
            ALL("ALL"),
            ON_OFFER("ON_OFFER"),
            FAVORITES("FAVORITES"),
            FEATURED("FEATURED"),
        }

        data class Tab(@StringRes val titleRes: Int, val type: Type)
    }
}
