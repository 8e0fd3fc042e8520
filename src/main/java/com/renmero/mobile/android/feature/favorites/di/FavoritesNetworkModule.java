/*
 * Hilt module in the singleton component that supplies FavoritesApi by letting Retrofit generate
 * an implementation of the interface. INSTANCE lets the generated factory call the provider
 * without constructing the module again.
 */
package com.renmero.mobile.android.feature.favorites.di;

import com.renmero.mobile.android.feature.favorites.data.network.FavoritesApi;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import retrofit2.Retrofit;

@Module
@InstallIn(SingletonComponent.class)
public final class FavoritesNetworkModule {
    public static final com.renmero.mobile.android.feature.favorites.di.FavoritesNetworkModule INSTANCE;

    static {
        INSTANCE = new FavoritesNetworkModule();
    }

    @Provides
    public final FavoritesApi createFavoritesApi(final Retrofit retrofit) {
        final Object value = retrofit.create(FavoritesApi.class);
        return (FavoritesApi)value;
    }
}
