/*
 * Supplies a ProductImpressionReporter through the companion method
 * providesProductImpressionReporter$product_release on ProductImpressionsModule. get() resolves
 * the delegate from delegateProvider, and newInstance passes it to that module method. The result
 * then goes through Preconditions.d before it is returned.
 */
package com.renmero.mobile.android.feature.product.di;

import com.renmero.mobile.android.feature.product.ui.ProductImpressionReporterDelegate;
import com.renmero.mobile.android.lib.product.ui.ProductImpressionReporter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProductImpressionsModule_Companion_ProvidesProductImpressionReporter$product_releaseFactory implements Factory<ProductImpressionReporter> {
  // Read on every get() call, so it must be assigned first; each call asks the provider again and
  // this class keeps no copy of the result.
  public Provider<ProductImpressionReporterDelegate> delegateProvider;

  @Override
  public ProductImpressionReporter get() {
    return newInstance(delegateProvider.get());
  }

  // Being static, it can be called with a delegate already in hand, without a factory instance or
  // provider.
  public static ProductImpressionReporter newInstance(
      ProductImpressionReporterDelegate delegate) {
    return Preconditions.d(ProductImpressionsModule.Companion.providesProductImpressionReporter$product_release(delegate));
  }
}
