/*
 * Dagger module installed in the singleton component: it provides the Initializer by passing the
 * application context through StartupDiModule's resolver, and provides SplashDependencies as a
 * function that fetches the post-sync container.
 */
package com.renmero.mobile.android.feature.startup.di;

import android.content.Context;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.renmero.mobile.android.feature.startup.splash.SplashDependencies;
import com.renmero.mobile.android.feature.startup.splash.SplashPostSyncDIContainer;
import com.renmero.mobile.android.lib.common.startup.init.Initializer;

@dagger.Module
@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent.class)
public abstract class StartupInitModule implements Provider {
    @dagger.Provides
    public static Initializer provideInitComponent(@dagger.hilt.android.qualifiers.ApplicationContext Context context) {
        return Preconditions.checkNotNullFromProvides(StartupDiModule.resolver.resolve(context));
    }

    /** The splash screen's post-sync dependencies, built when the splash screen asks for them (after the first sync). */
    @dagger.Provides
    public static SplashDependencies provideSplashDependencies(javax.inject.Provider<SplashPostSyncDIContainer> container) {
        // The method reference calls container.get() on each invocation, so nothing is built at
        // the moment SplashDependencies itself is provided.
        return container::get;
    }
}
