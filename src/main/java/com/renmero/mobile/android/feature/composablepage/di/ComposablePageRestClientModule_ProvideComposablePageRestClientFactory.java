/*
 * Creates the ComposablePageRestClient by handing a Retrofit instance from retrofitProvider to the
 * rest-client module's shared INSTANCE. get() fetches Retrofit and forwards to the static
 * provideComposablePageRestClient, which rejects a null result.
 */
package com.renmero.mobile.android.feature.composablepage.di;

import com.renmero.mobile.android.feature.composablepage.data.network.ComposablePageRestClient;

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
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ComposablePageRestClientModule_ProvideComposablePageRestClientFactory implements Factory<ComposablePageRestClient> {
  // The Retrofit instance carries whatever base URL and converters were configured for it, and the
  // client inherits them.
  public Provider<Retrofit> retrofitProvider;

  @Override
  public ComposablePageRestClient get() {
    return provideComposablePageRestClient(retrofitProvider.get());
  }

  public static ComposablePageRestClient provideComposablePageRestClient(Retrofit retrofit) {
    // checkNotNullFromProvides turns a null from the module into an immediate
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(ComposablePageRestClientModule.INSTANCE.provideComposablePageRestClient(retrofit));
  }
}
