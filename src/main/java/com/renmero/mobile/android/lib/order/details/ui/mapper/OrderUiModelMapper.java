/*
 * Contract that turns order tracking, a flag and delivery tracking into an alert UI model.
 */
package com.renmero.mobile.android.lib.order.details.ui.mapper;

import com.renmero.mobile.android.core.common.domain.model.order.DeliveryTracking;
import com.renmero.mobile.android.core.common.domain.model.order.OrderTracking;
import com.renmero.mobile.android.core.ui.AlertUiModel;

public interface OrderUiModelMapper {
    AlertUiModel toOrderUiModel(OrderTracking orderTracking, boolean enabled, DeliveryTracking deliveryTracking);
}
