/*
 * Hilt bindings for start-up, installed in the app-wide singleton component: two @Binds map the
 * splash router and the start-up preference store onto concrete classes, and one @Provides adapts
 * Dagger's Provider into the initializer's own provider type.
 */
package com.renmero.mobile.android.feature.startup.di;

import com.renmero.mobile.android.feature.startup.init.StartupInitUseCases;
import com.renmero.mobile.android.feature.startup.init.StartupInitUseCasesProvider;
import com.renmero.mobile.android.feature.startup.navigation.StartupNavigatorImpl;
import com.renmero.mobile.android.feature.startup.prefstore.DataSyncStatusStore;
import com.renmero.mobile.android.feature.startup.prefstore.StartupPrefStore;
import com.renmero.mobile.android.feature.startup.splash.SplashRouter;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import javax.inject.Provider;

/** The splash screen's router, and the startup use cases, made when the initializer first needs them. */
@Module
@InstallIn(SingletonComponent.class)
public abstract class StartupBindModule {
    @Binds
    abstract SplashRouter bindSplashRouter(StartupNavigatorImpl impl);

    @Binds
    abstract StartupPrefStore bindStartupPrefStore(DataSyncStatusStore impl);

    /**
     * useCases::get fits StartupInitUseCasesProvider as a lambda, so each call of that provider
     * goes through Dagger's Provider; whether it hands back one shared object depends on how
     * StartupInitUseCases is scoped, which this module does not set.
     */
    @Provides
    static StartupInitUseCasesProvider provideStartupInitUseCasesProvider(Provider<StartupInitUseCases> useCases) {
        return useCases::get;
    }
}
