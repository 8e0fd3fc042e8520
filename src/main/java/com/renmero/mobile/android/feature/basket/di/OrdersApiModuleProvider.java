package com.renmero.mobile.android.feature.basket.di;

import retrofit2.Retrofit;

import com.renmero.mobile.android.feature.basket.data.datasource.network.DraftCartService;

public abstract class OrdersApiModuleProvider implements dagger.internal.Provider {

  public static DraftCartService provideOrdersApi(Retrofit retrofit) {
    // Static entry point for provideOrdersApi. The result passes through dagger.internal.Preconditions.checkNotNullFromProvides
    // before the cast.
    return dagger.internal.Preconditions.checkNotNullFromProvides(NetworkServiceModule.INSTANCE.provideOrdersApi(retrofit));
  }
}
