/*
 * Dagger factory for the card's Model: newInstance calls the six-argument constructor with the
 * arguments in the same order, and create forwards to newInstance; the class holds no state.
 */
package com.renmero.mobile.android.feature.orderdetails.ui.view;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OrderDetailsClickAndCollectCardView_Model_Factory {
  public OrderDetailsClickAndCollectCardView_Model_Factory() {
  }

  public static OrderDetailsClickAndCollectCardView.Model newInstance(CharSequence id,
      OrderDetailsClickAndCollectCardView.Model.MapAddress mapAddress, boolean isInsideParcelLocker,
      CharSequence address, CharSequence anonymousId, CharSequence qrCode) {
    // No argument is checked or changed here, so whatever the Model constructor does with null or
    // empty values applies as is.
    return new OrderDetailsClickAndCollectCardView.Model(id, mapAddress, isInsideParcelLocker, address, anonymousId, qrCode);
  }

  public OrderDetailsClickAndCollectCardView.Model create(CharSequence id,
      OrderDetailsClickAndCollectCardView.Model.MapAddress mapAddress,
      boolean isInsideParcelLocker, CharSequence address, CharSequence anonymousId,
      CharSequence qrCode) {
    return newInstance(id, mapAddress, isInsideParcelLocker, address, anonymousId, qrCode);
  }
}
