/*
 * Maps a DeliveryTrackingType to a DeliveryTracking value, copying the three known types across. A
 * null type falls back to NONE when the ORDER_TRACKING_DEV feature flag is enabled and to
 * MULTI_STOP_ROUTE otherwise. The flag is read only for null input.
 */
package com.renmero.mobile.android.lib.order.details.domain.mapper;

import app.core.si;

import com.renmero.mobile.android.core.common.data.dto.DeliveryTrackingType;
import com.renmero.mobile.android.core.common.domain.model.order.DeliveryTracking;
import com.renmero.mobile.android.core.featureflags.FeatureFlag;
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase;
import javax.inject.Inject;

public final class OrderTypeMapper {

	public static final int STABILITY_FLAGS = 8;

	public final IsFeatureEnabledUseCase isFeatureEnabled;

	@Inject
	public OrderTypeMapper(IsFeatureEnabledUseCase isFeatureEnabled) {
		if (isFeatureEnabled == null) {
			throw new NullPointerException("isFeatureEnabled is marked non-null but is null");
		}
		this.isFeatureEnabled = isFeatureEnabled;
	}

	public DeliveryTracking mapOrderType(DeliveryTrackingType deliveryTrackingType) {
		if (deliveryTrackingType != null) {
			switch (deliveryTrackingType) {
				case DIRECT_TO_CUSTOMER:
					return DeliveryTracking.DIRECT_TO_CUSTOMER;
				case EXTERNAL_UPDATES:
					return DeliveryTracking.EXTERNAL_UPDATES;
				case MULTI_STOP_ROUTE:
					return DeliveryTracking.MULTI_STOP_ROUTE;
				// Any other constant calls si.a() and returns null without reading the feature
				// flag.
				default:
					si.a();
					return null;
			}
		}
		// For example, null input with the flag on gives NONE; with the flag off it gives
		// MULTI_STOP_ROUTE, the same as an explicit MULTI_STOP_ROUTE input.
		if (this.isFeatureEnabled.isEnabled(FeatureFlag.ORDER_TRACKING_DEV)) {
			return DeliveryTracking.NONE;
		}
		return DeliveryTracking.MULTI_STOP_ROUTE;
	}
}
