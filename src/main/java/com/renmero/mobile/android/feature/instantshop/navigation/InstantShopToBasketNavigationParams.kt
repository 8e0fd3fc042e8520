/*
 * A navigation route that carries the Android context and the current instant shop state for
 * moving from instant shop to the basket.
 */
package com.renmero.mobile.android.feature.instantshop.navigation

import android.content.Context
import com.renmero.mobile.android.core.common.navigation.Navigator
import com.renmero.mobile.android.lib.instantshop.domain.model.InstantShopState

internal data class InstantShopToBasketNavigationParams(
    val context: Context,
    val instantShopState: InstantShopState,
) : Navigator.Route {
    /**
     * A getter, so each read returns the shared InstantShopNoOpNavigator instance.
     */
    override val destination: Navigator.Destination
        get() = InstantShopNoOpNavigator.INSTANCE
}
