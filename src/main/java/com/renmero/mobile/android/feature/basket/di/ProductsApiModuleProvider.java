package com.renmero.mobile.android.feature.basket.di;

import retrofit2.a0;

import com.renmero.mobile.android.feature.basket.data.datasource.network.SmallOrderChargeService;

public abstract class ProductsApiModuleProvider implements dagger.internal.f {

  public static SmallOrderChargeService provideProductsApi(a0 retrofit) {
    // Static entry point for provideProductsApi. The result passes through dagger.internal.e.c
    // before the cast.
    return (SmallOrderChargeService) dagger.internal.e.c(NetworkServiceModule.INSTANCE.provideProductsApi(retrofit));
  }
}
