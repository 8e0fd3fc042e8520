package com.renmero.mobile.android.feature.basket.di;

import retrofit2.a0;

import com.renmero.mobile.android.feature.basket.data.datasource.network.DraftCartService;

public abstract class OrdersApiModuleProvider implements dagger.internal.f {

  public static DraftCartService provideOrdersApi(a0 retrofit) {
    // Static entry point for provideOrdersApi. The result passes through dagger.internal.e.c
    // before the cast.
    return (DraftCartService) dagger.internal.e.c(NetworkServiceModule.INSTANCE.provideOrdersApi(retrofit));
  }
}
