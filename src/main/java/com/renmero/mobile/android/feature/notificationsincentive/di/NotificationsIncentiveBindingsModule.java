package com.renmero.mobile.android.feature.notificationsincentive.di;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@Module
@InstallIn(SingletonComponent.class)
public abstract class NotificationsIncentiveBindingsModule {
    @Binds
    public abstract com.renmero.mobile.android.lib.notificationsincentive.domain.IncentiveEligibilityChecker bindIncentiveEligibilityChecker(com.renmero.mobile.android.feature.notificationsincentive.domain.IncentiveEligibilityChecker impl);
}
