/*
 * Supplies UpdatePaymentService to Dagger, obtained from RestClientModule.INSTANCE with a Retrofit
 * that retrofitProvider hands over at each get().
 */
package com.renmero.mobile.android.webservices.rest;

import com.renmero.mobile.android.feature.updatepayment.data.UpdatePaymentService;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

@DaggerGenerated
public final class RestClientModule_ProvidePaymentsRestClientFactory implements Factory<UpdatePaymentService> {
  private final Provider<Retrofit> retrofitProvider;

  public RestClientModule_ProvidePaymentsRestClientFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * The provider lookup happens on every call; this class keeps no instance.
   */
  @Override
  public UpdatePaymentService get() {
    return providePaymentsRestClient(retrofitProvider.get());
  }

  /**
   * Being static, it can be called directly with a Retrofit already in hand; null from the module
   * throws NullPointerException.
   */
  public static UpdatePaymentService providePaymentsRestClient(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(RestClientModule.INSTANCE.providePaymentsRestClient(retrofit));
  }
}
