/*
 * Callback type with a single method that receives a location id string.
 */
package com.renmero.mobile.android.feature.address.ui.addresslist.collection.map;

public interface CncLocationCallback {
    void onLocationSelected(String locationId);
}
