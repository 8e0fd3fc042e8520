/*
 * Binds basket navigation interfaces and basket use cases to feature classes in the singleton
 * component. It also adds the basket navigation handler to the app's multibound Navigator map.
 */
package com.renmero.mobile.android.feature.basket.di;

import com.renmero.mobile.android.feature.basket.domain.usecase.CheckBasketMaxNumberItemsReachedUseCaseImpl;
import com.renmero.mobile.core.basket.domain.usecase.CheckBasketMaxNumberItemsReachedUseCase;
import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@Module
@InstallIn(SingletonComponent.class)
public abstract class BasketCounterBindingsModule {
    @dagger.Binds
    abstract com.renmero.mobile.android.lib.basket.domain.navigation.BasketIntentFactory bindBasketIntentFactory(com.renmero.mobile.android.feature.basket.navigation.BasketIntentFactoryImpl impl);

    /**
     * AreSameItemsUseCase is implemented by BasketLimitChecker.
     */
    @dagger.Binds
    abstract com.renmero.mobile.android.lib.basket.domain.usecase.AreSameItemsUseCase bindAreSameItemsUseCase(com.renmero.mobile.android.feature.basket.domain.usecase.BasketLimitChecker impl);

    /**
     * BasketNavigator serves both EditOrderNavigator and InstantShopNavigator; one instance is
     * shared between them only if BasketNavigator is scoped.
     */
    @dagger.Binds
    abstract com.renmero.mobile.android.lib.basket.domain.navigation.EditOrderNavigator bindEditOrderNavigator(com.renmero.mobile.android.feature.basket.navigation.BasketNavigator impl);

    @dagger.Binds
    abstract com.renmero.mobile.android.lib.instantshop.navigation.InstantShopNavigator bindInstantShopNavigator(com.renmero.mobile.android.feature.basket.navigation.BasketNavigator impl);

    /**
     * Contributes to a Map keyed by DestinationKey with the BasketRoute class. A second entry with
     * the same key in the component would be a duplicate-key error.
     */
    @dagger.Binds @dagger.multibindings.IntoMap @com.renmero.mobile.android.core.common.navigation.DestinationKey(com.renmero.mobile.android.lib.basket.domain.navigation.BasketRoute.class)
    abstract com.renmero.mobile.android.core.common.navigation.Navigator bindBasketNavigationHandler(com.renmero.mobile.android.feature.basket.navigation.BasketNavigationHandler impl);

    @Binds
    public abstract CheckBasketMaxNumberItemsReachedUseCase bindCheckBasketMaxNumberItemsReachedUseCase(CheckBasketMaxNumberItemsReachedUseCaseImpl impl);
}
