/*
 * Builds the checkout summary widget content from a CheckoutSummaryData by gathering totals,
 * summary lines, taxes, payment split, loyalty redemption and earnings, then handing them all to
 * the inherited createSummary$default. Feature flags read through IsFeatureEnabledUseCase switch
 * individual parts on or off, config supplies the savings info link, and the mapper and model
 * factory passed to the base class do the final shaping. The helper methods only pick or filter
 * summary items and decide whether a payment summary section exists.
 */
package com.renmero.mobile.android.feature.checkout.domain.usecase;

import com.renmero.mobile.android.core.common.domain.model.TaxDetails;
import com.renmero.mobile.android.core.common.domain.model.checkout.CheckoutSummaryData;
import com.renmero.mobile.android.core.common.datamodel.loyalty.Loyalty;
import com.renmero.mobile.android.core.common.datamodel.loyalty.LoyaltyAmount;
import com.renmero.mobile.android.core.common.domain.Taxation;
import com.renmero.mobile.android.core.common.domain.model.SummaryItem;
import com.renmero.mobile.android.core.featureflags.FeatureFlag;
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase;
import com.renmero.mobile.android.lib.config.model.ConfigModel;
import com.renmero.mobile.android.lib.loyalty.domain.usecase.EarningsSummaryFormatter;
import com.renmero.mobile.android.lib.loyalty.domain.usecase.IsLoyaltyUserCheck;
import com.renmero.mobile.android.lib.summarywidget.mapper.SummaryWidgetMapper;
import com.renmero.mobile.android.lib.summarywidget.model.SummaryModelFactory;
import com.renmero.mobile.android.lib.summarywidget.model.SummaryPayment;
import com.renmero.mobile.android.lib.summarywidget.model.SummarySmallOrderChargeData;
import com.renmero.mobile.android.lib.summarywidget.model.SummaryWidgetContent;
import com.renmero.mobile.android.lib.summarywidget.usecase.BaseSummaryUseCase;
import com.renmero.mobile.android.lib.summarywidget.usecase.CheckoutSummaryBuilder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.joda.money.Money;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import javax.inject.Inject;

public final class CheckoutSummaryWidgetUseCase extends BaseSummaryUseCase implements CheckoutSummaryBuilder {

    @NotNull
    public final ConfigModel config;

    @NotNull
    public final IsFeatureEnabledUseCase featureFlags;

    @NotNull
    public final IsLoyaltyUserCheck loyaltyEnabledUseCase;

    @NotNull
    public final EarningsSummaryFormatter loyaltyPointsUseCase;
    public static final int SUMMARY_FLAGS = BaseSummaryUseCase.BASE_FLAGS | EarningsSummaryFormatter.$stable;

    @Inject
    public CheckoutSummaryWidgetUseCase(@NotNull IsFeatureEnabledUseCase featureFlags, @NotNull IsLoyaltyUserCheck loyaltyEnabledUseCase, @NotNull ConfigModel config, @NotNull EarningsSummaryFormatter loyaltyPointsUseCase, @NotNull SummaryWidgetMapper mapper, @NotNull SummaryModelFactory summaryModelFactory) {
        super(mapper, summaryModelFactory);
        this.featureFlags = featureFlags;
        this.loyaltyEnabledUseCase = loyaltyEnabledUseCase;
        this.config = config;
        this.loyaltyPointsUseCase = loyaltyPointsUseCase;
    }

    /**
     * Each call re-reads the loyalty check and every feature flag, so the output follows the
     * current flag state; PAYMENT_CHECKS_REARCHITECTURE is queried twice, once for the loyalty
     * section and once for the basket total. showBreakdown and showSavings pass straight through,
     * showPaymentSummary decides whether a loyalty payment section exists, and
     * includeSmallOrderCharge only controls filtering of summary items.
     */
    @Override
    @NotNull
    public SummaryWidgetContent buildCheckout(@NotNull CheckoutSummaryData checkoutSummary, boolean showBreakdown, boolean showSavings, boolean showPaymentSummary, boolean includeSmallOrderCharge) {
        boolean loyaltyEnabled = this.loyaltyEnabledUseCase.invoke();
        IsFeatureEnabledUseCase isFeatureEnabledUseCase = this.featureFlags;
        FeatureFlag[] flags = {FeatureFlag.PAYMENT_CHECKS_REARCHITECTURE};
        // Passes a copy of the one-element flag array to the varargs isEnabled overload.
        boolean paymentChecksEnabled = isFeatureEnabledUseCase.isEnabled(Arrays.copyOf(flags, flags.length));
        boolean giftCardsDev = this.featureFlags.isEnabled(FeatureFlag.GIFT_CARDS_DEV);
        // selectBasketTotal comes from the base class and picks a total using loyalty status and
        // two rearchitecture flags, whereas orderTotal below is always the item price after
        // promotions.
        Money basketTotal = selectBasketTotal(loyaltyEnabled, checkoutSummary.getTotals(), this.featureFlags.isEnabled(FeatureFlag.CHECKOUT_SUMMARY_REARCHITECTURE), this.featureFlags.isEnabled(FeatureFlag.PAYMENT_CHECKS_REARCHITECTURE));
        Money orderTotal = checkoutSummary.getTotals().getItemPriceAfterPromos();
        List summaryPerGroups = checkoutSummary.getSummaryPerGroups();
        List<SummaryItem> filterSmallOrderCharge = filterSmallOrderCharge((List) checkoutSummary.getSummary(), includeSmallOrderCharge);
        List paymentSplit = checkoutSummary.getPaymentSplit();
        Taxation taxation = checkoutSummary.getTotals().getTaxation();
        TaxDetails taxDetails = createBasketTaxes(checkoutSummary.getTotals(), (List) checkoutSummary.getTaxes());
        boolean taxNotes = this.featureFlags.isEnabled(FeatureFlag.TAX_NOTES);
        boolean subTotals = this.featureFlags.isEnabled(FeatureFlag.SUB_TOTALS);
        // The savings link is not used directly but passed through the inherited nonEmptyOrNull
        // together with the SAVING_INFO_BANNER flag.
        String savingsInfojUrl = nonEmptyOrNull(this.featureFlags.isEnabled(FeatureFlag.SAVING_INFO_BANNER), this.config.getSavingsInfoUrl());
        CheckoutSummaryData.PaymentCheckoutSummary paymentCheckoutSummary = checkoutSummary.getPaymentCheckoutSummary();
        Loyalty loyalty = checkoutSummary.getLoyalty();
        LoyaltyAmount totalRedeemed;
        // Redeemed money is null when there is no loyalty data or no total redeemed, so neither
        // level is dereferenced when missing.
        SummaryPayment loyaltySummarySection = createLoyaltySummary(showPaymentSummary, paymentCheckoutSummary, (loyalty == null || (totalRedeemed = loyalty.getTotalRedeemed()) == null) ? null : totalRedeemed.getMoney(), loyaltyEnabled, paymentChecksEnabled, giftCardsDev);
        boolean smallOrderForCart = this.featureFlags.isEnabled(FeatureFlag.SMALL_ORDER_CHARGE_FOR_CART);
        // The small order charge state is fixed here rather than derived from the summary data.
        SummarySmallOrderChargeData smallOrderChargeState = new SummarySmallOrderChargeData(true, true, null);
        // Reads from the full summary list, not the filtered one.
        Money savingsByPaymentMethod = getSavingsByPaymentMethod((List) checkoutSummary.getSummary());
        EarningsSummaryFormatter earningsSummaryFormatter = this.loyaltyPointsUseCase;
        Loyalty earningsLoyalty = checkoutSummary.getLoyalty();
        // Earnings are formatted from the loyalty earnings, or from null when loyalty data is
        // absent; the formatter decides what null produces.
        return BaseSummaryUseCase.createSummary$default(this, basketTotal, orderTotal, summaryPerGroups, filterSmallOrderCharge, paymentSplit, taxation, taxDetails, showBreakdown, showSavings, taxNotes, subTotals, savingsInfojUrl, loyaltySummarySection, smallOrderForCart, smallOrderChargeState, false, savingsByPaymentMethod, earningsSummaryFormatter.formatEarnings(earningsLoyalty != null ? earningsLoyalty.getEarnings() : null), false, 294912, null);
    }

    /**
     * Returns null when showPaymentSummary is false, so no payment section is built; otherwise the
     * mapper builds it from the payment checkout summary, the redeemed amount, which may be null,
     * and the three flags.
     */
    @Nullable
    public final SummaryPayment createLoyaltySummary(boolean showPaymentSummary, CheckoutSummaryData.PaymentCheckoutSummary paymentCheckoutSummary, Money redeemedMoney, boolean paymentLoyaltyEnabled, boolean paymentChecksEnabled, boolean giftCardsDev) {
        if (showPaymentSummary) {
            return getMapper().buildCheckoutSummary(paymentCheckoutSummary, redeemedMoney, paymentLoyaltyEnabled, paymentChecksEnabled, giftCardsDev);
        }
        return null;
    }

    /**
     * Returns the amount of the first item whose kind is SavingsByPaymentMethod, or null when
     * there is none, including for an empty list; for items [another kind, SavingsByPaymentMethod
     * 5, SavingsByPaymentMethod 3] it returns 5 and ignores the later one.
     */
    @Nullable
    public final Money getSavingsByPaymentMethod(List<SummaryItem> list) {
        Object summaryItem;
        Iterator<SummaryItem> it = list.iterator();
        while (true) {
            if (!it.hasNext()) {
                summaryItem = null;
                break;
            }
            summaryItem = it.next();
            if (((SummaryItem) summaryItem).getKind() == SummaryItem.ChargeKind.SavingsByPaymentMethod) {
                break;
            }
        }
        SummaryItem matchingItem = (SummaryItem) summaryItem;
        if (matchingItem != null) {
            return matchingItem.getAmount();
        }
        return null;
    }

    /**
     * When includeSmallOrderCharge is true the same list instance comes back unchanged; otherwise
     * a new list keeps every item except those of kind SmallOrderCharge in their original order,
     * so [A, SmallOrderCharge, B] becomes [A, B].
     */
    @NotNull
    public final List<SummaryItem> filterSmallOrderCharge(List<SummaryItem> list, boolean includeSmallOrderCharge) {
        if (includeSmallOrderCharge) {
            return list;
        }
        ArrayList<SummaryItem> filtered = new ArrayList<>();
        for (SummaryItem item : list) {
            if (item.getKind() != SummaryItem.ChargeKind.SmallOrderCharge) {
                filtered.add(item);
            }
        }
        return filtered;
    }
}
