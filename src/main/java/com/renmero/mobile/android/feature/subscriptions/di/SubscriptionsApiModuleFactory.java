package com.renmero.mobile.android.feature.subscriptions.di;

import dagger.internal.e;
import dagger.internal.f;

import retrofit2.Retrofit;

import com.renmero.mobile.android.feature.subscriptions.data.network.SubscriptionService;

public abstract class SubscriptionsApiModuleFactory implements f {

    /**
     * Static entry that delegates to the SubscriptionsApiModule singleton and passes the result
     * through e.c.
     */
    public static SubscriptionService provideSubscriptionsApi(Retrofit retrofit) {
        return (SubscriptionService) e.c(SubscriptionsApiModule.INSTANCE.provideSubscriptionsApi(retrofit));
    }
}
