package com.renmero.mobile.android.feature.address.maplookup.ui.model;

import com.renmero.mobile.android.feature.address.map.domain.model.GeocodedAddress;
import com.renmero.mobile.android.feature.address.maplookup.domain.model.Address;

public abstract class MapLookupUiMappersKt {

    public static final AddressUIState toUiModel(GeocodedAddress geocodedAddress) {
        // A geocoded address has no id or postal code, so those positions get their empty defaults. The
        // coordinates come from its location, and its address is also the resolved text.
        return new AddressUIState(geocodedAddress.getAddress(), "", geocodedAddress.getLocation().getLatitude(), geocodedAddress.getLocation().getLongitude(), "", geocodedAddress.getAddress());
    }

    public static final AddressUIState toUiModelFromLookup(Address address) {
        // A lookup address has its own id and postal code, so it uses the five-argument
        // constructor.
        return new AddressUIState(address.getName(), address.getId(), address.getLatitude(), address.getLongitude(), address.getPostalCode());
    }
}
