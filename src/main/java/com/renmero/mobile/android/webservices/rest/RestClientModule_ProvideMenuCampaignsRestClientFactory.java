/*
 * Supplies MenuCampaignsApi to Dagger: get() fetches a Retrofit from retrofitProvider, and the
 * static method has RestClientModule.INSTANCE build the client, refusing null.
 */
package com.renmero.mobile.android.webservices.rest;

import com.renmero.mobile.android.feature.menucampaigns.data.datasource.network.MenuCampaignsApi;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

@DaggerGenerated
public final class RestClientModule_ProvideMenuCampaignsRestClientFactory implements Factory<MenuCampaignsApi> {
  private final Provider<Retrofit> retrofitProvider;

  public RestClientModule_ProvideMenuCampaignsRestClientFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Calls the provider each time, so any reuse of a Retrofit is decided by that provider.
   */
  @Override
  public MenuCampaignsApi get() {
    return provideMenuCampaignsRestClient(retrofitProvider.get());
  }

  /**
   * Null from the module throws NullPointerException.
   */
  public static MenuCampaignsApi provideMenuCampaignsRestClient(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(RestClientModule.INSTANCE.provideMenuCampaignsRestClient(retrofit));
  }
}
