/*
 * Converts basket totals DTOs into GroupTotals for checkout. The two entry points differ only in
 * where the tax mode comes from: mapBasket derives it from the DTO's own taxation via
 * TaxModeMapper, and mapBasketWithConfig takes it from the caller.
 */
package com.renmero.mobile.android.feature.checkout.model;

import com.renmero.mobile.android.core.common.domain.Taxation;
import com.renmero.mobile.android.core.common.domain.TaxModeMapper;
import com.renmero.mobile.android.core.common.domain.model.basket.GroupTotals;
import com.renmero.mobile.android.lib.checkout.mapper.CheckoutBasketMapper;
import com.renmero.mobile.core.basket.data.datasource.network.dto.CartTotalsDto;
import com.renmero.mobile.core.basket.data.datasource.network.dto.OrderGroupTotalsDto;
import javax.inject.Inject;

public final class BasketMapper implements CheckoutBasketMapper {
    @Inject
    public BasketMapper() {
    }

    @Override
    public GroupTotals mapBasket(CartTotalsDto totalsDto) {
        // Argument order is total price, then item price after promos, then tax mode; the same
        // order is used in mapBasketWithConfig.
        return new GroupTotals(totalsDto.getTotalPrice(), totalsDto.getItemPriceAfterPromos(), TaxModeMapper.toTaxMode(totalsDto.getTaxation()));
    }

    @Override
    public GroupTotals mapBasketWithConfig(OrderGroupTotalsDto totalsDto, Taxation taxModeValue) {
        // The caller's taxModeValue is passed through as given, with no TaxModeMapper conversion.
        return new GroupTotals(totalsDto.getTotalPrice(), totalsDto.getItemPriceAfterPromos(), taxModeValue);
    }
}
