package com.renmero.mobile.android.feature.missingitems.navigation;

import android.content.Context;

import com.renmero.mobile.android.core.common.navigation.Navigator;

/**
 * Opens the basket from the missing items screen; BasketMissingItemsNavigator reads only the
 * context.
 */
public final class MissingItemsBasketNavigationParams implements Navigator.Route {
    private final Context context;

    public MissingItemsBasketNavigationParams(Context context) {
        this.context = context;
    }

    public final Context getContext() {
        return this.context;
    }

    @Override
    public Navigator.Destination getDestination() {
        return MissingItemsBasketRoute.INSTANCE;
    }
}
