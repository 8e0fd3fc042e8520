package com.renmero.mobile.android.feature.product.di;

import android.content.Context;

import androidx.datastore.a;
import androidx.datastore.core.i;

import com.renmero.mobile.android.feature.product.data.datastore.ProductSerializer;

import java.io.File;

public final class ProductUiConfigsDataStoreModule {
    public static final ProductUiConfigsDataStoreModule INSTANCE = new ProductUiConfigsDataStoreModule();

    /**
     * Backing file for the product UI configs store, named "product_ui_configs.json" and resolved
     * from the given context.
     */
    public static File getProductUiConfigs(Context context) {
        return a.a(context, "product_ui_configs.json");
    }

    /**
     * Builds a typed store around the given ProductSerializer. The file is only looked up when the
     * supplied lambda runs.
     */
    public final i provideProductUiConfigsDataStore(Context context, ProductSerializer productSerializer) {
        return androidx.datastore.core.j.c(androidx.datastore.core.j.a, productSerializer, null, null, null,
                () -> getProductUiConfigs(context), 14, null);
    }
}
