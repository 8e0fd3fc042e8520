package com.renmero.mobile.android.core.featureflags.data.datasource;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.Room;

import com.renmero.mobile.android.core.featureflags.data.datasource.database.FeatureFlagsStorageDao;
import com.renmero.mobile.android.core.featureflags.data.datasource.database.FeatureServerDao;
import com.renmero.mobile.android.core.featureflags.data.datasource.database.FeaturesDatabase;
import com.renmero.mobile.android.core.featureflags.data.datasource.network.FeaturesApi;

import retrofit2.Retrofit;

public final class FeatureFlagsDataSourceModule {

    public static final FeatureFlagsDataSourceModule INSTANCE = new FeatureFlagsDataSourceModule();

    @NonNull
    public final FeatureFlagDataSource provideDataSource(@NonNull final LocalFeatureFlagDataSource localFeatureFlagDataSource) {
        // The local source is bound as the only FeatureFlagDataSource.
        return localFeatureFlagDataSource;
    }

    @NonNull
    public final FeatureServerDao provideFeatureDao(@NonNull final FeaturesDatabase database) {
        return database.featureServerDao();
    }

    @NonNull
    public final FeatureFlagsStorageDao provideStorageDao(@NonNull final FeaturesDatabase database) {
        // The storage DAO is the database's featureUserDao.
        return database.featureUserDao();
    }

    @NonNull
    public final FeaturesDatabase provideDatabase(@NonNull final Context context) {
        // The file name "FeaturesDatabase" identifies the stored data; changing it opens a
        // different, empty database.
        return Room.databaseBuilder(context, FeaturesDatabase.class, "FeaturesDatabase").build();
    }

    @NonNull
    public final FeaturesApi provideNetworkService(@NonNull final Retrofit retrofit) {
        // Retrofit builds an implementation of FeaturesApi, so this cast matches the requested
        // type.
        final Object createService = retrofit.create(FeaturesApi.class);
        return (FeaturesApi) createService;
    }
}
