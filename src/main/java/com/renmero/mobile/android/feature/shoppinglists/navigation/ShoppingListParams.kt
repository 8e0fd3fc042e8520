package com.renmero.mobile.android.feature.shoppinglists.navigation

import androidx.fragment.app.w0
import com.renmero.mobile.android.core.common.navigation.Navigator
import com.renmero.mobile.android.feature.shoppinglists.ui.ShoppingListsDestinations

data class ShoppingListParams(
    val fragment: w0,
    val startDestination: ShoppingListsDestinations,
) : Navigator.Route {

    /**
     * Every instance routes to the same key, whatever startDestination holds.
     */
    override val destination: Navigator.Destination
        get() = ShoppingListsNavigationKey
}
