/*
 * Turns a network price DTO into the domain Price by formatting each per-unit price through the
 * injected PriceFormatter. mapSlot handles the top-level units and mapRange the additional unit of
 * measure; both go through mapLocalizedText. That method fills a price template with the amount
 * for display, and fills a second template for accessibility when the DTO has one. Absent parts
 * stay null rather than failing.
 */
package com.renmero.mobile.android.feature.product.data.mapper;

import com.renmero.mobile.android.core.common.data.datasource.network.dto.AdditionalUnitOfMeasureDto;
import com.renmero.mobile.android.core.common.data.datasource.network.dto.ItemPriceDto;
import com.renmero.mobile.android.core.common.data.datasource.network.dto.PricePerUnitDto;
import com.renmero.mobile.android.core.common.domain.model.AdditionalUnitOfMeasure;
import com.renmero.mobile.android.core.common.domain.model.Price;
import com.renmero.mobile.android.core.common.domain.model.UnitPrice;
import com.renmero.mobile.android.lib.product.data.mapper.PriceFormatter;
import com.renmero.mobile.android.lib.product.data.mapper.SlotMapper;
import javax.inject.Inject;

public final class LocalizedTextMapper implements SlotMapper {
    public final PriceFormatter formatter;

    @Inject
    public LocalizedTextMapper(PriceFormatter formatter) {
        this.formatter = formatter;
    }

    @Override
    public Price mapSlot(ItemPriceDto itemPriceDto) {
        UnitPrice unitPrice;
        UnitPrice unitPrice2;
        UnitPrice unitPrice3;
        PricePerUnitDto originalUnit = itemPriceDto.getOriginalUnit();
        if (originalUnit != null) {
            unitPrice = mapLocalizedText(originalUnit, this.formatter);
        } else {
            unitPrice = null;
        }
        PricePerUnitDto unit = itemPriceDto.getUnit();
        if (unit != null) {
            unitPrice2 = mapLocalizedText(unit, this.formatter);
        } else {
            unitPrice2 = null;
        }
        PricePerUnitDto originalUnit2 = itemPriceDto.getOriginalUnit();
        if (originalUnit2 != null) {
            unitPrice3 = mapLocalizedText(originalUnit2, this.formatter);
        } else {
            unitPrice3 = null;
        }
        AdditionalUnitOfMeasureDto additionalUnitOfMeasure = itemPriceDto.getAdditionalUnitOfMeasure();
        return new Price(unitPrice, unitPrice2, unitPrice3, additionalUnitOfMeasure != null ? mapRange(additionalUnitOfMeasure, this.formatter) : null, itemPriceDto.getEach(), itemPriceDto.getRaw());
    }

    /**
     * Either end of the range may be missing and then stays null. The formatter arrives as a
     * parameter, so the caller decides which one fills the templates.
     */
    public final AdditionalUnitOfMeasure mapRange(AdditionalUnitOfMeasureDto additionalUnitOfMeasure, PriceFormatter formatter) {
        UnitPrice finalUnitPrice;
        PricePerUnitDto originalPricePerUnit = additionalUnitOfMeasure.getOriginalPricePerUnit();
        UnitPrice originalUnitPrice = originalPricePerUnit != null ? mapLocalizedText(originalPricePerUnit, formatter) : null;
        PricePerUnitDto finalPricePerUnit = additionalUnitOfMeasure.getFinalPricePerUnit();
        if (finalPricePerUnit != null) {
            finalUnitPrice = mapLocalizedText(finalPricePerUnit, formatter);
        } else {
            finalUnitPrice = null;
        }
        return new AdditionalUnitOfMeasure(originalUnitPrice, finalUnitPrice);
    }

    /**
     * The same amount fills both templates. With PriceTemplateFormatter, a display template
     * "{price} / kg" and an accessibility template "{price} per kilogram" therefore differ only in
     * the text around the amount. With no accessibility template, only the display string is set.
     */
    public final UnitPrice mapLocalizedText(PricePerUnitDto pricePerUnitDto, PriceFormatter priceFormatter) {
        String accessibilityPrice;
        String formattedPrice = priceFormatter.formatPrice(pricePerUnitDto.getFormat(), pricePerUnitDto.getAmount());
        String accessibilityFormat = pricePerUnitDto.getAccessibilityFormat();
        if (accessibilityFormat != null) {
            accessibilityPrice = priceFormatter.formatPrice(accessibilityFormat, pricePerUnitDto.getAmount());
        } else {
            accessibilityPrice = null;
        }
        return new UnitPrice(formattedPrice, accessibilityPrice);
    }
}
