/*
 * Dagger factory helper that creates the popup advert DataStore through the module's shared
 * INSTANCE and rejects a null result with Dagger's @Provides null check.
 */
package com.renmero.mobile.android.feature.advertisement.di;

import android.content.Context;

import androidx.datastore.core.DataStore;

import com.renmero.mobile.android.feature.advertisement.datastore.PopupAdvertDataSerializer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class AdvertisementDataStoreFactory implements Factory {

    public static DataStore createDataStore(Context context, PopupAdvertDataSerializer serializer) {
        return (DataStore) Preconditions.checkNotNullFromProvides(AdvertisementDataStoreModule.INSTANCE.createDataStore(context, serializer));
    }
}
