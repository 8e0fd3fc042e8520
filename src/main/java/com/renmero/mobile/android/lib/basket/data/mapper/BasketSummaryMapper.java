/*
 * Maps basket summary DTOs to domain values. Tax totals become a list, delivery becomes
 * Fulfillment, and loyalty becomes Loyalty. Each method takes a single DTO and returns its domain
 * counterpart.
 */
package com.renmero.mobile.android.lib.basket.data.mapper;

import com.renmero.mobile.android.core.common.data.datasource.network.dto.TaxesTotalsDto;
import com.renmero.mobile.android.core.common.data.datasource.network.dto.loyalty.LoyaltyDto;
import com.renmero.mobile.android.core.common.datamodel.loyalty.Loyalty;
import com.renmero.mobile.android.core.common.domain.model.basket.Fulfillment;
import com.renmero.mobile.core.basket.data.datasource.network.dto.DeliveryDto;

import java.util.List;

public interface BasketSummaryMapper {
    List mapBasketList(TaxesTotalsDto taxesTotalsDto);

    Fulfillment mapBasketSummary(DeliveryDto deliveryDto);

    Loyalty mapLoyaltyPoints(LoyaltyDto loyaltyDto);
}
