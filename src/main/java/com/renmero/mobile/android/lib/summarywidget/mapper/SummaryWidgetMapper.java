/*
 * Builds the rows of a checkout payment summary widget from Money amounts. Each create method
 * returns a titled DeltaLine or null, and the build methods collect the non-null rows with
 * listOfNotNull into a SummaryPayment of footnote rows and main rows, or return null when nothing
 * qualifies. buildCheckoutSummary reads amounts from the monetary, loyalty, gift-card and
 * payment-check parts of a PaymentCheckoutSummary, any of which may be null. A positive amount can
 * produce a row, zero only where a caller forces it through createRow, and a negative amount never
 * does.
 */
package com.renmero.mobile.android.lib.summarywidget.mapper;

import javax.inject.Inject;
import android.content.res.Resources;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.common.datamodel.MoneyFormatter;
import com.renmero.mobile.android.core.common.domain.model.checkout.CheckoutDeliveryInfo;
import com.renmero.mobile.android.core.common.domain.model.checkout.CheckoutFees;
import com.renmero.mobile.android.core.common.domain.model.checkout.CheckoutSummaryData;
import com.renmero.mobile.android.lib.summarywidget.model.AmountData;
import com.renmero.mobile.android.lib.summarywidget.model.DeltaLine;
import com.renmero.mobile.android.lib.summarywidget.model.SummaryPayment;

import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;

import org.joda.money.Money;

public final class SummaryWidgetMapper {
    public static final int MAX_ROWS = 8;
    public final MoneyFormatter formatter;
    public final Resources resources;

    @Inject
    public SummaryWidgetMapper(MoneyFormatter formatter, Resources resources) {
        formatter.getClass();
        resources.getClass();
        this.formatter = formatter;
        this.resources = resources;
    }

    /**
     * Default-argument bridge: bit 4 of i sets shouldBeDisplayed to false. Every caller here
     * passes mask 4 with false anyway, and obj is not read.
     */
    public static DeltaLine createRow$default(SummaryWidgetMapper summaryWidgetMapper, String str, Money gVar, boolean z, int i, Object obj) {
        if ((i & 4) != 0) {
            z = false;
        }
        return summaryWidgetMapper.createRow(str, gVar, z);
    }

    /**
     * Returns false when the summary, its monetary part or the amount to be charged is null.
     * Otherwise it returns that amount's isPositive().
     */
    public final boolean hasDiscountApplied(CheckoutSummaryData.PaymentCheckoutSummary $this$hasDiscountApplied) {
        CheckoutSummaryData.PaymentSummary monetary = $this$hasDiscountApplied != null ? $this$hasDiscountApplied.getMonetary() : null;
        Money amountToBeCharged = monetary != null ? monetary.getAmountToBeCharged() : null;
        return amountToBeCharged != null && amountToBeCharged.isPositive();
    }

    public final DeltaLine createPlaceholderRow() {
        // The amount text is empty, so this row shows only the summary label, and requireNonNull
        // throws if getString returned null.
        return new DeltaLine(Objects.requireNonNull(this.resources.getString(ResourceIds.summary_row_summary)), new AmountData("", true));
    }

    /**
     * Parameters are used by position, not by name: the first Money and flag build a charge row,
     * the second pair a fee row and the third a savings row, each needing a positive amount and a
     * true flag.
     */
    public final SummaryPayment buildSummary(Money amountPaidByCustomer, boolean displayRefundRow, Money amountToBeRefund, boolean displayRefundRow2, Money amountToBeCharged, boolean displayTotalRow) {
        List<DeltaLine> rows = CollectionsKt.listOfNotNull(createChargeRow(amountPaidByCustomer, displayRefundRow), createFeeRow(amountToBeRefund, displayRefundRow2), createSavingsRow(amountToBeCharged, displayTotalRow));
        List<DeltaLine> rows2 = !rows.isEmpty() ? rows : null;
        // Footnotes are always empty here, and with no qualifying row the result is null rather
        // than an empty summary.
        return rows2 != null ? new SummaryPayment(CollectionsKt.emptyList(), rows2) : null;
    }

    public final SummaryPayment buildCheckoutSummary(CheckoutSummaryData.PaymentCheckoutSummary checkoutSummary, Money serviceChargeAmount, boolean displayServiceFeeRow, boolean displayBagFeeRow, boolean displaySavingsAndPurseRows) {
        if (checkoutSummary == null) {
            return null;
        }
        CheckoutSummaryData.PaymentSummary monetary = checkoutSummary.getMonetary();
        // The total row comes from the amount paid by the customer and, created with false, exists
        // only when that amount is positive.
        DeltaLine totalRow = createTotalRow(monetary != null ? monetary.getAmountPaidByCustomer() : null);
        CheckoutSummaryData.PaymentSummary monetary2 = checkoutSummary.getMonetary();
        DeltaLine deliveryFeeRow = createDeliveryFeeRow(monetary2 != null ? monetary2.getAmountToBeRefunded() : null);
        CheckoutSummaryData.PaymentSummary loyalty = checkoutSummary.getLoyalty();
        // The bag fee is read from the loyalty part's amount to be refunded, and the delivery fee
        // from the monetary part's.
        DeltaLine bagFeeRow = createBagFeeRow(loyalty != null ? loyalty.getAmountToBeRefunded() : null);
        CheckoutFees giftCardPaymentSummary = checkoutSummary.getGiftCardPaymentSummary();
        DeltaLine tipRow = createTipRow(giftCardPaymentSummary != null ? giftCardPaymentSummary.getTipAmount() : null, displaySavingsAndPurseRows);
        // The charge row uses serviceChargeAmount with displayServiceFeeRow, and the fee row below
        // uses the payment-check amount with displayBagFeeRow.
        DeltaLine chargeRow = createChargeRow(serviceChargeAmount, displayServiceFeeRow);
        CheckoutSummaryData.PaymentSummary monetary3 = checkoutSummary.getMonetary();
        // Example: with no delivery, bag-fee or tip row, an amountToBeCharged of zero still gives
        // a service row showing the formatted zero. If any of those rows exists, zero gives no
        // service row.
        Money amountToBeCharged = monetary3 != null ? monetary3.getAmountToBeCharged() : null;
        // The service row is forced only when no delivery, bag-fee or tip row exists. Otherwise it
        // depends only on isPositive() of its amount.
        DeltaLine serviceRow = createServiceRow(amountToBeCharged, (deliveryFeeRow != null || bagFeeRow != null || tipRow != null) ^ true);
        CheckoutDeliveryInfo paymentCheck = checkoutSummary.getPaymentCheck();
        DeltaLine feeRow = createFeeRow(paymentCheck != null ? paymentCheck.getAmount() : null, displayBagFeeRow);
        CheckoutFees giftCardPaymentSummary2 = checkoutSummary.getGiftCardPaymentSummary();
        DeltaLine savingsRow = createSavingsRow(giftCardPaymentSummary2 != null ? giftCardPaymentSummary2.getSavingsAmount() : null, displaySavingsAndPurseRows);
        // Only these six rows decide whether any summary is built, so when just the service and
        // delivery-fee rows exist the method returns null here.
        List<DeltaLine> rows = CollectionsKt.listOfNotNull(totalRow, chargeRow, bagFeeRow, feeRow, savingsRow, tipRow);
        if (rows.isEmpty()) {
            return null;
        }
        List<DeltaLine> footnoteRows;
        // Footnote order: the placeholder when two or more of the service, delivery, bag-fee and
        // tip rows exist, then a discounted service row, then delivery, bag fee and tip, and last
        // a service row without the discount test. A delivery fee of 2.00 plus a tip of 1.00
        // yields the placeholder.
        if (hasMultipleRows(serviceRow, deliveryFeeRow, bagFeeRow, tipRow)) {
            footnoteRows = CollectionsKt.listOf(createPlaceholderRow());
        } else if (serviceRow != null && hasDiscountApplied(checkoutSummary)) {
            footnoteRows = CollectionsKt.listOf(serviceRow);
        } else if (deliveryFeeRow != null) {
            footnoteRows = CollectionsKt.listOf(deliveryFeeRow);
        } else if (bagFeeRow != null) {
            footnoteRows = CollectionsKt.listOf(bagFeeRow);
        } else if (tipRow != null) {
            footnoteRows = CollectionsKt.listOf(tipRow);
        } else {
            if (serviceRow == null) {
                // With main rows but none of the four footnote candidates, the result is still
                // null.
                return null;
            }
            footnoteRows = CollectionsKt.listOf(serviceRow);
        }
        // Main rows are listed as charge, fee, savings, total, service, delivery, bag fee, tip,
        // and the chosen footnote row appears here as well unless it is the placeholder.
        return new SummaryPayment(footnoteRows, CollectionsKt.listOfNotNull(chargeRow, feeRow, savingsRow, totalRow, serviceRow, deliveryFeeRow, bagFeeRow, tipRow));
    }

    public final SummaryPayment buildSingleRowSummary(Money amountToBeRefunded) {
        DeltaLine refundRow = createRefundRow(amountToBeRefunded);
        if (refundRow != null) {
            List<DeltaLine> rows = CollectionsKt.listOf(refundRow);
            // The one refund row serves as both the footnote and the only main row, and a null or
            // non-positive refund gives null.
            return new SummaryPayment(CollectionsKt.listOf(refundRow), rows);
        }
        return null;
    }

    public final boolean hasMultipleRows(DeltaLine serviceFeeRow, DeltaLine deliveryFeeRow, DeltaLine bagFeeRow, DeltaLine tipRow) {
        // True only when at least two of the four rows are non-null; a single row gives false.
        return CollectionsKt.listOfNotNull(serviceFeeRow, deliveryFeeRow, bagFeeRow, tipRow).size() > 1;
    }

    public final DeltaLine createTotalRow(Money grandTotal) {
        String string = this.resources.getString(ResourceIds.summary_row_grand_total);
        string.getClass();
        // Mask 4 with false means the total row needs a positive amount, so a zero total is never
        // shown.
        return createRow$default(this, string, grandTotal, false, 4, null);
    }

    public final DeltaLine createServiceRow(Money serviceFee, boolean shouldBeDisplayed) {
        String string = this.resources.getString(ResourceIds.summary_row_service_fee);
        string.getClass();
        // Unlike the total, delivery, tip and bag-fee rows, the service row passes its flag
        // through, so it alone can show a forced zero.
        return createRow(string, serviceFee, shouldBeDisplayed);
    }

    /**
     * A null amount gives null. When isPositive() holds, the row is built whatever the flag says. Otherwise
     * it needs both shouldBeDisplayed and isZero().
     */
    public final DeltaLine createRow(String title, Money amount, boolean shouldBeDisplayed) {
        if (amount != null && amount.isPositive()) {
            return new DeltaLine(title, new AmountData(this.formatter.formatMoneyAsDecimal(amount), true));
        }
        if (!shouldBeDisplayed || amount == null || !amount.isZero()) {
            return null;
        }
        // Both positive and forced-zero rows keep the amount's own sign and pass true to
        // AmountData, whereas the negated rows below pass false.
        return new DeltaLine(title, new AmountData(this.formatter.formatMoneyAsDecimal(amount), true));
    }

    public final DeltaLine createSavingsRow(Money amount, boolean shouldBeDisplayed) {
        if (amount == null || !amount.isPositive() || !shouldBeDisplayed) {
            return null;
        }
        String string = this.resources.getString(ResourceIds.summary_row_savings);
        string.getClass();
        MoneyFormatter moneyFormatter = this.formatter;
        // Savings, charge and fee rows show amount.negated(), not the amount passed in. Each needs both
        // isPositive() and its display flag.
        Money amount2 = amount.negated();
        amount2.getClass();
        String formatMoneyAsDecimal = moneyFormatter.formatMoneyAsDecimal(amount2);
        AmountData amountData = new AmountData(formatMoneyAsDecimal, false);
        return new DeltaLine(string, amountData);
    }

    public final DeltaLine createChargeRow(Money amount, boolean shouldBeDisplayed) {
        if (amount == null || !amount.isPositive() || !shouldBeDisplayed) {
            return null;
        }
        Money amount2 = amount.negated();
        String string = this.resources.getString(ResourceIds.summary_row_charge);
        string.getClass();
        MoneyFormatter moneyFormatter = this.formatter;
        amount2.getClass();
        String formatMoneyAsDecimal = moneyFormatter.formatMoneyAsDecimal(amount2);
        AmountData amountData = new AmountData(formatMoneyAsDecimal, false);
        return new DeltaLine(string, amountData);
    }

    public final DeltaLine createRefundRow(Money amount) {
        // A refund has no display flag: any positive amount is shown as is, not negated, with true
        // in AmountData.
        if (amount == null || !amount.isPositive()) {
            return null;
        }
        String string = this.resources.getString(ResourceIds.summary_row_refund);
        string.getClass();
        return new DeltaLine(string, new AmountData(this.formatter.formatMoneyAsDecimal(amount), true));
    }

    public final DeltaLine createFeeRow(Money amount, boolean shouldBeDisplayed) {
        if (amount == null || !amount.isPositive() || !shouldBeDisplayed) {
            return null;
        }
        Money amount2 = amount.negated();
        String string = this.resources.getString(ResourceIds.summary_row_fee);
        string.getClass();
        MoneyFormatter moneyFormatter = this.formatter;
        amount2.getClass();
        String formatMoneyAsDecimal = moneyFormatter.formatMoneyAsDecimal(amount2);
        AmountData amountData = new AmountData(formatMoneyAsDecimal, false);
        return new DeltaLine(string, amountData);
    }

    public final DeltaLine createDeliveryFeeRow(Money deliveryFee) {
        String string = this.resources.getString(ResourceIds.summary_row_delivery_fee);
        string.getClass();
        // Passing false means this row exists only when isPositive() holds for the fee.
        return createRow$default(this, string, deliveryFee, false, 4, null);
    }

    public final DeltaLine createTipRow(Money amount, boolean shouldBeDisplayed) {
        // The flag is checked before createRow, so false hides the tip even when isPositive() holds. A true
        // flag still requires isPositive().
        if (!shouldBeDisplayed) {
            return null;
        }
        String string = this.resources.getString(ResourceIds.summary_row_tip);
        string.getClass();
        return createRow$default(this, string, amount, false, 4, null);
    }

    /**
     * A bag-fee row exists only when isPositive() holds. Its presence also suppresses forcing the service
     * row.
     */
    public final DeltaLine createBagFeeRow(Money bagFee) {
        String string = this.resources.getString(ResourceIds.summary_row_bag_fee);
        string.getClass();
        return createRow$default(this, string, bagFee, false, 4, null);
    }
}
