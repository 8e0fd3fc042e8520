/*
 * A one-binding Hilt module in the app-wide component that links an interface in the lib package
 * to a class in the feature package.
 */
package com.renmero.mobile.android.feature.cutoff.di;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

/** The cutoff analytics scheduler, bound as the lib.cutoff analytics controller. */
@Module
@InstallIn(SingletonComponent.class)
public abstract class CutoffAnalyticsBindModule {
    /**
     * The scheduler must be injectable for this binding to build.
     */
    @Binds
    abstract com.renmero.mobile.android.lib.cutoff.analytics.CutoffAnalyticsController bindCutoffAnalyticsController(com.renmero.mobile.android.feature.cutoff.analytics.CutoffScheduler impl);
}
