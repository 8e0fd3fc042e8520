/*
 * Creates a PaymentMethodPresentationMapper from Android Resources: get() reads Resources from
 * resourcesProvider when it is called and passes them to newInstance, which calls the constructor.
 */
package com.renmero.mobile.android.lib.payment.mapper;

import android.content.res.Resources;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PaymentMethodPresentationMapper_Factory implements Factory<PaymentMethodPresentationMapper> {
  public Provider<Resources> resourcesProvider;

  @Override
  public PaymentMethodPresentationMapper get() {
    // resourcesProvider must be assigned before the first call, and each call builds a separate
    // mapper.
    return newInstance(resourcesProvider.get());
  }

  public static PaymentMethodPresentationMapper newInstance(Resources resources) {
    return new PaymentMethodPresentationMapper(resources);
  }
}
