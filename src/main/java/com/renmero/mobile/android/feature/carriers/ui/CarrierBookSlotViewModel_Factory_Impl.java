/*
 * Adapts CarrierBookSlotViewModel_Factory to the CarrierBookSlotViewModel.Factory interface.
 * create forwards the shipping group and index unchanged to delegateFactory.get, so
 * delegateFactory must be set before create is called.
 */
package com.renmero.mobile.android.feature.carriers.ui;

import com.renmero.mobile.core.basket.domain.model.ShippingGroupData;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class CarrierBookSlotViewModel_Factory_Impl implements CarrierBookSlotViewModel.Factory {
  public CarrierBookSlotViewModel_Factory delegateFactory;

  @Override
  public CarrierBookSlotViewModel create(ShippingGroupData shippingGroupData, int index) {
    return delegateFactory.get(shippingGroupData, index);
  }
}
