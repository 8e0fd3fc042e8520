/*
 * Hilt module that supplies the app-wide DataStore holding popup advert banner state, read and
 * written through PopupAdvertDataSerializer.
 */
package com.renmero.mobile.android.feature.advertisement.di;

import android.content.Context;

import androidx.datastore.DataStoreFile;
import androidx.datastore.core.DataStore;
import androidx.datastore.core.DataStoreFactory;

import com.renmero.mobile.android.feature.advertisement.datastore.PopupAdvertDataSerializer;

import java.io.File;

@dagger.Module
@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent.class)
public final class AdvertisementDataStoreModule {
    public static final AdvertisementDataStoreModule INSTANCE = new AdvertisementDataStoreModule();

    /**
     * Places the named file inside the datastore directory under the context's files directory.
     */
    public static File getConfigFile(Context context) {
        return DataStoreFile.dataStoreFile(context, "product_adverts_configs.json");
    }

    /**
     * Singleton scope keeps one DataStore for this file, as Jetpack DataStore requires; DataStore
     * calls the file producer lazily.
     */
    @dagger.Provides
    @javax.inject.Singleton
    public final DataStore<com.renmero.mobile.android.feature.advertisement.data.datasource.network.dto.datastore.PopupAdvertBannerStateDto> createDataStore(@dagger.hilt.android.qualifiers.ApplicationContext Context context, PopupAdvertDataSerializer serializer) {
        return DataStoreFactory.INSTANCE.create(serializer, () -> getConfigFile(context));
    }
}
