/*
 * Converts an address-library location record into the common DeliveryAddress model. It attaches
 * the chosen delivery method and a map coordinate built from the record's latitude and longitude.
 */
package com.renmero.mobile.android.feature.address.delivery.domain;

import com.google.android.gms.maps.model.LatLng;
import com.renmero.mobile.android.core.common.domain.model.DeliveryAddress;
import com.renmero.mobile.android.core.common.domain.model.DeliveryMethod;
import com.renmero.mobile.android.lib.address.domain.model.DeliveryLocationAddress;
import com.renmero.mobile.android.lib.address.mapper.AddressMapper;
import javax.inject.Inject;

public final class DeliveryAddressMapper implements AddressMapper {
    @Inject
    public DeliveryAddressMapper() {
    }

    @Override
    public DeliveryAddress toDeliveryAddress(DeliveryLocationAddress deliveryLocationAddress, DeliveryMethod deliveryMethod) {
        // A location is only set when both coordinates are known
        Number latitude = deliveryLocationAddress.getLatitude();
        // Stays null unless both coordinates are present. For example, latitude 51.5 with a null
        // longitude yields no location.
        LatLng location = null;
        if (latitude != null) {
            Number longitude = deliveryLocationAddress.getLongitude();
            if (longitude != null) {
                location = new LatLng(latitude.doubleValue(), longitude.doubleValue());
            }
        }
        // A null nickname becomes an empty string. The fifth and sixth arguments are fixed as
        // false and null whatever the input.
        return new DeliveryAddress(deliveryLocationAddress.getAddressId(), deliveryLocationAddress.getAddress(), deliveryLocationAddress.getNickname() == null ? "" : deliveryLocationAddress.getNickname(), deliveryLocationAddress.getAdditionalInformation(), false, null, deliveryLocationAddress.getDeliverableInCurrentRegion(), deliveryMethod, location, deliveryLocationAddress.getDeliveryId());
    }
}
