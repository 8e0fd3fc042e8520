/*
 * Converts pricing notification DTOs into domain notifications, keeping each message with its
 * mapped type. mapList maps each DTO's type through toRemovalReason and drops any DTO whose type
 * maps to null, keeping the input order. A null input list yields an empty list.
 */
package com.renmero.mobile.android.feature.basket.data.mapper;

import javax.inject.Inject;
import app.core.si;

import com.renmero.mobile.android.lib.basket.data.mapper.BasketListMapper;
import com.renmero.mobile.core.basket.data.datasource.network.dto.PricingNotificationDto;
import com.renmero.mobile.core.basket.data.datasource.network.dto.PricingNotificationTypeDto;
import com.renmero.mobile.core.basket.domain.model.PricingNotification;
import com.renmero.mobile.core.basket.domain.model.PricingNotificationType;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ReasonPairMapper implements BasketListMapper {
    @Inject
    public ReasonPairMapper() {
    }

    @Override
    public List<PricingNotification> mapList(List list) {
        if (list != null) {
            Iterable<PricingNotificationDto> notifications = list;
            List<PricingNotification> result = new ArrayList<>();
            for (PricingNotificationDto notification : notifications) {
                // Each DTO's type must be non-null, because a switch on a null enum throws a
                // NullPointerException.
                PricingNotificationType reason = toRemovalReason(notification.getType());
                PricingNotification reasonPair = reason != null ? new PricingNotification(reason, notification.getMessage()) : null;
                if (reasonPair != null) {
                    result.add(reasonPair);
                }
            }
            return result;
        }
        return CollectionsKt.emptyList();
    }

    public final PricingNotificationType toRemovalReason(PricingNotificationTypeDto source) {
        // Three constants map one to one onto the domain types of the same name. UNKNOWN returns
        // null, so mapList skips it.
        switch (source) {
            case LOYALTY_POINTS_REMOVED:
                return PricingNotificationType.LOYALTY_POINTS_REMOVED;
            case LOYALTY_POINTS_TO_BE_REFUNDED:
                return PricingNotificationType.LOYALTY_POINTS_TO_BE_REFUNDED;
            case PROMOTION_BY_PAYMENT_METHOD_APPLIED:
                return PricingNotificationType.PROMOTION_BY_PAYMENT_METHOD_APPLIED;
            case UNKNOWN:
                return null;
            default:
                // Any other constant calls si.a() and then yields null.
                si.a();
                return null;
        }
    }
}
