package com.renmero.mobile.android.feature.product.di;

import android.content.Context;

import androidx.datastore.core.i;

import com.renmero.mobile.android.feature.product.data.datastore.ProductSerializer;

public abstract class ProvideProductUiConfigsDataStoreFactory implements dagger.internal.f {
    /**
     * Static entry that delegates to the module's shared instance, passing the context and
     * serializer unchanged.
     */
    public static i provideProductUiConfigsDataStore(Context context, ProductSerializer productSerializer) {
        return (i) dagger.internal.e.c(
                ProductUiConfigsDataStoreModule.INSTANCE.provideProductUiConfigsDataStore(context, productSerializer));
    }
}
