/*
 * Builds network service implementations from the shared Retrofit instance, installed in the
 * application-wide singleton component. Each method passes one service interface to
 * Retrofit.create, which returns a proxy whose calls use that Retrofit's base URL, converters and
 * client. INSTANCE is one shared object, so the static provider helpers can call these methods
 * directly.
 */
package com.renmero.mobile.android.feature.basket.di;

import androidx.annotation.NonNull;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import retrofit2.Retrofit;

import com.renmero.mobile.android.feature.basket.data.datasource.network.CartService;
import com.renmero.mobile.android.feature.basket.data.datasource.network.DraftCartService;
import com.renmero.mobile.android.feature.basket.data.datasource.network.SessionService;
import com.renmero.mobile.android.feature.basket.data.datasource.network.SmallOrderChargeService;

/**
 * Provides Retrofit API interfaces as dependencies.
 */
@Module
@InstallIn(SingletonComponent.class)
public final class NetworkServiceModule {

    public static final NetworkServiceModule INSTANCE = new NetworkServiceModule();

    /**
     * Provides the Basket API.
     */
    @Provides
    @NonNull
    public SessionService provideBasketApi(@NonNull Retrofit retrofit) {
        // Retrofit.create builds a new proxy on every call, and these methods do not cache the
        // result.
        return retrofit.create(SessionService.class);
    }

    /**
     * Provides the Substitution API.
     */
    @NonNull
    public CartService provideSubstitutionApi(@NonNull Retrofit retrofit) {
        return retrofit.create(CartService.class);
    }

    /**
     * Provides the Orders API.
     */
    @NonNull
    public DraftCartService provideOrdersApi(@NonNull Retrofit retrofit) {
        return retrofit.create(DraftCartService.class);
    }

    /**
     * Provides the Products API.
     */
    @NonNull
    public SmallOrderChargeService provideProductsApi(@NonNull Retrofit retrofit) {
        return retrofit.create(SmallOrderChargeService.class);
    }
}
