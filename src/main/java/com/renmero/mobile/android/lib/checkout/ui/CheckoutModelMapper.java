/*
 * Converts the delivery part of a completed-checkout DTO into the shared CheckedOutDeliveryInfo
 * domain model.
 */
package com.renmero.mobile.android.lib.checkout.ui;

import com.renmero.mobile.android.core.common.domain.model.CheckedOutDeliveryInfo;
import com.renmero.mobile.android.lib.checkout.data.CheckoutCompleteDto;

public interface CheckoutModelMapper {

	CheckedOutDeliveryInfo map(CheckoutCompleteDto.DeliveryDto delivery);
}
