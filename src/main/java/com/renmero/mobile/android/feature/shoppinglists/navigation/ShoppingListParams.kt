/*
 * Describes a navigation route into the shopping lists feature, carrying the host fragment and the
 * screen to start on.
 */
package com.renmero.mobile.android.feature.shoppinglists.navigation

import androidx.fragment.app.Fragment
import com.renmero.mobile.android.core.common.navigation.Navigator
import com.renmero.mobile.android.feature.shoppinglists.ui.ShoppingListsDestinations

data class ShoppingListParams(
    val fragment: Fragment,
    val startDestination: ShoppingListsDestinations,
) : Navigator.Route {

    /**
     * Every instance resolves to ShoppingListsNavigationKey.INSTANCE, whatever its parameters.
     */
    override val destination: Navigator.Destination
        get() = ShoppingListsNavigationKey.INSTANCE
}
