/*
 * Static entry that asks the module to create the FeaturesApi from the given Retrofit;
 * checkNotNullFromProvides throws NullPointerException on a null service.
 */
package com.renmero.mobile.android.core.featureflags.data.datasource;

import com.renmero.mobile.android.core.featureflags.data.datasource.network.FeaturesApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public abstract class NetworkServiceProvider implements Factory {

  public static FeaturesApi provideNetworkService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(FeatureFlagsDataSourceModule.INSTANCE.provideNetworkService(retrofit));
  }
}
