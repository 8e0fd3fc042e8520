/*
 * Static entry point that creates ConfigApi through NetworkApiModule's shared instance and rejects
 * a null result before returning it.
 */
package com.renmero.mobile.android.feature.config.di;

import com.renmero.mobile.android.feature.config.data.network.ConfigApi;

import retrofit2.Retrofit;

public abstract class NetworkApiModule_ProvideNetworkApiFactory implements dagger.internal.Provider {

  public static ConfigApi provideNetworkApi(Retrofit retrofit) {
    return (ConfigApi) dagger.internal.Preconditions
        .checkNotNullFromProvides(NetworkApiModule.INSTANCE.provideNetworkApi(retrofit));
  }
}
