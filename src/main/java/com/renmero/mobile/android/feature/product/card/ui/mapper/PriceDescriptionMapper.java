/*
 * Turns a product's unit-price data into the unit-price line shown on a product card.
 * createDescription asks pickPrices for a main and an additional unit price, both original or both
 * final. It joins their display texts and their accessibility texts through joinNonBlank, then
 * wraps the joined price in the unitPriceLabel resource string. Blank input at any stage ends in
 * the shared empty model.
 */
package com.renmero.mobile.android.feature.product.card.ui.mapper;

import javax.inject.Inject;
import android.content.res.Resources;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.common.domain.model.AdditionalUnitOfMeasure;
import com.renmero.mobile.android.core.common.domain.model.Price;
import com.renmero.mobile.android.core.common.domain.model.UnitPrice;
import com.renmero.mobile.android.lib.product.ui.model.ProductUnitPriceUIModel;

import java.util.Objects;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.text.StringsKt;

public final class PriceDescriptionMapper {
    public final Resources resources;

    @Inject
    public PriceDescriptionMapper(Resources resources) {
        this.resources = resources;
    }

    /**
     * Returns the empty model when shouldShow is false or when neither unit price has non-blank
     * text; otherwise it returns the label text and a content description.
     */
    public final ProductUnitPriceUIModel createDescription(
            Price price, boolean shouldShow, boolean preferOriginalPrice) {
        if (!shouldShow) {
            return ProductUnitPriceUIModel.Companion.getEMPTY();
        }

        Pair<UnitPrice, UnitPrice> priceSet = pickPrices(price, preferOriginalPrice);
        UnitPrice primaryPrice = priceSet.component1();
        UnitPrice secondaryPrice = priceSet.component2();

        // joinNonBlank never returns null here, so missing prices come back as an empty or blank
        // string; for example ("", null) yields "", which the block below turns into null and then
        // the empty model.
        String priceText = joinNonBlank(
            primaryPrice != null ? primaryPrice.getPrice() : null,
            secondaryPrice != null ? secondaryPrice.getPrice() : null);
        if (StringsKt.isBlank((CharSequence) priceText)) {
            priceText = null;
        }

        if (priceText == null) {
            return ProductUnitPriceUIModel.Companion.getEMPTY();
        }

        String accessibilityText = joinNonBlank(
            primaryPrice != null ? primaryPrice.getAccessibilityText() : null,
            secondaryPrice != null ? secondaryPrice.getAccessibilityText() : null);

        // Screen readers get the joined accessibility texts, or the visible price text when both
        // accessibility texts are blank or missing.
        String contentDescription = StringsKt.isBlank((CharSequence) accessibilityText)
                ? priceText
                : accessibilityText;

        String text = Objects.requireNonNull(
            resources.getString(ResourceIds.unitPriceLabel, priceText));

        return new ProductUnitPriceUIModel(text, contentDescription);
    }

    /**
     * Either pair component may be null; the second is null whenever the price has no additional
     * unit of measure. price itself must not be null, since its getters are called directly.
     */
    public final Pair<UnitPrice, UnitPrice> pickPrices(
            Price price, boolean preferOriginalPrice) {

        UnitPrice unitPrice =
                preferOriginalPrice ? price.getOriginalUnitPrice() : price.getFinalUnitPrice();

        AdditionalUnitOfMeasure additional = price.getAdditionalUnitOfMeasure();
        UnitPrice additionalPrice = null;
        if (additional != null) {
            additionalPrice = preferOriginalPrice
                    ? additional.getOriginalUnitPrice()
                    : additional.getFinalUnitPrice();
        }

        return TuplesKt.to(unitPrice, additionalPrice);
    }

    /**
     * Nulls count as empty strings. A blank second returns first unchanged, even when first is
     * itself blank such as "  ". Only when both have text are they merged through the
     * joinedUnitPrices format resource.
     */
    public final String joinNonBlank(String first, String second) {
        if (first == null) {
            first = "";
        }
        if (second == null) {
            second = "";
        }
        if (StringsKt.isBlank(second)) {
            return first;
        }
        if (StringsKt.isBlank(first)) {
            return second;
        }
        return resources.getString(ResourceIds.joinedUnitPrices, first, second);
    }
}
