/*
 * Builds CancelledOrderCheckoutEventFirebaseAnalyticsMapper objects for Dagger injection: get()
 * pulls a ProductItemBundleMapper from mapperProvider and passes it to newInstance, which calls
 * the constructor.
 */
package com.renmero.mobile.android.feature.orderdetails.analytics.mappers;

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
public final class CancelledOrderCheckoutEventFirebaseAnalyticsMapper_Factory implements Factory<CancelledOrderCheckoutEventFirebaseAnalyticsMapper> {
  // Must be assigned before get() runs, because get() dereferences it without a null check and a
  // null field throws NullPointerException.
  public Provider<ProductItemBundleMapper> mapperProvider;

  @Override
  public CancelledOrderCheckoutEventFirebaseAnalyticsMapper get() {
    // Nothing is cached, so every call builds a new mapper.
    return newInstance(mapperProvider.get());
  }

  public static CancelledOrderCheckoutEventFirebaseAnalyticsMapper newInstance(
      ProductItemBundleMapper mapper) {
    return new CancelledOrderCheckoutEventFirebaseAnalyticsMapper(mapper);
  }
}
