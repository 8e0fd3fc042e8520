package com.renmero.mobile.android.feature.basket.di;

import androidx.annotation.NonNull;

import retrofit2.a0;

import com.renmero.mobile.android.feature.basket.data.datasource.network.CartService;
import com.renmero.mobile.android.feature.basket.data.datasource.network.DraftCartService;
import com.renmero.mobile.android.feature.basket.data.datasource.network.SessionService;
import com.renmero.mobile.android.feature.basket.data.datasource.network.SmallOrderChargeService;

/**
 * Provides Retrofit API interfaces as dependencies.
 */
public final class NetworkServiceModule {

    /**
     * Single shared instance. The static provider classes call its methods through INSTANCE.
     */
    public static final NetworkServiceModule INSTANCE = new NetworkServiceModule();

    /**
     * Provides the Basket API.
     */
    @NonNull
    public SessionService provideBasketApi(@NonNull a0 retrofit) {
        // Nothing is cached here. Every call delegates to retrofit.b with the interface class, so
        // each caller gets whatever that call returns.
        return retrofit.b(SessionService.class);
    }

    /**
     * Provides the Substitution API.
     */
    @NonNull
    public CartService provideSubstitutionApi(@NonNull a0 retrofit) {
        return retrofit.b(CartService.class);
    }

    /**
     * Provides the Orders API.
     */
    @NonNull
    public DraftCartService provideOrdersApi(@NonNull a0 retrofit) {
        return retrofit.b(DraftCartService.class);
    }

    /**
     * Provides the Products API.
     */
    @NonNull
    public SmallOrderChargeService provideProductsApi(@NonNull a0 retrofit) {
        return retrofit.b(SmallOrderChargeService.class);
    }
}
