/*
 * Converts a delivery address DTO into the domain DeliveryAddress. It fills in defaults for
 * missing values and fixes the trailing fields.
 */
package com.renmero.mobile.android.feature.address.book.data.datasource.network.mapper;

import javax.inject.Inject;
import com.renmero.mobile.android.core.common.domain.model.DeliveryAddress;
import com.renmero.mobile.android.feature.address.delivery.data.datasource.network.dto.DeliveryAddressDto;

public final class DeliveryAddressMapper {
    @Inject
    public DeliveryAddressMapper() {
    }

    public static final int DEFAULT = 0;


    public final DeliveryAddress toDeliveryAddress(DeliveryAddressDto dto) {
        final String addressId = dto.getAddressId();
        String address = dto.getAddress();
        // A null address, nickname or additional information becomes an empty string, while
        // addressId and notes pass through as they are, null included.
        if (address == null) {
            address = "";
        }
        String nickname = dto.getNickname();
        if (nickname == null) {
            nickname = "";
        }
        String additionalInformation = dto.getAdditionalInformation();
        if (additionalInformation == null) {
            additionalInformation = "";
        }
        final Boolean primary = dto.getPrimary();
        final String notes = dto.getNotes();
        Boolean deliverableFromCurrentRegion = dto.getDeliverableFromCurrentRegion();
        // Primary is true only for Boolean.TRUE, whereas deliverability defaults to true when
        // null. For example, primary=null and deliverable=null give false and true, and
        // deliverable=false stays false. The last three arguments are always null, null and an
        // empty string.
        return new DeliveryAddress(addressId, address, nickname, additionalInformation, Boolean.TRUE.equals(primary), notes, deliverableFromCurrentRegion == null || deliverableFromCurrentRegion, null, null, "");
    }
}
