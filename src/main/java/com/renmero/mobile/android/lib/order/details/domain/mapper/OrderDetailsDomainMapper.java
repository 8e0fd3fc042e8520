/*
 * Declares one conversion that combines a DeliverySlot and a CollectionResult into a
 * CheckedOutDeliveryInfo.
 */
package com.renmero.mobile.android.lib.order.details.domain.mapper;

import com.renmero.mobile.android.core.common.domain.model.CheckedOutDeliveryInfo;
import com.renmero.mobile.android.core.common.domain.model.CollectionResult;
import com.renmero.mobile.android.core.common.domain.model.DeliverySlot;

public interface OrderDetailsDomainMapper {

	CheckedOutDeliveryInfo map(DeliverySlot deliverySlot, CollectionResult collectionResult);
}
