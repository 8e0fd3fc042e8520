/*
 * Hilt module in the singleton component that wires the feature-flag data layer. The local flag
 * list backs FeatureFlagDataSource, one Room database supplies both DAOs, and Retrofit supplies
 * FeaturesApi. The repository and use-case interfaces are bound to their implementations by
 * returning the injected instance unchanged. Because provideDatabase is a singleton, every DAO
 * comes from the same database.
 */
package com.renmero.mobile.android.core.featureflags.data.datasource;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.Room;

import com.renmero.mobile.android.core.featureflags.data.datasource.database.FeatureFlagsStorageDao;
import com.renmero.mobile.android.core.featureflags.data.datasource.database.FeatureServerDao;
import com.renmero.mobile.android.core.featureflags.data.datasource.database.FeaturesDatabase;
import com.renmero.mobile.android.core.featureflags.data.datasource.network.FeaturesApi;

import com.renmero.mobile.android.core.featureflags.data.FeatureFlagsRepository;
import com.renmero.mobile.android.core.featureflags.data.FeatureFlagRepository;
import com.renmero.mobile.android.core.featureflags.domain.usecase.isdarkmodefeatureenabled.IsDarkModeFeatureEnabledUseCase;
import com.renmero.mobile.android.core.featureflags.domain.usecase.isdarkmodefeatureenabled.IsDarkModeFeatureEnabledUseCaseImpl;
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledFlowUseCase;
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase;
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCaseImpl;
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCaseImpl2;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.qualifiers.ApplicationContext;
import dagger.hilt.components.SingletonComponent;

import javax.inject.Singleton;

import retrofit2.Retrofit;

@Module
@InstallIn(SingletonComponent.class)
public final class FeatureFlagsDataSourceModule {

    /**
     * Shared instance that the static provider classes call, since the provide methods are
     * instance methods.
     */
    public static final FeatureFlagsDataSourceModule INSTANCE = new FeatureFlagsDataSourceModule();

    /**
     * Binds the interface to the local list; using another source means changing this parameter
     * type.
     */
    @Provides
    @NonNull
    public final FeatureFlagDataSource provideDataSource(@NonNull final LocalFeatureFlagDataSource localFeatureFlagDataSource) {
        return localFeatureFlagDataSource;
    }

    /**
     * Not scoped, so each injection calls the accessor again on the single database.
     */
    @Provides
    @NonNull
    public final FeatureServerDao provideFeatureDao(@NonNull final FeaturesDatabase database) {
        return database.featureServerDao();
    }

    @Provides
    @NonNull
    public final FeatureFlagsStorageDao provideStorageDao(@NonNull final FeaturesDatabase database) {
        return database.featureUserDao();
    }

    /**
     * Singleton scope keeps one Room database for the app. The name "FeaturesDatabase" is its file
     * name, so renaming it opens a new file without the old data.
     */
    @Provides
    @Singleton
    @NonNull
    public final FeaturesDatabase provideDatabase(@NonNull @ApplicationContext final Context context) {
        return Room.databaseBuilder(context, FeaturesDatabase.class, "FeaturesDatabase").build();
    }

    @Provides
    @NonNull
    public final FeaturesApi provideNetworkService(@NonNull final Retrofit retrofit) {
        // Retrofit builds an implementation of the FeaturesApi interface from the injected
        // instance's settings; the cast restores the interface type.
        final Object createService = retrofit.create(FeaturesApi.class);
        return (FeaturesApi) createService;
    }

    // The feature flag use cases and repository of core.featureflags, bound to their built implementations.
    @Provides
    public final FeatureFlagsRepository provideRepository(final FeatureFlagRepository repository) {
        return repository;
    }

    @Provides
    public final IsFeatureEnabledUseCase provideIsFeatureEnabled(final IsFeatureEnabledUseCaseImpl2 useCase) {
        return useCase;
    }

    /**
     * The flow use case receives IsFeatureEnabledUseCaseImpl, while the plain use case above
     * receives IsFeatureEnabledUseCaseImpl2.
     */
    @Provides
    public final IsFeatureEnabledFlowUseCase provideIsFeatureEnabledFlow(final IsFeatureEnabledUseCaseImpl useCase) {
        return useCase;
    }

    @Provides
    public final IsDarkModeFeatureEnabledUseCase provideIsDarkModeFeatureEnabled(final IsDarkModeFeatureEnabledUseCaseImpl useCase) {
        return useCase;
    }

    /**
     * Same pass-through binding, here for server sync.
     */
    @Provides
    public final com.renmero.mobile.android.core.featureflags.domain.usecase.syncfeatureswithserver.SyncFeaturesWithServerUseCase provideSyncFeaturesWithServer(final com.renmero.mobile.android.core.featureflags.domain.usecase.syncfeatureswithserver.SyncFeaturesWithServerUseCaseImpl useCase) {
        return useCase;
    }
}
