package com.renmero.mobile.android.feature.subscriptions.di;

import com.renmero.mobile.android.feature.subscriptions.domain.usecase.PreferenceGatedEligibilityUseCase;
import com.renmero.mobile.android.lib.subscription.domain.GetActiveSubscriptionUseCase;
import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@Module
@InstallIn(SingletonComponent.class)
public abstract class SubscriptionsBindingsModule {
    @Binds
    public abstract GetActiveSubscriptionUseCase bindGetActiveSubscriptionUseCase(PreferenceGatedEligibilityUseCase impl);
}
