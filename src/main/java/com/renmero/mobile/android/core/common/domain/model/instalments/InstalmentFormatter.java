/*
 * Contract for turning money, plain amounts and offset date-times into display strings.
 */
package com.renmero.mobile.android.core.common.domain.model.instalments;

import java.time.OffsetDateTime;

import org.joda.money.Money;

public interface InstalmentFormatter {
    String formatMoney(final Money value);

    String formatAmount(final double value);

    String formatDateTime(final OffsetDateTime dateTime);
}
