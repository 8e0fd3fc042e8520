/*
 * Fills a price template by replacing the placeholder "{price}" with the amount, rendered as a
 * decimal by the injected MoneyFormatter.
 */
package com.renmero.mobile.android.feature.product.data.mapper;

import com.renmero.mobile.android.core.common.datamodel.MoneyFormatter;
import com.renmero.mobile.android.lib.product.data.mapper.PriceFormatter;

import kotlin.text.StringsKt;
import javax.inject.Inject;

public final class PriceTemplateFormatter implements PriceFormatter {
    public final MoneyFormatter priceFormatter;

    @Inject
    public PriceTemplateFormatter(MoneyFormatter priceFormatter) {
        this.priceFormatter = priceFormatter;
    }

    @Override
    public String formatPrice(String template, org.joda.money.Money money) {
        // Replaces every occurrence and matches case exactly; a template with no placeholder comes
        // back unchanged.
        return StringsKt.replace(template, "{price}", this.priceFormatter.formatMoneyAsDecimal(money), false);
    }
}
