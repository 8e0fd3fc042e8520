package com.renmero.mobile.android.feature.subscriptions.di;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

import com.renmero.mobile.android.feature.subscriptions.data.network.SubscriptionService;

public abstract class SubscriptionsApiModuleFactory implements Provider {

    /**
     * Static entry that delegates to the SubscriptionsApiModule singleton and passes the result
     * through Preconditions.checkNotNullFromProvides.
     */
    public static SubscriptionService provideSubscriptionsApi(Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(SubscriptionsApiModule.INSTANCE.provideSubscriptionsApi(retrofit));
    }
}
