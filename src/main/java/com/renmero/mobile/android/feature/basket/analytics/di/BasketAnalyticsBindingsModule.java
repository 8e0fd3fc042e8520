/*
 * Binds the basket's analytics tracker interfaces to their analytics implementations in the
 * singleton component, so code that depends on the lib.basket or feature interface receives these
 * classes.
 */
package com.renmero.mobile.android.feature.basket.analytics.di;

import com.renmero.mobile.android.feature.basket.analytics.BasketEventAnalyticsTracker;
import com.renmero.mobile.android.lib.basket.analytics.BasketEventTracker;
import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@Module
@InstallIn(SingletonComponent.class)
public abstract class BasketAnalyticsBindingsModule {
    @Binds
    public abstract BasketEventTracker bindBasketEventTracker(BasketEventAnalyticsTracker impl);

    /**
     * CartUnavailableTracker is a feature-level interface, not a lib.basket one.
     */
    @Binds
    public abstract com.renmero.mobile.android.feature.basket.analytics.CartUnavailableTracker bindCartUnavailableTracker(com.renmero.mobile.android.feature.basket.analytics.CartUnavailableAnalyticsTracker impl);

    /**
     * BasketAnalyticsReporter from lib.basket is served by BasketChangeModalTracker.
     */
    @Binds
    public abstract com.renmero.mobile.android.lib.basket.analytics.BasketAnalyticsReporter bindBasketAnalyticsReporter(com.renmero.mobile.android.feature.basket.analytics.BasketChangeModalTracker impl);
}
