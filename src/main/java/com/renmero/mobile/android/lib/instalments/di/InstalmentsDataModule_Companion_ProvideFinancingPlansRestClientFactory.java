/*
 * Builds a FinancingPlansRestClient for dependency injection by taking a Retrofit instance from
 * retrofitProvider and passing it to the module's companion method. get() and the static method
 * share the same path, so callers with a Retrofit already in hand can skip the provider.
 */
package com.renmero.mobile.android.lib.instalments.di;

import com.renmero.mobile.android.lib.instalments.data.FinancingPlansRestClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InstalmentsDataModule_Companion_ProvideFinancingPlansRestClientFactory implements Factory<FinancingPlansRestClient> {
  /**
   * Must be assigned before get() is called, or get() throws NullPointerException. A new Retrofit
   * lookup happens on every get().
   */
  public Provider<Retrofit> retrofitProvider;

  @Override
  public FinancingPlansRestClient get() {
    return provideFinancingPlansRestClient(retrofitProvider.get());
  }

  public static FinancingPlansRestClient provideFinancingPlansRestClient(Retrofit retrofit) {
    // Dagger's checkNotNullFromProvides throws NullPointerException if the companion method
    // returns null, so callers never receive a null client.
    return Preconditions.checkNotNullFromProvides(InstalmentsDataModule.Companion.provideFinancingPlansRestClient(retrofit));
  }
}
