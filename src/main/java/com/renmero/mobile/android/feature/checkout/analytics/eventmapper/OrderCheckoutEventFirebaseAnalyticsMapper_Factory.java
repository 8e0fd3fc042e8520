/*
 * Builds OrderCheckoutEventFirebaseAnalyticsMapper objects. Each one is wired with a
 * ProductItemBundleMapper that is read from mapperProvider at the moment get() runs. newInstance
 * lets a caller build a mapper directly from a ProductItemBundleMapper it already holds, without
 * going through a provider.
 */
package com.renmero.mobile.android.feature.checkout.analytics.eventmapper;

import com.renmero.mobile.android.feature.orderdetails.analytics.mappers.ProductItemBundleMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OrderCheckoutEventFirebaseAnalyticsMapper_Factory implements Factory<OrderCheckoutEventFirebaseAnalyticsMapper> {
  /**
   * Must be assigned before get() is called, since get() dereferences it with no null check and
   * asks it for a mapper on every call.
   */
  public Provider<ProductItemBundleMapper> mapperProvider;

  @Override
  public OrderCheckoutEventFirebaseAnalyticsMapper get() {
    return newInstance(mapperProvider.get());
  }

  public static OrderCheckoutEventFirebaseAnalyticsMapper newInstance(
      ProductItemBundleMapper mapper) {
    return new OrderCheckoutEventFirebaseAnalyticsMapper(mapper);
  }
}
