/*
 * Implements AddressDetailsViewModel.Factory by forwarding create(address) to delegateFactory.get.
 * delegateFactory must be set before create is called.
 */
package com.renmero.mobile.android.feature.address.book.ui.details;

import com.renmero.mobile.android.core.common.domain.model.DeliveryAddress;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class AddressDetailsViewModel_Factory_Impl implements AddressDetailsViewModel.Factory {
  public AddressDetailsViewModel_Factory delegateFactory;

  @Override
  public AddressDetailsViewModel create(final DeliveryAddress address) {
    return delegateFactory.get(address);
  }
}
