/*
 * Builds a ComposablePageNetworkDataSourceImpl from a REST client and a response mapper. get()
 * takes one of each from the provider fields and hands them to the static newInstance, which calls
 * the constructor.
 */
package com.renmero.mobile.android.feature.composablepage.data.network.datasource;

import com.renmero.mobile.android.feature.composablepage.data.network.ComposablePageRestClient;
import com.renmero.mobile.android.feature.composablepage.data.network.mapper.ComposablePageMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ComposablePageNetworkDataSourceImpl_Factory implements Factory<ComposablePageNetworkDataSourceImpl> {
  // get() reads this provider and mapperProvider directly, so both must be set before get() is
  // first called.
  public Provider<ComposablePageRestClient> clientProvider;

  public Provider<ComposablePageMapper> mapperProvider;

  @Override
  public ComposablePageNetworkDataSourceImpl get() {
    // The client is fetched before the mapper, matching the constructor's parameter order.
    return newInstance(clientProvider.get(), mapperProvider.get());
  }

  // Lets callers that already hold a client and a mapper build the data source without going
  // through providers.
  public static ComposablePageNetworkDataSourceImpl newInstance(ComposablePageRestClient client,
      ComposablePageMapper mapper) {
    return new ComposablePageNetworkDataSourceImpl(client, mapper);
  }
}
