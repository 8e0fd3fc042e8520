/*
 * Dagger factory for Model.MapAddress: newInstance builds one from a link string and a LatLng
 * location, and create forwards to it; no state is kept.
 */
package com.renmero.mobile.android.feature.orderdetails.ui.view;

import com.google.android.gms.maps.model.LatLng;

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
public final class OrderDetailsClickAndCollectCardView_Model_MapAddress_Factory {
  public OrderDetailsClickAndCollectCardView_Model_MapAddress_Factory() {
  }

  public static OrderDetailsClickAndCollectCardView.Model.MapAddress newInstance(
      String googleMapsLink, LatLng location) {
    // Both arguments go to the constructor unchanged and in the same order, with no null check.
    return new OrderDetailsClickAndCollectCardView.Model.MapAddress(googleMapsLink, location);
  }

  public OrderDetailsClickAndCollectCardView.Model.MapAddress create(String googleMapsLink,
      LatLng location) {
    return newInstance(googleMapsLink, location);
  }
}
