/*
 * Creates ProductImpressionEventFirebaseAnalyticsMapper instances for Dagger. get() reads a
 * FirebaseItemNameLengthProvider from its provider each time and passes it to newInstance, which
 * calls the mapper's constructor.
 */
package com.renmero.mobile.android.lib.product.analytics.eventmapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProductImpressionEventFirebaseAnalyticsMapper_Factory implements Factory<ProductImpressionEventFirebaseAnalyticsMapper> {
  public Provider<FirebaseItemNameLengthProvider> firebaseItemNameLengthProvider;

  @Override
  public ProductImpressionEventFirebaseAnalyticsMapper get() {
    // firebaseItemNameLengthProvider must be assigned before this call, and each call creates a
    // new mapper.
    return newInstance(firebaseItemNameLengthProvider.get());
  }

  public static ProductImpressionEventFirebaseAnalyticsMapper newInstance(
      FirebaseItemNameLengthProvider firebaseItemNameLengthProvider) {
    return new ProductImpressionEventFirebaseAnalyticsMapper(firebaseItemNameLengthProvider);
  }
}
