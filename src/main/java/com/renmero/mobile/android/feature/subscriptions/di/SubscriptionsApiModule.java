/*
 * Builds the subscription network service from a Retrofit instance through the shared INSTANCE,
 * rejecting a null Retrofit before calling Retrofit.create for the interface proxy.
 */
package com.renmero.mobile.android.feature.subscriptions.di;

import java.util.Objects;

import retrofit2.Retrofit;

import com.renmero.mobile.android.feature.subscriptions.data.network.SubscriptionService;

public final class SubscriptionsApiModule {
    public static final SubscriptionsApiModule INSTANCE = new SubscriptionsApiModule();

    public final SubscriptionService provideSubscriptionsApi(Retrofit retrofit) {
        Objects.requireNonNull(retrofit);
        return retrofit.create(SubscriptionService.class);
    }
}
