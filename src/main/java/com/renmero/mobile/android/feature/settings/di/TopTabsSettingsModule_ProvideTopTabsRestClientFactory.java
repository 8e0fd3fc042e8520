/*
 * Supplies the TopTabsApi binding: get takes the injected Retrofit and passes it to the static
 * provideTopTabsRestClient, which delegates to TopTabsSettingsModule.INSTANCE and rejects a null
 * result.
 */
package com.renmero.mobile.android.feature.settings.di;

import com.renmero.mobile.android.feature.toptabs.data.datasource.network.TopTabsApi;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

@DaggerGenerated
public final class TopTabsSettingsModule_ProvideTopTabsRestClientFactory implements Factory<TopTabsApi> {
  private final Provider<Retrofit> retrofitProvider;

  public TopTabsSettingsModule_ProvideTopTabsRestClientFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TopTabsApi get() {
    return provideTopTabsRestClient(retrofitProvider.get());
  }

  /**
   * Static, so a caller that already holds a Retrofit can get the client without a provider,
   * through the same null check.
   */
  public static TopTabsApi provideTopTabsRestClient(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(TopTabsSettingsModule.INSTANCE.provideTopTabsRestClient(retrofit));
  }
}
