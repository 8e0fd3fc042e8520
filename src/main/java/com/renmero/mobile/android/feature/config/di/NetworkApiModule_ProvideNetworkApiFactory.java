package com.renmero.mobile.android.feature.config.di;

import com.renmero.mobile.android.feature.config.data.network.ConfigApi;

import retrofit2.a0;

public abstract class NetworkApiModule_ProvideNetworkApiFactory implements dagger.internal.f {

  /**
   * Delegates to the shared NetworkApiModule instance and keeps no state of its own.
   */
  public static ConfigApi provideNetworkApi(a0 retrofit) {
    return (ConfigApi) dagger.internal.e
        .c(NetworkApiModule.INSTANCE.provideNetworkApi(retrofit));
  }
}
