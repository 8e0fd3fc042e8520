/*
 * Declares how a delivery location's address and a chosen DeliveryMethod are combined into the
 * shared DeliveryAddress model.
 */
package com.renmero.mobile.android.lib.address.mapper;

import com.renmero.mobile.android.core.common.domain.model.DeliveryAddress;
import com.renmero.mobile.android.core.common.domain.model.DeliveryMethod;
import com.renmero.mobile.android.lib.address.domain.model.DeliveryLocationAddress;

public interface DeliveryAddressMapper {
    DeliveryAddress toDeliveryAddress(DeliveryLocationAddress addressDto, DeliveryMethod deliveryMethod);
}
