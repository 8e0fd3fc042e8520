package com.renmero.mobile.android.feature.common.formatter;

import android.content.Context;
import android.content.res.Resources;
import android.text.SpannableString;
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

import org.joda.money.d;
import org.joda.money.g;

/**
 * Picks a per-currency custom format first, otherwise the locale currency format or the resource
 * decimal pattern.
 */
public final class CurrencyFormatter
implements MoneyFormatter {
    public final Context context;
    public final LocaleProvider localeProvider;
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
    public String formatMoneyWithSymbol(g amount) {
        // When this holds, a fixed label resource is returned instead of any formatted number.
        if (amount.i()) {
            String string = this.resources.getString(ResourceIds.zeroAmountLabel);
            return string;
        }
        return this.formatMoneyAsDecimal(amount);
    }

    @Override
    public String formatMoneyAsDecimal(g amount) {
        d currencyUnit = amount.d();
        String string = this.numberFormatFor(currencyUnit).format(amount.c());
        return string;
    }

    @Override
    public CharSequence formatMoneyAsWhole(g amount, boolean negativeMoneyHighlighted) {
        if (amount != null) {
            SpannableString spannableString = new SpannableString(this.formatMoneyAsDecimal(amount));
            // The highlight colour applies when amount.h() holds or the caller forces it. Flag 18
            // is SPAN_INCLUSIVE_INCLUSIVE, and the span covers the whole text.
            spannableString.setSpan(amount.h() || negativeMoneyHighlighted ? new ForegroundColorSpan(androidx.core.content.b.d(this.context, StringIds.highlightedMoneyColor)) : new ForegroundColorSpan(androidx.core.content.b.d(this.context, StringIds.regularMoneyColor)), 0, spannableString.length(), 18);
            return spannableString;
        }
        // A null amount gives an empty string rather than throwing.
        return "";
    }

    @Override
    public String formatMoneyPlain(g amount) {
        d currencyUnit = amount.d();
        NumberFormat numberFormat = this.numberFormatFor(currencyUnit);
        // With e() at zero no fraction digits are printed, e.g. 12 instead of 12.00 for a whole
        // value.
        if (amount.e() == 0) {
            numberFormat.setMaximumFractionDigits(0);
        }
        String string = numberFormat.format(amount.c());
        return string;
    }

    public final NumberFormat numberFormatFor(d currencyUnit) {
        NumberFormat numberFormat;
        // The pattern is read on every call, before the branch, even when a custom format wins.
        String string = this.resources.getString(ResourceIds.decimalFormatPattern);
        // Custom formats keyed by currencyUnit.b() take priority over the resource pattern.
        if (this.hasCustomFormat(currencyUnit)) {
            numberFormat = this.currencyFormatFor(currencyUnit);
        } else if (StringsKt.x0(string)) {
            numberFormat = this.defaultCurrencyFormat(currencyUnit);
        } else {
            numberFormat = this.decimalFormatFor(string);
        }
        return numberFormat;
    }

    public final NumberFormat defaultCurrencyFormat(d currencyUnit) {
        NumberFormat format = NumberFormat.getCurrencyInstance(this.localeProvider.invoke());
        format.setCurrency(currencyUnit.i());
        // Min and max both set to c() fix the decimals exactly. With c() of 2, 5 prints as 5.00
        // and 5.129 rounds to 5.13.
        format.setMinimumFractionDigits(currencyUnit.c());
        format.setMaximumFractionDigits(currencyUnit.c());
        return format;
    }

    public final NumberFormat decimalFormatFor(String format) {
        // The pattern comes from resources, while separators come from the provider's locale, e.g.
        // a comma decimal separator where that locale uses one.
        return new DecimalFormat(format, new DecimalFormatSymbols(this.localeProvider.invoke()));
    }

    public final boolean hasCustomFormat(d currencyUnit) {
        Set setOfCodes = this.customFormatters.keySet();
        return setOfCodes.contains(currencyUnit.b());
    }

    public final NumberFormat currencyFormatFor(d currencyUnit) {
        // A key mapped to null, or to a format with no NumberFormat, falls back to the locale
        // currency format. A true hasCustomFormat therefore does not guarantee a custom result.
        CurrencyFormat currencyFormat = (CurrencyFormat) this.customFormatters.get(currencyUnit.b());
        if (currencyFormat != null) {
            NumberFormat numberFormat = currencyFormat.getNumberFormat();
            if (numberFormat != null) {
                return numberFormat;
            }
        }
        return this.defaultCurrencyFormat(currencyUnit);
    }
}
