/*
 * Implements the Model.Factory interface by forwarding each create call, with unchanged arguments,
 * to the Model factory held in delegateFactory.
 */
package com.renmero.mobile.android.feature.orderdetails.ui.view;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OrderDetailsClickAndCollectCardView_Model_Factory_Impl implements OrderDetailsClickAndCollectCardView.Model.Factory {
  // Public and set by no constructor here; it must be assigned before create is called, or create
  // throws a NullPointerException.
  public OrderDetailsClickAndCollectCardView_Model_Factory delegateFactory;

  @Override
  public OrderDetailsClickAndCollectCardView.Model create(CharSequence id,
      OrderDetailsClickAndCollectCardView.Model.MapAddress mapAddress,
      boolean isInsideParcelLocker, CharSequence address, CharSequence anonymousId,
      CharSequence qrCode) {
    return delegateFactory.create(id, mapAddress, isInsideParcelLocker, address, anonymousId, qrCode);
  }
}
