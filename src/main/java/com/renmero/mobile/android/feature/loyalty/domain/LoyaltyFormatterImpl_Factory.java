/*
 * Supplies a new LoyaltyFormatterImpl on each get(), wrapping whatever LoyaltyAmountFormatter
 * formatterProvider returns at that moment. newInstance does the same construction without a
 * provider.
 */
package com.renmero.mobile.android.feature.loyalty.domain;

import com.renmero.mobile.android.core.common.datamodel.loyalty.LoyaltyAmountFormatter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LoyaltyFormatterImpl_Factory implements Factory<LoyaltyFormatterImpl> {
  /**
   * Must be assigned before get() runs, since nothing in this class sets it.
   */
  public Provider<LoyaltyAmountFormatter> formatterProvider;

  @Override
  public LoyaltyFormatterImpl get() {
    return newInstance(formatterProvider.get());
  }

  public static LoyaltyFormatterImpl newInstance(LoyaltyAmountFormatter formatter) {
    return new LoyaltyFormatterImpl(formatter);
  }
}
