/*
 * Builds the intent that opens the basket. It starts from the main screen intent returned by
 * commonNavigator and marks that intent as basket navigation.
 */
package com.renmero.mobile.android.feature.basket.navigation;

import android.content.Context;
import android.content.Intent;

import com.renmero.mobile.android.lib.basket.domain.navigation.BasketIntentFactory;
import com.renmero.mobile.android.lib.basket.domain.navigation.BasketScreenArgs;
import com.renmero.mobile.android.lib.common.navigation.MainNavigator;
import javax.inject.Inject;

public final class BasketIntentFactoryImpl
    implements BasketIntentFactory {

    public final MainNavigator commonNavigator;

    @Inject
    public BasketIntentFactoryImpl(MainNavigator commonNavigator) {
        this.commonNavigator = commonNavigator;
    }

    @Override
    public Intent createIntent(Context context, BasketScreenArgs basketScreenArgs) {
        // CLEAR_TOP, SINGLE_TOP and CLEAR_TASK are added on top of whatever flags the main intent
        // already has. argIsInstantShop is true only for the InstantShop subtype, so a Regular
        // args object yields false. The args object itself travels under argNavArgs.
        Intent intent = commonNavigator.createMainIntent(context)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            .putExtra("argIsBasketNavigation", true)
            .putExtra("argIsInstantShop", basketScreenArgs instanceof BasketScreenArgs.InstantShop)
            .putExtra("argNavArgs", basketScreenArgs);

        return intent;
    }

}
