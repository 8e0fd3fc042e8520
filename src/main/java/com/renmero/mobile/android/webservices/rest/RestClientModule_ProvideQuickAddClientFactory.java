/*
 * Supplies QuickAddApi to Dagger: get() fetches a Retrofit from retrofitProvider and passes it to
 * RestClientModule.INSTANCE through the static method.
 */
package com.renmero.mobile.android.webservices.rest;

import com.renmero.mobile.android.lib.quickadd.data.datasource.network.QuickAddApi;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

@DaggerGenerated
public final class RestClientModule_ProvideQuickAddClientFactory implements Factory<QuickAddApi> {
  /**
   * The single dependency, final and fixed at construction.
   */
  private final Provider<Retrofit> retrofitProvider;

  public RestClientModule_ProvideQuickAddClientFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public QuickAddApi get() {
    return provideQuickAddClient(retrofitProvider.get());
  }

  /**
   * A null module result raises NullPointerException, so callers get a non-null QuickAddApi.
   */
  public static QuickAddApi provideQuickAddClient(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(RestClientModule.INSTANCE.provideQuickAddClient(retrofit));
  }
}
