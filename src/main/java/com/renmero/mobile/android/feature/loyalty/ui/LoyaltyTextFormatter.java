/*
 * Builds loyalty display text by filling string and plural resources with values from
 * LoyaltyAmount and joda Money. Most methods that take a LoyaltyAmount switch on getDisplayType():
 * MONEY values go through MoneyFormatter.formatMoneyAsDecimal, and UNITS counts go through a
 * NumberFormat integer instance for the locale from LocaleProvider. formatEarnedTitle is the
 * shared piece that the points title, expiry, status and description wrap in their own templates.
 * formatCount is reused by the balance, earned subtitle, card label and earned title. The class
 * holds no state beyond its three constructor-injected collaborators, so methods can be called in
 * any order.
 */
package com.renmero.mobile.android.feature.loyalty.ui;

import android.content.res.Resources;

import app.core.si;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.StyleIds;
import com.renmero.mobile.android.core.common.datamodel.MoneyFormatter;
import com.renmero.mobile.android.core.common.datamodel.loyalty.LoyaltyAmount;
import com.renmero.mobile.android.core.locale.LocaleProvider;
import com.renmero.mobile.android.lib.loyalty.ui.LoyaltyStringFormatter;

import java.text.NumberFormat;

import kotlin.text.StringsKt;

import org.joda.money.Money;
import javax.inject.Inject;

public final class LoyaltyTextFormatter implements LoyaltyStringFormatter {

    public final MoneyFormatter moneyFormatter;
    public final Resources resources;
    public final LocaleProvider localeProvider;

    @Inject
    public LoyaltyTextFormatter(MoneyFormatter moneyFormatter, Resources resources, LocaleProvider localeProvider) {
        this.moneyFormatter = moneyFormatter;
        this.resources = resources;
        this.localeProvider = localeProvider;
    }

    @Override
    public String formatPointsTitle(LoyaltyAmount amount) {
        // The title is formatEarnedTitle's text inserted into ResourceIds.xd, so money amounts
        // appear as decimal money and unit amounts as the formatCount text.
        return resources.getString(ResourceIds.xd, formatEarnedTitle(amount));
    }

    @Override
    public String formatPointsSubtitle(LoyaltyAmount amount) {
        switch (amount.getDisplayType()) {
            case MONEY:
                return moneyFormatter.formatMoneyAsDecimal(amount.getMoney());
            case UNITS:
                int units = amount.getUnits();
                // The units value picks the plural form, and a separately formatted number fills
                // the placeholder. With a comma-grouping locale, 1500 units give "1,500" in the
                // plural form for 1500. Unlike formatBalance, this number is not passed through
                // formatCount.
                String string = resources.getQuantityString(StyleIds.k, units, NumberFormat.getIntegerInstance(localeProvider.invoke()).format(Integer.valueOf(amount.getUnits())));
                return string;
            default:
                si.a();
                return null;
        }
    }

    @Override
    public String formatBalance(LoyaltyAmount amount) {
        switch (amount.getDisplayType()) {
            case MONEY:
                return moneyFormatter.formatMoneyAsDecimal(amount.getMoney());
            case UNITS:
                int units = amount.getUnits();
                // Here the placeholder gets the full formatCount text, which already wraps the
                // number in ResourceIds.dg, while units still drives plural selection.
                return resources.getQuantityString(StyleIds.z, units, formatCount(amount.getUnits()));
            default:
                si.a();
                return null;
        }
    }

    @Override
    public String formatExpiry(LoyaltyAmount amount) {
        // Uses the same earned text as the title, but places it in the ResourceIds.M4 template.
        String string = resources.getString(ResourceIds.M4, formatEarnedTitle(amount));
        return string;
    }

    @Override
    public String formatAmountTitle(Money amount) {
        String string = resources.getString(ResourceIds.xh, moneyFormatter.formatMoneyAsDecimal(amount));
        return string;
    }

    @Override
    public String formatAmountSubtitle(Money amount) {
        // The sign is flipped before formatting, so an input of 5.00 is formatted as -5.00 and a
        // negative input comes out positive.
        Money converted = amount.negated();
        return moneyFormatter.formatMoneyAsDecimal(converted);
    }

    @Override
    public String formatEarnedTitle(LoyaltyAmount amount) {
        switch (amount.getDisplayType()) {
            case MONEY:
                return moneyFormatter.formatMoneyAsDecimal(amount.getMoney());
            case UNITS:
                return formatCount(amount.getUnits());
            default:
                si.a();
                return null;
        }
    }

    @Override
    public String formatEarnedSubtitle(LoyaltyAmount amount) {
        String string;
        switch (amount.getDisplayType()) {
            case MONEY:
                string = resources.getString(ResourceIds.o5);
                break;
            case UNITS:
                string = resources.getString(ResourceIds.q5, formatCount(amount.getUnits()));
                break;
            default:
                si.a();
                return null;
        }
        // When StringsKt.isBlank holds for the resource text, it is dropped so that formatCardLabel
        // supplies the result.
        if (StringsKt.isBlank(string)) {
            string = null;
        }
        // string is null here only when the blank check cleared it. A blank o5 or q5 text
        // therefore hands the result to formatCardLabel, which reads p5 for MONEY or r5 with the
        // same count for UNITS.
        if (string == null) {
            return formatCardLabel(amount);
        }
        return string;
    }

    @Override
    public String formatSavedTitle(Money amount) {
        return resources.getString(ResourceIds.wh, moneyFormatter.formatMoneyAsDecimal(amount));
    }

    @Override
    public String formatSavedSubtitle(Money amount) {
        // ResourceIds.Lm is also the template formatStatus uses, which there is filled with
        // formatEarnedTitle rather than a Money value.
        return resources.getString(ResourceIds.Lm, moneyFormatter.formatMoneyAsDecimal(amount));
    }

    @Override
    public String formatCardLabel(LoyaltyAmount amount) {
        String string;
        // UNITS fills r5 with the formatCount text. MONEY uses p5 with no argument, so the money
        // value itself does not appear in the label.
        switch (amount.getDisplayType()) {
            case UNITS:
                string = resources.getString(ResourceIds.r5, formatCount(amount.getUnits()));
                break;
            case MONEY:
                string = resources.getString(ResourceIds.p5);
                break;
            default:
                si.a();
                return null;
        }
        return string;
    }

    @Override
    public String formatCount(int count) {
        // The count is grouped for the current locale and then placed in ResourceIds.dg; with
        // Locale.GERMANY, 12345 becomes "12.345" before insertion. The integer instance's rounding
        // has no effect on an int.
        return resources.getString(ResourceIds.dg, NumberFormat.getIntegerInstance(localeProvider.invoke()).format(Integer.valueOf(count)));
    }

    @Override
    public String formatStatus(LoyaltyAmount amount) {
        return resources.getString(ResourceIds.Lm, formatEarnedTitle(amount));
    }

    @Override
    public String formatDescription(LoyaltyAmount amount) {
        return resources.getString(ResourceIds.Lf, formatEarnedTitle(amount));
    }
}
