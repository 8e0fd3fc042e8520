/*
 * Implements MapAddress.Factory by handing each create call to the MapAddress factory in
 * delegateFactory.
 */
package com.renmero.mobile.android.feature.orderdetails.ui.view;

import com.google.android.gms.maps.model.LatLng;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OrderDetailsClickAndCollectCardView_Model_MapAddress_Factory_Impl implements OrderDetailsClickAndCollectCardView.Model.MapAddress.Factory {
  // Must be assigned before create is called; a null delegate makes create throw a
  // NullPointerException.
  public OrderDetailsClickAndCollectCardView_Model_MapAddress_Factory delegateFactory;

  @Override
  public OrderDetailsClickAndCollectCardView.Model.MapAddress create(String googleMapsLink,
      LatLng location) {
    return delegateFactory.create(googleMapsLink, location);
  }
}
