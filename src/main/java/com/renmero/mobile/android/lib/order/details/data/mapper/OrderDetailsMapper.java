/*
 * Declares a single conversion from the data-layer DeliveryDto into a domain DeliverySlot.
 */
package com.renmero.mobile.android.lib.order.details.data.mapper;

import com.renmero.mobile.android.core.common.domain.model.DeliverySlot;
import com.renmero.mobile.android.lib.order.details.data.model.DeliveryDto;

public interface OrderDetailsMapper {

	DeliverySlot map(DeliveryDto deliveryDto);
}
