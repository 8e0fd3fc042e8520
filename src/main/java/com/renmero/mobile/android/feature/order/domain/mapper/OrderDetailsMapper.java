/*
 * Builds the CheckedOutDeliveryInfo for a checked-out order from an optional DeliverySlot and the
 * collection result. Each field is read from the slot or its address. A missing slot, address or
 * value is replaced by a fixed default, so the three text fields are never null. The collection
 * result is passed through unchanged.
 */
package com.renmero.mobile.android.feature.order.domain.mapper;

import com.renmero.mobile.android.core.common.domain.model.CheckedOutDeliveryInfo;
import com.renmero.mobile.android.core.common.domain.model.CollectionResult;
import com.renmero.mobile.android.core.common.domain.model.DeliveryAddress;
import com.renmero.mobile.android.core.common.domain.model.DeliveryMethod;
import com.renmero.mobile.android.core.common.domain.model.DeliverySlot;
import com.renmero.mobile.android.core.common.domain.model.SlotType;
import com.renmero.mobile.android.core.util.time.TimeWindow;
import com.renmero.mobile.android.lib.order.details.domain.mapper.OrderDetailsDomainMapper;

public final class OrderDetailsMapper implements OrderDetailsDomainMapper {
    @javax.inject.Inject
    public OrderDetailsMapper() {
    }

    @Override
    public CheckedOutDeliveryInfo map(DeliverySlot deliverySlot, CollectionResult collectionResult) {
        String addressName = null;
        TimeWindow timeWindow = deliverySlot != null ? deliverySlot.getTimeWindow() : null;
        DeliveryAddress deliveryAddress;
        String str;
        // The address is read again for each of the three text fields. A null slot or a null
        // address yields null, which the next check turns into an empty string.
        if (deliverySlot == null || (deliveryAddress = deliverySlot.getAddress()) == null) {
            str = null;
        } else {
            String addressName2 = deliveryAddress.getAddressName();
            str = addressName2;
        }
        if (str == null) {
            str = "";
        }
        DeliveryAddress deliveryAddress2;
        String str2;
        if (deliverySlot == null || (deliveryAddress2 = deliverySlot.getAddress()) == null) {
            str2 = null;
        } else {
            String fullAddress = deliveryAddress2.getFullAddress();
            str2 = fullAddress;
        }
        if (str2 == null) {
            str2 = "";
        }
        DeliveryAddress deliveryAddress3;
        String str3;
        if (deliverySlot == null || (deliveryAddress3 = deliverySlot.getAddress()) == null) {
            str3 = null;
        } else {
            String additionalInformation = deliveryAddress3.getAdditionalInformation();
            str3 = additionalInformation;
        }
        // addressName receives the address's additional information, not its name. It is passed as
        // the second constructor argument, after the address name held in str.
        if (str3 != null) {
            addressName = str3;
        }
        if (addressName == null) {
            addressName = "";
        }
        // With no slot or no method, the method defaults to CUSTOMER_COLLECTION; the slot type
        // below defaults to STANDARD in the same way.
        DeliveryMethod deliveryMethod = deliverySlot != null ? deliverySlot.getDeliveryMethod() : null;
        if (deliveryMethod == null) {
            deliveryMethod = DeliveryMethod.CUSTOMER_COLLECTION;
        }
        SlotType slotType = deliverySlot != null ? deliverySlot.getSlotType() : null;
        if (slotType == null) {
            slotType = SlotType.STANDARD;
        }
        // The argument order is address name, additional information, full address, collection
        // result, time window, method and slot type. These are followed by external address,
        // carrier info and delivery details, which stay null when there is no slot, as the time
        // window does.
        return new CheckedOutDeliveryInfo(str, addressName, str2, collectionResult, timeWindow, deliveryMethod, slotType, deliverySlot != null ? deliverySlot.getExternalAddress() : null, deliverySlot != null ? deliverySlot.getCarrierInfo() : null, deliverySlot != null ? deliverySlot.getDeliveryDetails() : null);
    }
}
