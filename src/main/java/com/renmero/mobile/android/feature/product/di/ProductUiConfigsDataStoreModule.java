/*
 * Supplies one DataStore for the whole app process that keeps a FopConfigurationDto in a JSON
 * file, reading and writing it through the injected ProductSerializer.
 */
package com.renmero.mobile.android.feature.product.di;

import android.content.Context;

import androidx.datastore.DataStoreFile;
import androidx.datastore.core.DataStore;

import com.renmero.mobile.android.feature.product.data.datastore.ProductSerializer;

import java.io.File;

@dagger.Module
@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent.class)
public final class ProductUiConfigsDataStoreModule {
    public static final ProductUiConfigsDataStoreModule INSTANCE = new ProductUiConfigsDataStoreModule();

    /**
     * Resolves the name under a datastore folder in the app's files directory, so the same context
     * always yields the same path.
     */
    public static File getProductUiConfigs(Context context) {
        return DataStoreFile.dataStoreFile(context, "product_ui_configs.json");
    }

    /**
     * The singleton scope matters because DataStore allows only one active instance per file in a
     * process.
     */
    @dagger.Provides
    @javax.inject.Singleton
    public final DataStore<com.renmero.mobile.android.lib.product.data.dto.FopConfigurationDto> provideProductUiConfigsDataStore(@dagger.hilt.android.qualifiers.ApplicationContext Context context, ProductSerializer productSerializer) {
        return androidx.datastore.core.DataStoreFactory.INSTANCE.create(productSerializer,
                () -> getProductUiConfigs(context));
    }
}
