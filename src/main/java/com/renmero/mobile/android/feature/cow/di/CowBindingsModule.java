/*
 * Hilt bindings for the checkout walk: the cow use case and repository interfaces resolve to their
 * implementations, and CheckoutWalkNavigationHandler is added to the navigator map.
 */
package com.renmero.mobile.android.feature.cow.di;

import com.renmero.mobile.android.feature.cow.data.CowRepository;
import com.renmero.mobile.android.feature.cow.data.DefaultCowRepository;
import com.renmero.mobile.android.feature.cow.domain.usecase.CheckoutDataUseCase;
import com.renmero.mobile.android.lib.cow.domain.usecase.CowUseCase;
import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@Module
@InstallIn(SingletonComponent.class)
public abstract class CowBindingsModule {
    /**
     * Adds an entry to the injected Map of navigators, keyed by the CowDestination class; a second
     * binding with the same key fails the Dagger build.
     */
    @dagger.Binds @dagger.multibindings.IntoMap @com.renmero.mobile.android.core.common.navigation.DestinationKey(com.renmero.mobile.android.lib.cow.navigation.CowDestination.class)
    abstract com.renmero.mobile.android.core.common.navigation.Navigator bindCheckoutWalkNavigationHandler(com.renmero.mobile.android.feature.cow.navigation.CheckoutWalkNavigationHandler impl);

    @Binds
    public abstract CowUseCase bindCowUseCase(CheckoutDataUseCase impl);

    @Binds
    public abstract CowRepository bindCowRepository(DefaultCowRepository impl);
}
