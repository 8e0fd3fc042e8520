/*
 * Builds an OrderTracking from three kinds of delivery DTO. It pulls the same five values from
 * each (current state, status, estimated arrival and the two window bounds) and passes them to
 * mapOrderStatus. That method returns null only when state, status and arrival are all null.
 * Otherwise it maps state and status through two enum switches, where null or a NOT_APPLICABLE or
 * UNKNOWN source gives NOT_APPLICABLE or UNKNOWN. It builds an EtaWindow only when both bounds
 * exist.
 */
package com.renmero.mobile.android.lib.order.details.domain.mapper;

import app.core.si;

import com.renmero.mobile.android.core.common.domain.model.order.EtaWindow;
import com.renmero.mobile.android.core.common.domain.model.order.OrderTracking;
import com.renmero.mobile.android.lib.order.details.data.model.DeliveryDto;
import com.renmero.mobile.android.lib.order.details.data.model.DeliveryState;
import com.renmero.mobile.android.lib.order.details.data.model.DeliveryStatus;
import com.renmero.mobile.android.lib.order.details.data.model.PlacedOrderSummaryDto;

import java.time.ZonedDateTime;
import javax.inject.Inject;

public final class OrderStatusMapper {
	@Inject
	public OrderStatusMapper() {
	}

	public static final int UNSET_VALUE = 0;

	public final OrderTracking mapOrderTracking(PlacedOrderSummaryDto.DeliveryDto deliveryDto) {
		if (deliveryDto == null) {
			throw new NullPointerException("deliveryDto is marked non-null but is null");
		}
		// A missing arrival window passes null for both bounds, so no EtaWindow is built. The two
		// methods below repeat this extraction for their DTO types.
		return mapOrderStatus(deliveryDto.getCurrentState(), deliveryDto.getStatus(), deliveryDto.getEstimatedTimeArrival(), deliveryDto.getEstimatedTimeWindowOfArrival() != null ? deliveryDto.getEstimatedTimeWindowOfArrival().getFrom() : null, deliveryDto.getEstimatedTimeWindowOfArrival() != null ? deliveryDto.getEstimatedTimeWindowOfArrival().getTo() : null);
	}

	public final OrderTracking mapOrderDetails(DeliveryDto deliveryDto) {
		if (deliveryDto == null) {
			throw new NullPointerException("deliveryDto is marked non-null but is null");
		}
		return mapOrderStatus(deliveryDto.getCurrentState(), deliveryDto.getStatus(), deliveryDto.getEstimatedTimeArrival(), deliveryDto.getEstimatedTimeWindowOfArrival() != null ? deliveryDto.getEstimatedTimeWindowOfArrival().getFrom() : null, deliveryDto.getEstimatedTimeWindowOfArrival() != null ? deliveryDto.getEstimatedTimeWindowOfArrival().getTo() : null);
	}

	public final OrderTracking mapOrderHistory(com.renmero.mobile.android.lib.order.history.data.model.DeliveryDto deliveryDto) {
		if (deliveryDto == null) {
			throw new NullPointerException("deliveryDto is marked non-null but is null");
		}
		return mapOrderStatus(deliveryDto.getCurrentState(), deliveryDto.getStatus(), deliveryDto.getEstimatedTimeArrival(), deliveryDto.getEstimatedTimeWindowOfArrival() != null ? deliveryDto.getEstimatedTimeWindowOfArrival().getFrom() : null, deliveryDto.getEstimatedTimeWindowOfArrival() != null ? deliveryDto.getEstimatedTimeWindowOfArrival().getTo() : null);
	}

	public final OrderTracking mapOrderStatus(DeliveryState currentState, DeliveryStatus status, ZonedDateTime estimatedTimeArrival, ZonedDateTime from, ZonedDateTime to) {
		EtaWindow etaWindow = null;
		// Window bounds are not checked here, so a DTO with only from and to set still yields
		// null.
		if (currentState == null && status == null && estimatedTimeArrival == null) {
			return null;
		}
		OrderTracking.State arrivalStateMapDeliveryStatus = mapDeliveryStatus(currentState);
		OrderTracking.Status delayStateMapDelayState = mapDelayState(status);
		// A window with only one bound is dropped; for example, from set and to null gives a
		// tracking whose etaWindow is null.
		if (from != null && to != null) {
			etaWindow = new EtaWindow(from, to);
		}
		return new OrderTracking(arrivalStateMapDeliveryStatus, delayStateMapDelayState, estimatedTimeArrival, etaWindow);
	}

	public final OrderTracking.State mapDeliveryStatus(DeliveryState deliveryState) {
		if (deliveryState != null) {
			// NOT_APPLICABLE breaks out of the switch and shares the fallback with a null state.
			switch (deliveryState) {
				case WE_ARE_HERE:
					return OrderTracking.State.WE_ARE_HERE;
				case YOU_ARE_NEXT:
					return OrderTracking.State.YOU_ARE_NEXT;
				case WE_ARE_ON_THE_WAY:
					return OrderTracking.State.WE_ARE_ON_THE_WAY;
				case PLANNED_DELIVERY:
					return OrderTracking.State.PLANNED_DELIVERY;
				case NOT_APPLICABLE:
					break;
				// Any other constant reaches si.a() and then yields null instead of a State.
				default:
					si.a();
					return null;
			}
		}
		return OrderTracking.State.NOT_APPLICABLE;
	}

	public final OrderTracking.Status mapDelayState(DeliveryStatus deliveryStatus) {
		if (deliveryStatus != null) {
			switch (deliveryStatus) {
				case ON_TIME:
					return OrderTracking.Status.ON_TIME;
				case DELAYED:
					return OrderTracking.Status.DELAYED;
				case EARLIER:
					return OrderTracking.Status.EARLIER;
				// UNKNOWN breaks out and gives the same result as a null status.
				case UNKNOWN:
					break;
				default:
					si.a();
					return null;
			}
		}
		return OrderTracking.Status.UNKNOWN;
	}
}
