package com.renmero.mobile.android.feature.instantshop.di;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@Module
@InstallIn(SingletonComponent.class)
public abstract class InstantShopBindingsModule {
    @Binds
    public abstract com.renmero.mobile.android.lib.instantshop.domain.usecase.InstantShopStateUseCase bindInstantShopStateUseCase(com.renmero.mobile.android.feature.instantshop.domain.usecase.InstantShopStatusUseCase impl);

    @Binds
    public abstract com.renmero.mobile.android.lib.instantshop.ui.InstantShopScreen bindInstantShopScreen(com.renmero.mobile.android.feature.instantshop.ui.InstantShopScreenProviderImpl impl);

    @Binds
    public abstract com.renmero.mobile.android.lib.instantshop.analytics.InstantShopAnalytics bindInstantShopAnalytics(com.renmero.mobile.android.feature.instantshop.analytics.SmartShopAnalyticsTracker impl);
}
