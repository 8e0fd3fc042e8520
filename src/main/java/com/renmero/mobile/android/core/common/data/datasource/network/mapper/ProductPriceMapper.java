/*
 * Turns an equivalent-price DTO into display text: the unit template receives the formatted unit
 * price and is wrapped in a string resource, while the total price, when present, is formatted on
 * its own and otherwise stays null.
 */
package com.renmero.mobile.android.core.common.data.datasource.network.mapper;

import android.content.res.Resources;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.common.data.datasource.network.dto.EquivalentPriceDto;
import com.renmero.mobile.android.core.common.datamodel.MoneyFormatter;
import com.renmero.mobile.android.core.common.domain.model.EquivalentPrice;

import kotlin.text.StringsKt;
import javax.inject.Inject;

public final class ProductPriceMapper {
    public final MoneyFormatter formatter;
    public final Resources resources;

    @Inject
    public ProductPriceMapper(MoneyFormatter formatter, Resources resources) {
        this.formatter = formatter;
        this.resources = resources;
    }

    public final EquivalentPrice toDisplayPrice(EquivalentPriceDto dto) {
        // Replaces each "{price}" in the unit text case-sensitively, since ignoreCase is false,
        // then inserts the result into equivalent_price_format; for example a unit "{price}/kg"
        // becomes "2.50/kg" when the formatter returns "2.50".
        String formatted = resources.getString(ResourceIds.equivalent_price_format, StringsKt.replace(dto.getUnit(), "{price}", formatter.formatMoneyAsDecimal(dto.getUnitPrice()), false));
        org.joda.money.Money totalPrice = dto.getTotalPrice();
        return new EquivalentPrice(formatted, totalPrice != null ? formatter.formatMoneyAsDecimal(totalPrice) : null);
    }
}
