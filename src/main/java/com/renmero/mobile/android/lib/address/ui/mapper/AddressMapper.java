/*
 * Builds the display model for one delivery location in a collection address list, reading the
 * nickname, distance and address identifiers from the domain object and formatting the distance
 * through string resources of the given Context. The result carries four strings: nickname,
 * distance label, distance description and a combined address text.
 */
package com.renmero.mobile.android.lib.address.ui.mapper;

import android.content.Context;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.lib.address.domain.model.DeliveryLocation;
import com.renmero.mobile.android.lib.address.domain.model.DeliveryLocationAddress;
import com.renmero.mobile.android.lib.address.domain.model.Distance;
import com.renmero.mobile.android.lib.address.ui.model.CollectionAddressUIModel;

public abstract class AddressMapper {
    public static final CollectionAddressUIModel toUiModel(DeliveryLocation deliveryLocation, Context context) {
        String distanceLabel;
        String nickname = deliveryLocation.getDeliveryLocationAddress().getNickname();
        String suffix = "";
        // A missing nickname becomes the empty string, so the model's nickname is never null.
        if (nickname == null) {
            nickname = suffix;
        }
        String addressIdLine = null;
        Distance distance = deliveryLocation.getDistance();
        // The same distance value and unit are formatted into two different resources; both
        // results stay null when the location has no distance.
        if (distance != null) {
            distanceLabel = context.getString(ResourceIds.distanceLabel, Double.valueOf(distance.getValue()), distance.getUnit());
        } else {
            distanceLabel = null;
        }
        Distance distance2 = deliveryLocation.getDistance();
        String distanceDescription = distance2 != null ? context.getString(ResourceIds.distanceDescription, Double.valueOf(distance2.getValue()), distance2.getUnit()) : null;
        DeliveryLocationAddress deliveryLocationAddress = deliveryLocation.getDeliveryLocationAddress();
        // The address text starts with the delivery id and adds the address id on a new line when
        // one exists: delivery id D1 with address id A9 gives "D1\nA9", while a null address id
        // leaves just "D1".
        StringBuilder addressText = new StringBuilder();
        addressText.append(deliveryLocationAddress.getDeliveryId());
        String addressId = deliveryLocationAddress.getAddressId();
        if (addressId != null) {
            addressIdLine = "\n" + addressId;
        }
        // suffix still holds the empty string unless an address id line was built. Reassigning it
        // does not change nickname, which already took its own reference.
        if (addressIdLine != null) {
            suffix = addressIdLine;
        }
        addressText.append(suffix);
        return new CollectionAddressUIModel(nickname, distanceLabel, distanceDescription, addressText.toString());
    }
}
