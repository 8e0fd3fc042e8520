/*
 * Supplies BulkQuickAddApi to Dagger: get() obtains a Retrofit from retrofitProvider, and the
 * static method builds the client through RestClientModule.INSTANCE.
 */
package com.renmero.mobile.android.webservices.rest;

import com.renmero.mobile.android.lib.quickadd.data.datasource.network.BulkQuickAddApi;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

@DaggerGenerated
public final class RestClientModule_ProvideBulkQuickAddRestClientFactory implements Factory<BulkQuickAddApi> {
  private final Provider<Retrofit> retrofitProvider;

  public RestClientModule_ProvideBulkQuickAddRestClientFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Calls retrofitProvider.get() afresh each time; this class caches nothing itself.
   */
  @Override
  public BulkQuickAddApi get() {
    return provideBulkQuickAddRestClient(retrofitProvider.get());
  }

  /**
   * Usable without a factory instance; a null result from the module raises NullPointerException.
   */
  public static BulkQuickAddApi provideBulkQuickAddRestClient(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(RestClientModule.INSTANCE.provideBulkQuickAddRestClient(retrofit));
  }
}
