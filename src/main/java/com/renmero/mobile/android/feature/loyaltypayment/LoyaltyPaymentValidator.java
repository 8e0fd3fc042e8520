/*
 * Checks a typed points amount against a ConvertibleLoyalty's limits and returns a
 * ValidationResult, stopping at the first rule that fails. Text that parses as an int runs through
 * sign, minimum, maximum, balance, left-to-spend and order-price checks in that order. Text that
 * is not a valid int falls to validateDigits, which tells non-numeric input apart from a number
 * too large for an int.
 */
package com.renmero.mobile.android.feature.loyaltypayment;

import com.renmero.mobile.android.lib.loyalty.domain.model.ConvertibleLoyalty;

import java.math.BigDecimal;

import kotlin.text.StringsKt;

public final class LoyaltyPaymentValidator {
    @javax.inject.Inject
    public LoyaltyPaymentValidator() {
    }

    public final ValidationResult validateAmount(String text, ConvertibleLoyalty loyalty) {
        if (text.length() == 0) {
            return ValidationResult.EmptyText.INSTANCE;
        }
        // toIntOrNull yields null for text with spaces or letters, or for a value past
        // Integer.MAX_VALUE, which sends it to validateDigits below.
        Integer parsed = StringsKt.toIntOrNull(text);
        if (parsed != null) {
            int points = parsed;
            // A parsed negative such as "-5" reports NonNumerical, the same as text containing
            // letters.
            if (points < 0) {
                return ValidationResult.NonNumerical.INSTANCE;
            }
            // The converted value is computed before the limit checks but used only by the
            // order-price check and the Success result.
            BigDecimal bigDecimal = new BigDecimal(String.valueOf(points * loyalty.getSpendConversionRate()));
            // Because the checks run in this order, 500 points that exceed both the max spend and
            // the balance report MaxSpendExceeded, not BalanceExceeded.
            if (points < loyalty.getMinSpend().getUnits()) {
                return ValidationResult.MinSpendNotReached.INSTANCE;
            }
            if (points > loyalty.getMaxSpend().getUnits()) {
                return ValidationResult.MaxSpendExceeded.INSTANCE;
            }
            if (points > loyalty.getBalance().getUnits()) {
                return ValidationResult.BalanceExceeded.INSTANCE;
            }
            if (exceedsThreshold(loyalty, points)) {
                return ValidationResult.MonetaryRequirementNotMet.INSTANCE;
            }
            BigDecimal amountToBePaid = loyalty.getAmountToBePaidByCustomer().getAmount();
            if (isGreaterThan(bigDecimal, amountToBePaid)) {
                return ValidationResult.OrderPriceExceeded.INSTANCE;
            }
            return new ValidationResult.Success(points, bigDecimal);
        }
        return validateDigits(text);
    }

    public final ValidationResult validateDigits(String str) {
        for (int i = 0; i < str.length(); i++) {
            if (!Character.isDigit(str.charAt(i))) {
                return ValidationResult.NonNumerical.INSTANCE;
            }
        }
        // Only digits, yet too large to parse as an int
        return ValidationResult.BalanceExceeded.INSTANCE;
    }

    /**
     * The comparison is strict, so points equal to the left-to-spend units pass.
     */
    public final boolean exceedsThreshold(ConvertibleLoyalty loyalty, int points) {
        // The left-to-spend limit applies only while getMinMonetarySpend().isPositive() is true.
        return loyalty.getMinMonetarySpend().isPositive() && points > loyalty.getLeftToSpend().getUnits();
    }

    public final boolean isGreaterThan(BigDecimal bigDecimal, BigDecimal bigDecimal2) {
        // compareTo ignores scale, so 150.0 against 150.00 counts as equal and is not reported as
        // exceeding the order price.
        return bigDecimal.compareTo(bigDecimal2) == 1;
    }
}
