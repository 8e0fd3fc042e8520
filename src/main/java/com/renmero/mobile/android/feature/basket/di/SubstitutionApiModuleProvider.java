package com.renmero.mobile.android.feature.basket.di;

import retrofit2.Retrofit;

import com.renmero.mobile.android.feature.basket.data.datasource.network.CartService;

public abstract class SubstitutionApiModuleProvider implements dagger.internal.Provider {

  public static CartService provideSubstitutionApi(Retrofit retrofit) {
    // Static entry point for provideSubstitutionApi. The result passes through dagger.internal.Preconditions.checkNotNullFromProvides
    // before the cast.
    return dagger.internal.Preconditions.checkNotNullFromProvides(NetworkServiceModule.INSTANCE.provideSubstitutionApi(retrofit));
  }
}
