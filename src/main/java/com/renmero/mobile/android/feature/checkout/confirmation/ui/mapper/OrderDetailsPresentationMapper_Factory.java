/*
 * Creates OrderDetailsPresentationMapper objects, passing each one the Resources returned by
 * resourcesProvider when get() runs. newInstance takes a Resources value directly, so a caller can
 * build a mapper without a provider.
 */
package com.renmero.mobile.android.feature.checkout.confirmation.ui.mapper;

import android.content.res.Resources;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OrderDetailsPresentationMapper_Factory implements Factory<OrderDetailsPresentationMapper> {
  /**
   * Must be assigned before get() is used, since get() dereferences it with no check.
   */
  public Provider<Resources> resourcesProvider;

  @Override
  public OrderDetailsPresentationMapper get() {
    return newInstance(resourcesProvider.get());
  }

  public static OrderDetailsPresentationMapper newInstance(Resources resources) {
    return new OrderDetailsPresentationMapper(resources);
  }
}
