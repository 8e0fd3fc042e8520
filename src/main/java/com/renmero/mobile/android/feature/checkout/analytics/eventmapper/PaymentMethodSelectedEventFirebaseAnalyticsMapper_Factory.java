/*
 * Supplies PaymentMethodSelectedEventFirebaseAnalyticsMapper objects through Dagger's Factory
 * interface. get() hands off to newInstance(), which calls the no-argument constructor, so every
 * call returns a new mapper. The factory holds no dependencies, so the single shared copy in
 * InstanceHolder is enough.
 */
package com.renmero.mobile.android.feature.checkout.analytics.eventmapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PaymentMethodSelectedEventFirebaseAnalyticsMapper_Factory implements Factory<PaymentMethodSelectedEventFirebaseAnalyticsMapper> {
  @Override
  public PaymentMethodSelectedEventFirebaseAnalyticsMapper get() {
    return newInstance();
  }

  public static PaymentMethodSelectedEventFirebaseAnalyticsMapper newInstance() {
    return new PaymentMethodSelectedEventFirebaseAnalyticsMapper();
  }

  /**
   * INSTANCE is created the first time this holder class is touched, which happens only once per
   * class loader, so all callers share it.
   */
  public static final class InstanceHolder {
    public static final PaymentMethodSelectedEventFirebaseAnalyticsMapper_Factory INSTANCE = new PaymentMethodSelectedEventFirebaseAnalyticsMapper_Factory();
  }
}
