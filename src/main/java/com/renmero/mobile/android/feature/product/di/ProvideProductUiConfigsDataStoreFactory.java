/*
 * Static entry point that builds the product UI configs DataStore through the module's shared
 * instance, throws NullPointerException on a null result, and returns the store as a raw DataStore
 * type.
 */
package com.renmero.mobile.android.feature.product.di;

import android.content.Context;

import androidx.datastore.core.DataStore;

import com.renmero.mobile.android.feature.product.data.datastore.ProductSerializer;

public abstract class ProvideProductUiConfigsDataStoreFactory implements dagger.internal.Provider {
    public static DataStore provideProductUiConfigsDataStore(Context context, ProductSerializer productSerializer) {
        return (DataStore) dagger.internal.Preconditions.checkNotNullFromProvides(
                ProductUiConfigsDataStoreModule.INSTANCE.provideProductUiConfigsDataStore(context, productSerializer));
    }
}
