/*
 * Supplies CheckoutWalkEventFirebaseAnalyticsMapper objects through Dagger's Factory interface.
 * get() hands off to newInstance(), which calls the no-argument constructor, so every call returns
 * a new mapper. The factory itself keeps no state, so one shared copy in InstanceHolder serves all
 * callers.
 */
package com.renmero.mobile.android.feature.checkout.analytics.eventmapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CheckoutWalkEventFirebaseAnalyticsMapper_Factory implements Factory<CheckoutWalkEventFirebaseAnalyticsMapper> {
  @Override
  public CheckoutWalkEventFirebaseAnalyticsMapper get() {
    return newInstance();
  }

  public static CheckoutWalkEventFirebaseAnalyticsMapper newInstance() {
    return new CheckoutWalkEventFirebaseAnalyticsMapper();
  }

  /**
   * The JVM initializes this holder class only on its first use, so INSTANCE is built once,
   * lazily, and needs no locking.
   */
  public static final class InstanceHolder {
    public static final CheckoutWalkEventFirebaseAnalyticsMapper_Factory INSTANCE = new CheckoutWalkEventFirebaseAnalyticsMapper_Factory();
  }
}
