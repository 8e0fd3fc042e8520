/*
 * Injectable, mutable holder for a list of items and a LatLng position; callers set both and read
 * the items back, with no copying or checks.
 */
package com.renmero.mobile.android.lib.address.ui.model;

import javax.inject.Inject;
import com.google.android.gms.maps.model.LatLng;

import java.util.List;

public final class AddressSelection {
    @Inject
    public AddressSelection() {
    }

    /**
     * Both fields stay null until a setter runs.
     */
    public List items;
    public LatLng location;

    public final List getItems() {
        return this.items;
    }

    public final void setItems(List list) {
        this.items = list;
    }

    public final void setLocation(LatLng latLng) {
        this.location = latLng;
    }
}
