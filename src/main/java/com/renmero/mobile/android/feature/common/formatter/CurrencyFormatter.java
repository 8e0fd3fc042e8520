/*
 * Turns joda Money values into display text, choosing the number format per currency in
 * numberFormatFor. A custom CurrencyFormat registered under the currency code wins; otherwise a
 * DecimalFormat is built from a string resource pattern; otherwise the locale's currency format is
 * used with the currency's decimal places. The zero-label, coloured and whole-value variants all
 * start from that same choice. Non-custom formats are built anew on each call, so a locale change
 * takes effect on the next call.
 */
package com.renmero.mobile.android.feature.common.formatter;

import android.content.Context;
import android.content.res.Resources;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.StringIds;
import com.renmero.mobile.android.core.common.datamodel.MoneyFormatter;
import com.renmero.mobile.android.core.common.datamodel.currency.CurrencyFormat;
import com.renmero.mobile.android.core.locale.LocaleProvider;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Map;
import java.util.Set;

import kotlin.text.StringsKt;

import org.joda.money.CurrencyUnit;
import org.joda.money.Money;

public final class CurrencyFormatter
implements MoneyFormatter {
    public final Context context;
    public final LocaleProvider localeProvider;
    /**
     * Keyed by currency code string, with CurrencyFormat values; the branch is decided by the keys
     * alone, and the values are read only when used.
     */
    public final Map customFormatters;
    public final Resources resources;

    public CurrencyFormatter(Context context, LocaleProvider localeProvider, Map customFormatters) {
        this.context = context;
        this.localeProvider = localeProvider;
        this.customFormatters = customFormatters;
        Resources resources = this.context.getResources();
        this.resources = resources;
    }

    @Override
    public String formatMoneyWithSymbol(Money amount) {
        // A zero amount in any currency gets the fixed label from resources instead of a number;
        // every other amount is formatted exactly as formatMoneyAsDecimal does.
        if (amount.isZero()) {
            return this.resources.getString(ResourceIds.zeroAmountLabel);
        }
        return this.formatMoneyAsDecimal(amount);
    }

    @Override
    public String formatMoneyAsDecimal(Money amount) {
        CurrencyUnit currencyUnit = amount.getCurrencyUnit();
        return this.numberFormatFor(currencyUnit).format(amount.getAmount());
    }

    @Override
    public CharSequence formatMoneyAsWhole(Money amount, boolean negativeMoneyHighlighted) {
        // A null amount gives an empty string with no span rather than an exception.
        if (amount != null) {
            SpannableString spannableString = new SpannableString(this.formatMoneyAsDecimal(amount));
            // The highlight colour applies when amount.isPositive() holds or the caller forces it. The
            // span covers the whole text.
            spannableString.setSpan(amount.isPositive() || negativeMoneyHighlighted ? new ForegroundColorSpan(androidx.core.content.ContextCompat.getColor(this.context, StringIds.highlightedMoneyColor)) : new ForegroundColorSpan(androidx.core.content.ContextCompat.getColor(this.context, StringIds.regularMoneyColor)), 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            return spannableString;
        }
        return "";
    }

    @Override
    public String formatMoneyPlain(Money amount) {
        CurrencyUnit currencyUnit = amount.getCurrencyUnit();
        NumberFormat numberFormat = this.numberFormatFor(currencyUnit);
        // With getMinorPart() at zero no fraction digits are printed, e.g. 12 instead of 12.00 for a whole
        // value.
        if (amount.getMinorPart() == 0) {
            numberFormat.setMaximumFractionDigits(0);
        }
        return numberFormat.format(amount.getAmount());
    }

    public final NumberFormat numberFormatFor(CurrencyUnit currencyUnit) {
        NumberFormat numberFormat;
        String string = this.resources.getString(ResourceIds.decimalFormatPattern);
        // Custom formats keyed by currencyUnit.getCode() take priority over the resource pattern.
        if (this.hasCustomFormat(currencyUnit)) {
            numberFormat = this.currencyFormatFor(currencyUnit);
        } else if (StringsKt.isBlank(string)) {
            numberFormat = this.defaultCurrencyFormat(currencyUnit);
        } else {
            numberFormat = this.decimalFormatFor(string);
        }
        return numberFormat;
    }

    public final NumberFormat defaultCurrencyFormat(CurrencyUnit currencyUnit) {
        // The locale decides symbol placement and separators, and setCurrency makes the symbol
        // follow the money's own currency. For example, euros formatted in a US locale still show
        // the euro sign.
        NumberFormat format = NumberFormat.getCurrencyInstance(this.localeProvider.invoke());
        format.setCurrency(currencyUnit.toCurrency());
        // Min and max both set to getDecimalPlaces() fix the decimals exactly. With getDecimalPlaces() of 2, 5 prints as 5.00
        // and 5.129 rounds to 5.13.
        format.setMinimumFractionDigits(currencyUnit.getDecimalPlaces());
        format.setMaximumFractionDigits(currencyUnit.getDecimalPlaces());
        return format;
    }

    public final NumberFormat decimalFormatFor(String format) {
        // Grouping and fraction digits come from the pattern, and separator characters come from
        // the locale. A malformed pattern makes the DecimalFormat constructor throw
        // IllegalArgumentException.
        return new DecimalFormat(format, new DecimalFormatSymbols(this.localeProvider.invoke()));
    }

    public final boolean hasCustomFormat(CurrencyUnit currencyUnit) {
        // Only the presence of the code as a key counts here; a key mapped to null still takes the
        // custom branch, where currencyFormatFor then falls back.
        Set setOfCodes = this.customFormatters.keySet();
        return setOfCodes.contains(currencyUnit.getCode());
    }

    public final NumberFormat currencyFormatFor(CurrencyUnit currencyUnit) {
        CurrencyFormat currencyFormat = (CurrencyFormat) this.customFormatters.get(currencyUnit.getCode());
        // A missing CurrencyFormat, or one with a null number format, falls back to the locale
        // currency format, so this method never returns null.
        if (currencyFormat != null) {
            NumberFormat numberFormat = currencyFormat.getNumberFormat();
            if (numberFormat != null) {
                return numberFormat;
            }
        }
        return this.defaultCurrencyFormat(currencyUnit);
    }
}
