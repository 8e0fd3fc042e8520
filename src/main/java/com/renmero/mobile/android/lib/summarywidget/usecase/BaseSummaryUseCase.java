/*
 * Shared summary logic for the summary use cases. createSummary first normalises its raw arguments
 * into SummaryData through buildSummaryInput, which fixes the subtotal mode, the headline total,
 * the small order charge data and the tax details, and splits the summary lines when there are no
 * checkouts. It then hands that data to SummaryModelFactory as either a checkout item or an order
 * item. The remaining helpers prepare inputs for that flow: payment info, the choice of basket
 * total, tax details and optional strings. The mapper and the factory are set once in the
 * constructor and are only read afterwards.
 */
package com.renmero.mobile.android.lib.summarywidget.usecase;

import com.renmero.mobile.android.core.common.domain.Taxation;
import com.renmero.mobile.android.core.common.domain.model.SummaryItem;
import com.renmero.mobile.android.core.common.domain.model.Tax;
import com.renmero.mobile.android.core.common.domain.model.TaxDetails;
import com.renmero.mobile.android.core.common.domain.model.basket.Totals;
import com.renmero.mobile.android.core.common.domain.model.checkout.SummaryPerGroup;
import com.renmero.mobile.android.core.common.domain.model.payments.PaymentMethod;
import com.renmero.mobile.android.core.common.domain.model.payments.PaymentUtils;
import com.renmero.mobile.android.core.util.CartItemPartitions;
import com.renmero.mobile.android.lib.summarywidget.mapper.SummaryWidgetMapper;
import com.renmero.mobile.android.lib.summarywidget.model.BasketTotalPrice;
import com.renmero.mobile.android.lib.summarywidget.model.SummaryData;
import com.renmero.mobile.android.lib.summarywidget.model.SummaryModelFactory;
import com.renmero.mobile.android.lib.summarywidget.model.SummaryPayment;
import com.renmero.mobile.android.lib.summarywidget.model.SummarySmallOrderChargeData;
import com.renmero.mobile.android.lib.summarywidget.model.SummaryWidgetContent;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;


import org.joda.money.Money;

public abstract class BaseSummaryUseCase {

    /**
     * Combines the bits of SummaryModelFactory.MODEL_FLAGS and SummaryWidgetMapper.MAX_ROWS.
     */
    public static final int BASE_FLAGS = SummaryModelFactory.MODEL_FLAGS | SummaryWidgetMapper.MAX_ROWS;

    public final SummaryWidgetMapper mapper;
    public final SummaryModelFactory modelFactory;

    public BaseSummaryUseCase(
        SummaryWidgetMapper mapper, SummaryModelFactory modelFactory) {
        this.mapper = mapper;
        this.modelFactory = modelFactory;
    }

    // Applies the Kotlin default arguments selected by the mask.
    public static SummaryWidgetContent createTextItem$default(BaseSummaryUseCase useCase, String title,
                                                              CharSequence details, BasketTotalPrice.Type type,
                                                              int mask, Object marker) {
        // Only bit 2 is honoured: it replaces details with null, while title and type always pass
        // through. A non-null marker throws UnsupportedOperationException.
        if (marker == null) {
            return useCase.createTextItem(title, (mask & 2) != 0 ? null : details, type);
        }
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: invoke");
    }

    // Applies the Kotlin default arguments selected by the mask.
    public static SummaryWidgetContent createSummary$default(BaseSummaryUseCase useCase,
                                                             Money finalPrice,
                                                             Money itemPriceAfterPromos,
                                                             List<SummaryPerGroup> checkouts,
                                                             List<SummaryItem> summary,
                                                             List<SummaryItem> paymentSplit,
                                                             Taxation taxation,
                                                             TaxDetails taxDetails,
                                                             boolean isSubTotal,
                                                             boolean isEligibleForQuickAdd,
                                                             boolean showTaxLabel,
                                                             boolean shouldSplit,
                                                             String savingsInfoButtonUrl,
                                                             SummaryPayment orderDeltas,
                                                             boolean noDeliverySlot,
                                                             SummarySmallOrderChargeData smallOrderChargeData,
                                                             boolean getShowSubtotalsByGroup,
                                                             Money savingByPaymentMethod,
                                                             String loyaltyEarningsMessage,
                                                             boolean showGroupTotals,
                                                             int mask,
                                                             Object marker) {
        // Bits 0x800 to 0x40000 cover the last eight parameters, from savingsInfoButtonUrl to
        // showGroupTotals. They default to null, or to false for noDeliverySlot and true for
        // getShowSubtotalsByGroup and showGroupTotals. The first eleven arguments are always used
        // as passed. For example, mask 0x8000 forces the createCheckoutItem path.
        if (marker == null) {
            return useCase.createSummary(finalPrice, itemPriceAfterPromos, checkouts, summary, paymentSplit, taxation,
                taxDetails, isSubTotal, isEligibleForQuickAdd, showTaxLabel, shouldSplit,
                (mask & 0x800) != 0 ? null : savingsInfoButtonUrl,
                (mask & 0x1000) != 0 ? null : orderDeltas,
                (mask & 0x2000) != 0 ? false : noDeliverySlot,
                (mask & 0x4000) != 0 ? null : smallOrderChargeData,
                (0x8000 & mask) != 0 ? true : getShowSubtotalsByGroup,
                (0x10000 & mask) != 0 ? null : savingByPaymentMethod,
                (0x20000 & mask) != 0 ? null : loyaltyEarningsMessage,
                (mask & 0x40000) != 0 ? true : showGroupTotals);
        }
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: invoke");
    }

    /**
     * Packs the raw arguments into SummaryData. The summary lines are kept only when there are no
     * checkouts; otherwise the per-checkout data is used and the summary argument is ignored.
     */
    public final SummaryData buildSummaryInput(Money finalPrice,
                                               Money itemPriceAfterPromos,
                                               List<SummaryPerGroup> checkouts,
                                               List<SummaryItem> summary,
                                               List<SummaryItem> paymentSplit,
                                               Taxation taxation,
                                               TaxDetails taxDetails,
                                               boolean isSubTotal,
                                               boolean isEligibleForQuickAdd,
                                               boolean showTaxLabel,
                                               boolean shouldSplit,
                                               String savingsInfoButtonUrl,
                                               SummaryPayment orderDeltas,
                                               boolean noDeliverySlot,
                                               SummarySmallOrderChargeData smallOrderChargeData,
                                               Money savingByPaymentMethod,
                                               String loyaltyEarningsMessage,
                                               boolean showGroupTotals) {
        // Subtotal mode needs both flags. isSubTotal=true with shouldSplit=false is not a
        // subtotal, so the final price becomes the headline total.
        boolean finalPriceSubtotal = isSubTotal && shouldSplit;
        Money basketTotals = finalPriceSubtotal ? itemPriceAfterPromos : finalPrice;

        // The two display flags are kept, but the bottom message survives only when noDeliverySlot
        // is true.
        SummarySmallOrderChargeData smallOrderChargeData2 = smallOrderChargeData != null
            ? smallOrderChargeData.copy(
            smallOrderChargeData.getShowLineItemIndependentOfSubtotals(),
            smallOrderChargeData.getShowIconForLineItem(),
            noDeliverySlot
                ? smallOrderChargeData.getBottomComponentMessage()
                : null
        )
            : null;

        // Tax details are dropped unless tax labels are shown, which leaves the factory's tax
        // block empty.
        TaxDetails taxDetails2 = showTaxLabel ? taxDetails : null;

        // Without checkouts the summary lines are split into primary and secondary lists. With
        // checkouts both of those lists are empty.
        if (checkouts.isEmpty()) {
            Pair pair = splitSummaryLines(summary, shouldSplit, isSubTotal);
            List primaryLines = (List) pair.component1();
            List secondaryLines = (List) pair.component2();
            return new SummaryData(CollectionsKt.emptyList(), primaryLines, secondaryLines, paymentSplit, taxDetails2, taxation,
                itemPriceAfterPromos, basketTotals, finalPriceSubtotal, isEligibleForQuickAdd, savingsInfoButtonUrl,
                orderDeltas, shouldSplit, showGroupTotals, showTaxLabel, smallOrderChargeData2, savingByPaymentMethod,
                loyaltyEarningsMessage);
        }
        return new SummaryData(checkouts, CollectionsKt.emptyList(), CollectionsKt.emptyList(), paymentSplit, taxDetails2, taxation, itemPriceAfterPromos,
            basketTotals, finalPriceSubtotal, isEligibleForQuickAdd, savingsInfoButtonUrl, orderDeltas, shouldSplit,
            showGroupTotals, showTaxLabel, smallOrderChargeData2, savingByPaymentMethod, loyaltyEarningsMessage);
    }

    public final SummaryWidgetMapper getMapper() {
        return mapper;
    }

    /**
     * Collects the amount of the first Cancelled payment, the first Failed payment and the gift
     * card payments. Each one becomes null when its show flag is off or it has no amount. Returns
     * null when all three end up null, and otherwise asks the mapper to build the payment summary
     * from the amounts and flags.
     */
    public final SummaryPayment buildPaymentInfo(
        boolean showCancelled,
        boolean showFailed,
        List<? extends PaymentMethod> payments,
        List giftCardPayments,
        boolean showGiftCards) {

        ArrayList<PaymentMethod.Cancelled> cancelledPayments = new ArrayList<>();
        for (PaymentMethod payment : payments) {
            if (payment instanceof PaymentMethod.Cancelled) {
                cancelledPayments.add((PaymentMethod.Cancelled) payment);
            }
        }
        PaymentMethod.Cancelled cancelled = CollectionsKt.firstOrNull(cancelledPayments);
        Money amountForCancelledDeliveries;
        // The null check comes first, so getAmount is never called on a missing payment. The
        // amount is assigned inside the condition and kept only if all three tests fail.
        if (cancelled == null || (amountForCancelledDeliveries = cancelled.getAmount()) == null || !showCancelled) {
            amountForCancelledDeliveries = null;
        }

        ArrayList<PaymentMethod.Failed> failedPayments = new ArrayList<>();
        for (PaymentMethod payment : payments) {
            if (payment instanceof PaymentMethod.Failed) {
                failedPayments.add((PaymentMethod.Failed) payment);
            }
        }
        PaymentMethod.Failed failed = CollectionsKt.firstOrNull(failedPayments);
        Money amountForFailedPayments;
        if (failed == null || (amountForFailedPayments = failed.getAmount()) == null || !showFailed) {
            amountForFailedPayments = null;
        }

        // Gift card amounts come from a separate list, not from payments.
        Money amountForGiftCardPayments = PaymentUtils.findGiftCardAmount(giftCardPayments);
        if (amountForGiftCardPayments == null || !showGiftCards) {
            amountForGiftCardPayments = null;
        }

        return (amountForCancelledDeliveries == null && amountForFailedPayments == null
            && amountForGiftCardPayments == null)
            ? null
            : mapper.buildSummary(
                amountForCancelledDeliveries,
                showCancelled,
                amountForFailedPayments,
                showFailed,
                amountForGiftCardPayments,
                showGiftCards);
    }

    /**
     * forceFinalPrice=true, or hideTaxes=true together with showFloatedPrice=true, picks the
     * display final price. Every other combination picks the plain final price.
     */
    public final Money selectBasketTotal(
        boolean forceFinalPrice, Totals totals, boolean hideTaxes, boolean showFloatedPrice) {
        if (forceFinalPrice) {
            return totals.getDisplayFinalPrice();
        }

        return hideTaxes && showFloatedPrice
            ? totals.getDisplayFinalPrice()
            : totals.getFinalPrice();
    }

    /**
     * Returns null when show is false or the string is empty. When show is true the string must be
     * non-null, or isEmpty throws.
     */
    public final String nonEmptyOrNull(boolean show, String string) {
        if (show) {
            return string.isEmpty()
                ? null
                : string;
        }

        return null;
    }

    /**
     * An empty tax list gives null, so no tax block is built. The note is left null because
     * withTextLabel in the factory sets it later.
     */
    public final TaxDetails createBasketTaxes(Totals totals, List<Tax> taxes) {
        return !taxes.isEmpty()
            ? new TaxDetails(totals.getSubTotal(), null, taxes)
            : null;
    }

    public final SummaryWidgetContent createTextItem(String title,
                                                     CharSequence details,
                                                     BasketTotalPrice.Type type) {
        return modelFactory.createTextItem(title, details, type);
    }

    /**
     * getShowSubtotalsByGroup chooses between two content shapes. The checkout item puts its lines
     * in a grouped or single summary group; the order item puts the raw line lists directly in the
     * content.
     */
    public final SummaryWidgetContent createSummary(Money finalPrice,
                                                    Money itemPriceAfterPromos,
                                                    List<SummaryPerGroup> checkouts,
                                                    List<SummaryItem> summary,
                                                    List<SummaryItem> paymentSplit,
                                                    Taxation taxation,
                                                    TaxDetails taxDetails,
                                                    boolean isSubTotal,
                                                    boolean isEligibleForQuickAdd,
                                                    boolean showTaxLabel,
                                                    boolean shouldSplit,
                                                    String savingsInfoButtonUrl,
                                                    SummaryPayment orderDeltas,
                                                    boolean noDeliverySlot,
                                                    SummarySmallOrderChargeData smallOrderChargeData,
                                                    boolean getShowSubtotalsByGroup,
                                                    Money savingByPaymentMethod,
                                                    String loyaltyEarningsMessage,
                                                    boolean showGroupTotals) {

        SummaryData summaryData = buildSummaryInput(
            finalPrice,
            itemPriceAfterPromos,
            checkouts,
            summary,
            paymentSplit,
            taxation,
            taxDetails,
            isSubTotal,
            isEligibleForQuickAdd,
            showTaxLabel,
            shouldSplit,
            savingsInfoButtonUrl,
            orderDeltas,
            noDeliverySlot,
            smallOrderChargeData,
            savingByPaymentMethod,
            loyaltyEarningsMessage,
            showGroupTotals);
        if (getShowSubtotalsByGroup) {
            return modelFactory.createCheckoutItem(summaryData);
        } else {
            return modelFactory.createOrderItem(summaryData);
        }
    }

    /**
     * Returns the primary lines first and the secondary lines second. Without splitting, every
     * line is primary. With splitting the lines are partitioned, and in subtotal mode the
     * secondary part is discarded.
     */
    public final Pair splitSummaryLines(List summary, boolean shouldSplit, boolean isSubTotal) {
        if (shouldSplit) {
            Pair pair = CartItemPartitions.partitionCartItems(summary, isSubTotal);
            List primaryLines = (List) pair.component1();
            List secondaryLines = (List) pair.component2();
            if (isSubTotal) {
                return new Pair<>(primaryLines, CollectionsKt.emptyList());
            }
            return new Pair<>(primaryLines, secondaryLines);
        }
        return new Pair<>(summary, CollectionsKt.emptyList());
    }
}
