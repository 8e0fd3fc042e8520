/*
 * Turns money amounts, labels and check expiry dates into localized text by filling resource
 * format strings. Amounts go through the injected MoneyFormatter's plain format and dates through
 * DateTimeFormatter2. PaymentChecksStateMapper calls these getters to build the item and header
 * text of each sheet state. Every getter reads the resources again on each call and keeps no state
 * of its own.
 */
package com.renmero.mobile.android.feature.checkout.ui.paymentchecks;

import android.content.res.Resources;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.common.datamodel.MoneyFormatter;
import com.renmero.mobile.android.core.common.domain.model.checkout.PaymentCheck;
import com.renmero.mobile.android.core.util.DateTimeFormatter2;

import org.joda.money.Money;
import javax.inject.Inject;

/**
 * Formats and loads localized strings for the payment checks bottom sheet content.
 */
public final class PaymentChecksStrings {
    public static final int $stable;
    public final Resources resources;
    public final MoneyFormatter amountFormatter;
    public final DateTimeFormatter2 dateFormatter;

    static {
        $stable = 8;
    }

    @Inject
    public PaymentChecksStrings(Resources resources, MoneyFormatter amountFormatter, DateTimeFormatter2 dateFormatter) {
        this.resources = resources;
        this.amountFormatter = amountFormatter;
        this.dateFormatter = dateFormatter;
    }

    /**
     * The amount is formatted first and then passed as the single argument of the
     * bonus_cheque_selected_value format string.
     */
    public final String getSelectedAmountText(Money value) {
        return resources.getString(ResourceIds.bonus_cheque_selected_value, amountFormatter.formatMoneyPlain(value));
    }

    /**
     * The value goes into bonus_cheque_label as given, with no formatting; the mapper passes the
     * order value string here.
     */
    public final String getLabel(String value) {
        return resources.getString(ResourceIds.bonus_cheque_label, value);
    }

    /**
     * The mapper uses this for each non-redeemable check, with the amount still missing before
     * that check becomes redeemable.
     */
    public final String getRemainingText(Money value) {
        return resources.getString(ResourceIds.bonus_cheque_to_pay, amountFormatter.formatMoneyPlain(value));
    }

    /**
     * The mapper passes the maximum amount payable with checks, and the result becomes the header
     * of the redeemable state.
     */
    public final String getPaidText(Money value) {
        return resources.getString(ResourceIds.bonus_cheque_paid, amountFormatter.formatMoneyPlain(value));
    }

    /**
     * Takes no format arguments; it labels the extra "selectNone" item added after the redeemable
     * checks.
     */
    public final String getNoneLabel() {
        return resources.getString(ResourceIds.bonus_cheque_none);
    }

    /**
     * Fills two arguments in order: the check's amount, then its expiry date formatted with the
     * FUTURE_SHORT style, ABSOLUTE time mode and DEVICE relative option.
     */
    public final String getDueText(PaymentCheck paymentCheck) {
        return resources.getString(
                ResourceIds.bonus_cheque_expiring_on,
                amountFormatter.formatMoneyPlain(paymentCheck.getAmount()),
                dateFormatter.formatDate(paymentCheck.getExpiryDate(),
                        DateTimeFormatter2.FormatStyle.FUTURE_SHORT, DateTimeFormatter2.TimeMode.ABSOLUTE, DateTimeFormatter2.RelativeOption.DEVICE));
    }
}
