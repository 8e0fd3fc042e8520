package com.renmero.mobile.android.core.util;

import javax.inject.Inject;
import android.content.res.Resources;

import app.core.si;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.common.datamodel.MoneyFormatter;
import com.renmero.mobile.android.core.common.domain.Taxation;
import com.renmero.mobile.android.core.common.domain.model.TaxationMoney;

/**
 * Formats prices and tax labels using pre-defined labels.
 */
public final class PriceFormatter {
    public static final int SCALE = 8;

    public final Resources resources;

    public final MoneyFormatter priceModel;

    public final PrefixedCharSequence.CharSequenceFactory spanFormatter;

    @Inject
    public PriceFormatter(Resources resources, MoneyFormatter priceModel,
            PrefixedCharSequence.CharSequenceFactory spanFormatter) {
        this.resources = resources;
        this.priceModel = priceModel;
        this.spanFormatter = spanFormatter;
    }

    /**
     * Formats a taxation money using pre-defined tax labels.
     * Price is the first item and tax label is the second item.
     *
     * @param showTaxLabel Flag indicating if tax type label should be displayed.
     * @return formatted price, followed by the tax label if [showTaxLabel] is set and the tax type is known
     */
    public final CharSequence formatPrice(boolean showTaxLabel, TaxationMoney taxationMoney) {
        org.joda.money.Money money = taxationMoney.getMoney();
        Taxation taxation = taxationMoney.getTaxation();
        String price = priceModel.formatMoneyWithSymbol(money);
        // With no label, or a null taxation, the plain formatted String is returned, not a value
        // built by spanFormatter.
        if (showTaxLabel && taxation != null) {
            PrefixedCharSequence label = taxLabel(taxation);
            // Both texts share the layout price, one space, label. The first text uses the label
            // as a CharSequence and the second uses its unwrapped form.
            return spanFormatter.create(price + " " + label, price + " " + label.unwrap());
        }
        return price;
    }

    /**
     * Returns the tax included label, or null if [tax] is false.
     *
     * @param tax Flag indicating if tax type label should be displayed.
     */
    public final CharSequence taxIncludedLabel(boolean tax) {
        // Builds the same value as taxLabel(TAX_INCLUDED). Keep the two resource pairs in step.
        if (tax) {
            String label = resources.getString(ResourceIds.taxIncluded);
            String plainLabel = resources.getString(ResourceIds.taxIncludedPlain);
            return spanFormatter.create(label, plainLabel);
        }
        return null;
    }

    /**
     * Returns the tax excluded label, or null if [tax] is false.
     *
     * @param tax Flag indicating if tax type label should be displayed.
     */
    public final CharSequence taxExcludedLabel(boolean tax) {
        // Builds the same value as taxLabel(TAX_EXCLUDED). Keep the two resource pairs in step.
        if (tax) {
            String label = resources.getString(ResourceIds.taxExcluded);
            String plainLabel = resources.getString(ResourceIds.taxExcludedPlain);
            return spanFormatter.create(label, plainLabel);
        }
        return null;
    }

    /**
     * Returns the tax label, or an empty string if [taxation] is null.
     */
    public final CharSequence formatTaxType(Taxation taxation) {
        if (taxation != null) {
            PrefixedCharSequence label = taxLabel(taxation);
            // taxLabel returns null for values outside its two cases, and that also falls back to
            // the empty string.
            if (label != null) {
                return label;
            }
        }
        return "";
    }

    /**
     * Returns the tax label if [discountedMoney] passes its check and [taxation] is known, otherwise an empty string.
     */
    public final CharSequence formatIfDiscounted(org.joda.money.Money discountedMoney, Taxation taxation) {
        if (discountedMoney.isPositive() && taxation != null) {
            return taxLabel(taxation);
        }
        return "";
    }

    /**
     * Like formatIfDiscounted but gated by a flag. It returns null rather than an empty string
     * when nothing is shown, so callers must handle null.
     */
    public final CharSequence formatTaxLabel(boolean tax, Taxation taxation) {
        if (tax && taxation != null) {
            return taxLabel(taxation);
        }
        return null;
    }

    /**
     * Formats a price adding tax inclusion phrase.
     *
     * @param price price value.
     * @return formatted price inside the tax inclusion phrase.
     */
    public final CharSequence formatPriceWithTax(org.joda.money.Money price) {
        String formattedPrice = priceModel.formatMoneyWithSymbol(price);
        // Both strings take the formatted price as their only format argument. The resources
        // decide where it sits in the phrase.
        String text = resources.getString(ResourceIds.priceWithTax, formattedPrice);
        String plainText = resources.getString(ResourceIds.priceWithTaxPlain, formattedPrice);
        return spanFormatter.create(text, plainText);
    }

    /**
     * Display text goes first and plain text second. A null receiver throws NullPointerException
     * at the switch, so callers check for null first.
     */
    public final PrefixedCharSequence taxLabel(Taxation $this$taxLabel) {
        switch ($this$taxLabel) {
            case TAX_INCLUDED: {
                String label = resources.getString(ResourceIds.taxIncluded);
                String plainLabel = resources.getString(ResourceIds.taxIncludedPlain);
                return spanFormatter.create(label, plainLabel);
            }
            case TAX_EXCLUDED: {
                String label = resources.getString(ResourceIds.taxExcluded);
                String plainLabel = resources.getString(ResourceIds.taxExcludedPlain);
                return spanFormatter.create(label, plainLabel);
            }
            // Any other value returns null after si.a(), so callers that use the result directly
            // must expect null.
            default:
                si.a();
                return null;
        }
    }
}
