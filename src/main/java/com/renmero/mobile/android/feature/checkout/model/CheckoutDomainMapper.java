/*
 * Assembles the checkout DiscountCardState from CheckoutSummaryData and BasketItems.
 * buildCheckoutModel builds the loyalty, voucher and payment-check sections from the summary, maps
 * the basket to promo groups through PromoSelectorMapper, and keeps the basket itself in the
 * state. Each section pairs an availability flag, taken from feature flags or loyalty checks, with
 * mapped data. The mapped data is produced even when that flag is off.
 */
package com.renmero.mobile.android.feature.checkout.model;

import com.renmero.mobile.android.core.common.datamodel.loyalty.Loyalty;
import com.renmero.mobile.android.core.common.domain.model.checkout.CheckoutSummaryData;
import com.renmero.mobile.android.core.common.domain.model.checkout.PaymentCheck;
import com.renmero.mobile.android.core.common.domain.model.checkout.PaymentChecks;
import com.renmero.mobile.android.core.featureflags.FeatureFlag;
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase;
import com.renmero.mobile.android.feature.checkout.domain.model.DiscountCardState;
import com.renmero.mobile.android.feature.checkout.ui.model.PaymentCheckUI;
import com.renmero.mobile.android.feature.checkout.ui.paymentchecks.PaymentChecksStrings;
import com.renmero.mobile.android.lib.loyalty.domain.LoyaltyStrings;
import com.renmero.mobile.android.lib.loyalty.domain.usecase.IsLoyaltyAvailableCheck;
import com.renmero.mobile.android.lib.loyalty.domain.usecase.IsLoyaltyUserCheck;
import com.renmero.mobile.android.lib.promoselector.domain.PromoSelectorMapper;
import com.renmero.mobile.android.lib.voucher.model.VoucherListMapper;
import com.renmero.mobile.core.basket.domain.model.BasketItems;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import javax.inject.Inject;

public final class CheckoutDomainMapper {

    public final VoucherListMapper voucherMapper;
    public final IsFeatureEnabledUseCase featureFlags;
    public final PaymentChecksStrings paymentChecksConfig;
    public final PromoSelectorMapper promoMapper;
    public final LoyaltyStrings loyaltyRepository;
    public final IsLoyaltyAvailableCheck isLoyaltyEnabled;
    public final IsLoyaltyUserCheck isLoyaltyBlocked;

    @Inject
    public CheckoutDomainMapper(LoyaltyStrings loyaltyRepository, VoucherListMapper voucherMapper, IsFeatureEnabledUseCase isFeatureEnabled, PaymentChecksStrings paymentChecksConfig, PromoSelectorMapper promoMapper, IsLoyaltyAvailableCheck isLoyaltyEnabled, IsLoyaltyUserCheck isLoyaltyBlocked) {
        this.loyaltyRepository = loyaltyRepository;
        this.voucherMapper = voucherMapper;
        this.featureFlags = isFeatureEnabled;
        this.paymentChecksConfig = paymentChecksConfig;
        this.promoMapper = promoMapper;
        this.isLoyaltyEnabled = isLoyaltyEnabled;
        this.isLoyaltyBlocked = isLoyaltyBlocked;
    }

    public final DiscountCardState buildCheckoutModel(CheckoutSummaryData checkoutSummaryData, BasketItems basketItems) {
        return new DiscountCardState(
                buildLoyaltyModel(checkoutSummaryData),
                buildVoucherModel(checkoutSummaryData),
                buildPaymentModel(checkoutSummaryData.getPaymentChecks()),
                promoMapper.mapToPromoGroups(basketItems),
                basketItems
        );
    }


    public final DiscountCardState.LoyaltyState buildLoyaltyModel(CheckoutSummaryData checkoutSummaryData) {
        Loyalty loyalty;
        // Loyalty is available only when isLoyaltyAvailable passes. The third flag is always false
        // here, and the redeemed value is null when the summary has no Loyalty.
        return new DiscountCardState.LoyaltyState(
                isLoyaltyAvailable(),
                loyaltyRepository.mapCheckout(checkoutSummaryData),
                false,
                (loyalty = checkoutSummaryData.getLoyalty()) != null ? loyalty.getRedeemed() : null
        );
    }

    public final DiscountCardState.PaymentChecksState buildPaymentModel(PaymentChecks paymentChecks) {
        boolean isPaymentChecksEnabled = isPaymentChecksEnabled();

        // Only the checks in getChecksUsedInOrder().getRedeemed() become UI rows, in iteration
        // order. The full PaymentChecks object is passed along unchanged beside them.
        Iterable<PaymentCheck> checks = (Iterable<PaymentCheck>) paymentChecks.getChecksUsedInOrder().getRedeemed();
        // collectionSizeOrDefault sizes the list to the collection's size, or to 10 when checks is
        // not a Collection.
        ArrayList<PaymentCheckUI> modifiedChecks = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(checks, 10));
        Iterator<PaymentCheck> iterator = checks.iterator();

        while (iterator.hasNext()) {
            PaymentCheck paymentCheck = iterator.next();

            // Each row pairs the check with the text for its amount, so two checks with equal
            // amounts still get separate rows. An empty redeemed list yields an empty row list.
            String selectedText = paymentChecksConfig
                    .getSelectedAmountText(paymentCheck.getAmount());
            modifiedChecks.add(new PaymentCheckUI(paymentCheck, selectedText));
        }
        // The enabled flag is computed before mapping and does not filter rows, so a disabled
        // section still carries every redeemed check.
        return new DiscountCardState.PaymentChecksState(isPaymentChecksEnabled, paymentChecks, modifiedChecks);
    }

    public final DiscountCardState.VouchersState buildVoucherModel(CheckoutSummaryData checkoutSummaryData) {
        // Multiple vouchers depend on the MULTIPLE_VOUCHERS flag alone, and the trailing flag is
        // always false here.
        return new DiscountCardState.VouchersState(
                featureFlags.isEnabled(FeatureFlag.MULTIPLE_VOUCHERS),
                voucherMapper.mapVouchers(checkoutSummaryData),
                false
        );
    }

    public final boolean isLoyaltyAvailable() {
        // Returns true only when isLoyaltyEnabled returns true and isLoyaltyBlocked returns false.
        // For example, true and true gives false.
        return isLoyaltyEnabled.invoke() && !isLoyaltyBlocked.invoke();
    }

    public static final int FEATURE_FLAGS = PaymentChecksStrings.$stable;

    public final boolean isPaymentChecksEnabled() {
        // Payment checks count as enabled only with PAYMENT_CHECKS on and
        // PAYMENT_CHECKS_REARCHITECTURE off, so turning on the rearchitecture flag disables this
        // section.
        return featureFlags.isEnabled(FeatureFlag.PAYMENT_CHECKS) && !featureFlags.isEnabled(FeatureFlag.PAYMENT_CHECKS_REARCHITECTURE);
    }
}
