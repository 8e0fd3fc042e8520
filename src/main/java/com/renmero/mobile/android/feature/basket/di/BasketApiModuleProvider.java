package com.renmero.mobile.android.feature.basket.di;

import retrofit2.Retrofit;

import com.renmero.mobile.android.feature.basket.data.datasource.network.SessionService;

public abstract class BasketApiModuleProvider implements dagger.internal.Provider {

  public static SessionService provideBasketApi(Retrofit retrofit) {
    // Static entry point for provideBasketApi. The result passes through dagger.internal.Preconditions.checkNotNullFromProvides
    // before the cast.
    return dagger.internal.Preconditions.checkNotNullFromProvides(NetworkServiceModule.INSTANCE.provideBasketApi(retrofit));
  }
}
