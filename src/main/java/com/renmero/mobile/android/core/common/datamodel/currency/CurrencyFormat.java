/*
 * Holds a currency whose subclasses supply its code and symbol, and exposes a NumberFormat that
 * prints an amount with exactly one fraction digit, truncated toward zero. The currency code
 * follows directly, with no space.
 */
package com.renmero.mobile.android.core.common.datamodel.currency;

import java.math.RoundingMode;
import java.text.FieldPosition;
import java.text.NumberFormat;
import java.text.ParsePosition;

public abstract class CurrencyFormat {
    public static final int MAX_DIGITS = 8;
    /**
     * Custom NumberFormat wrapping a configured delegate; both format overloads build the same
     * text.
     */
    public final NumberFormat numberFormat = new NumberFormat() {
        private final NumberFormat delegate;

        {
            // getNumberInstance follows the default locale, so separators vary by device;
            // RoundingMode.DOWN truncates, so 12.79 becomes 12.7.
            NumberFormat numberInstance = NumberFormat.getNumberInstance();
            numberInstance.setMinimumFractionDigits(1);
            numberInstance.setMaximumFractionDigits(1);
            numberInstance.setRoundingMode(RoundingMode.DOWN);
            this.delegate = numberInstance;
        }

        @Override
        public StringBuffer format(double value, StringBuffer buffer, FieldPosition field) {
            // getClass() rejects a null buffer or field position with NullPointerException.
            buffer.getClass();
            field.getClass();
            String formattedNumber = this.delegate.format(value);
            CurrencyFormat.this.getSymbol();
            // In an English locale, 5 with code EUR appends 5.0EUR.
            return buffer.append(formattedNumber + CurrencyFormat.this.getCurrencyCode());
        }

        @Override
        public StringBuffer format(long value, StringBuffer buffer, FieldPosition field) {
            buffer.getClass();
            field.getClass();
            String formattedNumber = this.delegate.format(value);
            CurrencyFormat.this.getSymbol();
            return buffer.append(formattedNumber + CurrencyFormat.this.getCurrencyCode());
        }

        @Override
        public Number parse(String text, ParsePosition status) {
            text.getClass();
            status.getClass();
            return null;
        }
    };

    /**
     * Symbol type; DefaultCurrencySymbol is a stateless singleton.
     */
    public interface CurrencySymbol {

        final class DefaultCurrencySymbol implements CurrencySymbol {
            public static final DefaultCurrencySymbol INSTANCE = new DefaultCurrencySymbol();
        }
    }

    public abstract String getCurrencyCode();

    public abstract CurrencySymbol getSymbol();

    public final NumberFormat getNumberFormat() {
        return this.numberFormat;
    }
}
