/*
 * Creates ProductImpressionEventWebAnalyticsMapper instances for Dagger by combining a Gson
 * instance with a CommonEventDataProvider. get() reads both dependencies from their providers and
 * passes them to newInstance, which calls the constructor.
 */
package com.renmero.mobile.android.lib.product.analytics.eventmapper;

import com.google.gson.Gson;
import com.renmero.mobile.android.service.analytics.CommonEventDataProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProductImpressionEventWebAnalyticsMapper_Factory implements Factory<ProductImpressionEventWebAnalyticsMapper> {
  public Provider<Gson> gsonProvider;

  public Provider<CommonEventDataProvider> commonEventDataProvider;

  @Override
  public ProductImpressionEventWebAnalyticsMapper get() {
    // Both providers must be set before the call. Gson is read first, then the common event data,
    // matching the constructor's parameter order.
    return newInstance(gsonProvider.get(), commonEventDataProvider.get());
  }

  public static ProductImpressionEventWebAnalyticsMapper newInstance(Gson gson,
      CommonEventDataProvider commonEventDataProvider) {
    return new ProductImpressionEventWebAnalyticsMapper(gson, commonEventDataProvider);
  }
}
