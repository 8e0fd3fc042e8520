package com.renmero.mobile.android.feature.basket.di;

import retrofit2.Retrofit;

import com.renmero.mobile.android.feature.basket.data.datasource.network.SmallOrderChargeService;

public abstract class ProductsApiModuleProvider implements dagger.internal.Provider {

  public static SmallOrderChargeService provideProductsApi(Retrofit retrofit) {
    // Static entry point for provideProductsApi. The result passes through dagger.internal.Preconditions.checkNotNullFromProvides
    // before the cast.
    return dagger.internal.Preconditions.checkNotNullFromProvides(NetworkServiceModule.INSTANCE.provideProductsApi(retrofit));
  }
}
