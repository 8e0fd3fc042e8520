/*
 * Maps the developer options' interfaces to their implementations in the singleton component. The
 * debug-mode flag is the exception: it has no class of its own. A @Provides method builds an
 * adapter over AppPreferences, so the flag's value lives only in those preferences.
 */
package com.renmero.mobile.android.feature.developer.di;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

/** The developer options' repositories, data sources, debug-mode flag and feature flag query, for the interfaces their users ask for. */
@Module
@InstallIn(SingletonComponent.class)
public abstract class DeveloperBindingsModule {
    @Binds
    abstract com.renmero.mobile.android.feature.developer.domain.repository.DeveloperRepository bindDeveloperRepository(com.renmero.mobile.android.feature.developer.data.DeveloperRepositoryImpl impl);

    @Binds
    abstract com.renmero.mobile.android.feature.developer.domain.repository.DeveloperServerRepository bindDeveloperServerRepository(com.renmero.mobile.android.feature.developer.data.DeveloperServerRepositoryImpl impl);

    @Binds
    abstract com.renmero.mobile.android.feature.developer.data.datasource.DeveloperLocalDataSource bindDeveloperLocalDataSource(com.renmero.mobile.android.feature.developer.data.datasource.DeveloperLocalDataSourceImpl impl);

    /**
     * Remote developer data comes from the network health-check data source.
     */
    @Binds
    abstract com.renmero.mobile.android.feature.developer.data.datasource.DeveloperRemoteDataSource bindDeveloperRemoteDataSource(com.renmero.mobile.android.feature.developer.data.datasource.network.NetworkHealthCheckDataSource impl);

    /** The debug-mode flag, kept in the app's preferences (their debug-mode setting). */
    @dagger.Provides
    static com.renmero.mobile.android.lib.webservices.utils.DebugPreferences provideDebugPreferences(com.renmero.mobile.android.core.common.datamodel.preference.AppPreferences preferences) {
        // The method is unscoped, so each injection gets a new adapter. Every adapter holds no
        // state and forwards to the same preferences, so a value set through one is what isDebug
        // returns through any other.
        return new com.renmero.mobile.android.lib.webservices.utils.DebugPreferences() {
            @Override public void setDebugMode(boolean enabled) { preferences.setDebugMode(enabled); }
            @Override public boolean isDebug() { return preferences.isDebugMode(); }
        };
    }

    /**
     * Feature flag queries use the feature's implementation class.
     */
    @Binds
    abstract com.renmero.mobile.android.feature.developer.domain.usecase.FeatureFlagsQueryUseCase bindFeatureFlagsQueryUseCase(com.renmero.mobile.android.feature.developer.domain.usecase.FeatureFlagsQueryUseCaseImpl impl);
}
