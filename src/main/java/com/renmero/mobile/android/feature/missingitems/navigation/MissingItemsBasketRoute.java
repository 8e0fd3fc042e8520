package com.renmero.mobile.android.feature.missingitems.navigation;

import com.renmero.mobile.android.core.common.navigation.Navigator;

/**
 * Stateless destination of MissingItemsBasketNavigationParams (the key of the basket navigator in
 * the navigator map). Use the shared INSTANCE.
 */
public final class MissingItemsBasketRoute implements Navigator.Destination {
    public static final MissingItemsBasketRoute INSTANCE = new MissingItemsBasketRoute();
}
