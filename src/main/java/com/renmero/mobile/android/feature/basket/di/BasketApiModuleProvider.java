package com.renmero.mobile.android.feature.basket.di;

import retrofit2.a0;

import com.renmero.mobile.android.feature.basket.data.datasource.network.SessionService;

public abstract class BasketApiModuleProvider implements dagger.internal.f {

  public static SessionService provideBasketApi(a0 retrofit) {
    // Static entry point for provideBasketApi. The result passes through dagger.internal.e.c
    // before the cast.
    return (SessionService) dagger.internal.e.c(NetworkServiceModule.INSTANCE.provideBasketApi(retrofit));
  }
}
