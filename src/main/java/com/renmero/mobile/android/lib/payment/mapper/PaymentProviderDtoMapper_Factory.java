/*
 * Supplies PaymentProviderDtoMapper instances to Dagger; the mapper takes no constructor
 * arguments, so InstanceHolder can keep one shared stateless factory for every request.
 */
package com.renmero.mobile.android.lib.payment.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PaymentProviderDtoMapper_Factory implements Factory<PaymentProviderDtoMapper> {
  @Override
  public PaymentProviderDtoMapper get() {
    // Each call returns a new mapper, never a cached one.
    return newInstance();
  }

  public static PaymentProviderDtoMapper newInstance() {
    return new PaymentProviderDtoMapper();
  }

  public static final class InstanceHolder {
    public static final PaymentProviderDtoMapper_Factory INSTANCE = new PaymentProviderDtoMapper_Factory();
  }
}
