package com.renmero.mobile.android.feature.settings.di;

import com.renmero.mobile.android.feature.settings.performancemonitoring.PerformanceMonitor;
import com.renmero.mobile.android.feature.settings.performancemonitoring.SettingsPerformanceMonitor;
import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@Module
@InstallIn(SingletonComponent.class)
public abstract class SettingsBindingsModule {
    @Binds
    public abstract PerformanceMonitor bindPerformanceMonitor(SettingsPerformanceMonitor impl);

    @Binds
    public abstract com.renmero.mobile.android.lib.settings.domain.usecase.FeatureToggle bindFeatureToggle(com.renmero.mobile.android.feature.settings.domain.usecase.NewContentEnabledUseCase impl);
}
