/*
 * Builds Totals from the two cart-totals DTO shapes. The full shape fills every price field and
 * gets its tax lines from the injected BasketSummaryMapper, while the light one reuses the
 * after-promos price.
 */
package com.renmero.mobile.android.feature.basket.data.mapper;

import javax.inject.Inject;
import com.renmero.mobile.android.core.common.domain.TaxModeMapper;
import com.renmero.mobile.android.core.common.domain.model.basket.Totals;
import com.renmero.mobile.android.lib.basket.data.mapper.BasketSummaryMapper;
import com.renmero.mobile.android.lib.basket.data.mapper.BasketItemMapper;
import com.renmero.mobile.core.basket.data.datasource.network.dto.CartTotalsDto;
import com.renmero.mobile.core.basket.data.datasource.network.dto.LightCartTotalsDto;

/**
 * The implemented type is the imported BasketItemMapper interface, not the same-named class in
 * this package, because a single-type import shadows same-package types.
 */
public final class BasketModelMapper implements BasketItemMapper {
    public final BasketSummaryMapper delegate;

    @Inject
    public BasketModelMapper(BasketSummaryMapper delegate) {
        this.delegate = delegate;
    }

    // Light totals carry no final prices or taxes; the taxes argument is left to its default.
    @Override
    public Totals mapBasketItem(LightCartTotalsDto totals) {
        // The after-promos price fills the second, fourth, fifth and sixth slots, where
        // mapBasketPrice uses the total, display-final and final prices.
        return new Totals(totals.getSavingsPrice(), totals.getItemPriceAfterPromos(), totals.getItemsRetailPrice(),
                totals.getItemPriceAfterPromos(), totals.getItemPriceAfterPromos(), totals.getItemPriceAfterPromos(),
                TaxModeMapper.toTaxMode(totals.getTaxation()), kotlin.collections.CollectionsKt.emptyList());
    }

    @Override
    public Totals mapBasketPrice(CartTotalsDto totals) {
        // delegate.mapBasketList turns null taxes totals into an empty list.
        return new Totals(totals.getSavingsPrice(), totals.getItemPriceAfterPromos(), totals.getItemsRetailPrice(),
                totals.getTotalPrice(), totals.getDisplayFinalPrice(), totals.getFinalPrice(),
                TaxModeMapper.toTaxMode(totals.getTaxation()), delegate.mapBasketList(totals.getTaxesTotals()));
    }
}
