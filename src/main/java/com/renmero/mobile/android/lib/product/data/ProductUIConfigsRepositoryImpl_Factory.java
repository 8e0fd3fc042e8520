/*
 * Creates ProductUIConfigsRepositoryImpl instances for Dagger. get() reads the coroutine
 * dispatchers, the ProductUiConfigsRestClient and the ProductDetailsMapper from their providers
 * and passes them to newInstance in constructor order.
 */
package com.renmero.mobile.android.lib.product.data;

import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers;
import com.renmero.mobile.android.feature.product.data.mapper.ProductDetailsMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProductUIConfigsRepositoryImpl_Factory implements Factory<ProductUIConfigsRepositoryImpl> {
  public Provider<AppCoroutinesDispatchers> dispatchersProvider;

  public Provider<ProductUiConfigsRestClient> clientProvider;

  public Provider<ProductDetailsMapper> mapperProvider;

  @Override
  public ProductUIConfigsRepositoryImpl get() {
    // All three providers must be assigned first. Their values are read in this order, and each
    // call builds a new repository.
    return newInstance(dispatchersProvider.get(), clientProvider.get(), mapperProvider.get());
  }

  public static ProductUIConfigsRepositoryImpl newInstance(AppCoroutinesDispatchers dispatchers,
      ProductUiConfigsRestClient client, ProductDetailsMapper mapper) {
    return new ProductUIConfigsRepositoryImpl(dispatchers, client, mapper);
  }
}
