package com.renmero.mobile.android.feature.basket.di;

import retrofit2.a0;

import com.renmero.mobile.android.feature.basket.data.datasource.network.CartService;

public abstract class SubstitutionApiModuleProvider implements dagger.internal.f {

  public static CartService provideSubstitutionApi(a0 retrofit) {
    // Static entry point for provideSubstitutionApi. The result passes through dagger.internal.e.c
    // before the cast.
    return (CartService) dagger.internal.e.c(NetworkServiceModule.INSTANCE.provideSubstitutionApi(retrofit));
  }
}
