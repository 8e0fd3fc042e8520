/*
 * Dagger factory entry that gets FavoritesApi from the module singleton and fails through
 * Preconditions if the provider returns null.
 */
package com.renmero.mobile.android.feature.favorites.di;

import com.renmero.mobile.android.feature.favorites.data.network.FavoritesApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public abstract class FavoritesApiFactory implements Factory {
    public static FavoritesApi provideFavoritesApi(final Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(FavoritesNetworkModule.INSTANCE.createFavoritesApi(retrofit));
    }
}
