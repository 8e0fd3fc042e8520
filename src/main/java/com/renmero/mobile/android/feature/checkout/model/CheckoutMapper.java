/*
 * Converts payment-check DTOs from the basket and from the user's checks into checkout domain
 * models. toCheckout pairs the user's owned checks (mapSummary) with the checks applied to and
 * removed from the basket (mapCheckoutGroups). mapCheckout builds the V2 form, keeping only ids
 * and amounts, and adds the rejected checks. mapItems is the shared PaymentCheckDto converter used
 * for each list. The class holds no state.
 */
package com.renmero.mobile.android.feature.checkout.model;

import com.renmero.mobile.android.core.common.domain.model.checkout.AppliedPaymentCheck;
import com.renmero.mobile.android.core.common.domain.model.checkout.ChecksUsedInOrder;
import com.renmero.mobile.android.core.common.domain.model.checkout.PaymentCheck;
import com.renmero.mobile.android.core.common.domain.model.checkout.PaymentCheckReference;
import com.renmero.mobile.android.core.common.domain.model.checkout.PaymentChecks;
import com.renmero.mobile.android.core.common.domain.model.checkout.SimplifiedPaymentChecks;
import com.renmero.mobile.android.core.common.domain.model.checkout.UserOwnedChecks;
import com.renmero.mobile.android.lib.checkout.data.AppliedPaymentCheckV2Dto;
import com.renmero.mobile.android.lib.checkout.data.BasketPaymentChecksV2Dto;
import com.renmero.mobile.android.lib.checkout.data.RejectedPaymentCheckV2Dto;
import com.renmero.mobile.android.lib.checkout.data.RemovedPaymentCheckV2Dto;
import com.renmero.mobile.core.basket.data.datasource.network.dto.BasketPaymentChecksDto;
import com.renmero.mobile.core.basket.data.datasource.network.dto.PaymentCheckDto;
import com.renmero.mobile.core.basket.data.datasource.network.dto.PaymentChecksDto;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import javax.inject.Inject;

public final class CheckoutMapper {
    @Inject
    public CheckoutMapper() {
    }

    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
    }

    /**
     * checkoutDto must be non-null because mapCheckoutGroups dereferences it. A null
     * paymentChecksDto only makes the summary null.
     */
    public PaymentChecks toCheckout(PaymentChecksDto paymentChecksDto, BasketPaymentChecksDto checkoutDto) {
        return new PaymentChecks(mapSummary(paymentChecksDto), mapCheckoutGroups(checkoutDto));
    }

    /**
     * Produces one PaymentCheck per DTO in the same order, copying id, amount, expiry date and
     * remaining-to-apply as they are. Empty input gives an empty list.
     */
    public List<PaymentCheck> mapItems(List<PaymentCheckDto> dto) {
        List<PaymentCheck> items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(dto, 10));
        for (PaymentCheckDto checkDto : dto) {
            items.add(new PaymentCheck(checkDto.getPaymentCheckId(), checkDto.getPaymentCheckAmount(), checkDto.getExpiryDate(), checkDto.getRemainingToApply()));
        }
        return items;
    }

    public ChecksUsedInOrder mapCheckoutGroups(BasketPaymentChecksDto basketPaymentChecksDto) {
        // The applied list comes first and the removed list second, as ChecksUsedInOrder expects
        // them in that order.
        return new ChecksUsedInOrder(mapItems(basketPaymentChecksDto.getAppliedPaymentChecks()), mapItems(basketPaymentChecksDto.getRemovedPaymentChecks()));
    }

    public SimplifiedPaymentChecks mapCheckout(BasketPaymentChecksV2Dto checksV2Dto, PaymentChecksDto paymentChecksDto) {
        // The applied and removed lists are iterated without a null test, so only the rejected
        // list may be null.
        List<AppliedPaymentCheckV2Dto> applied = checksV2Dto.getAppliedPaymentChecks();
        List<AppliedPaymentCheck> appliedChecks = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(applied, 10));
        for (AppliedPaymentCheckV2Dto check : applied) {
            appliedChecks.add(new AppliedPaymentCheck(check.getPaymentCheckId(), check.getPaymentCheckAmount()));
        }
        List<RemovedPaymentCheckV2Dto> removed = checksV2Dto.getRemovedPaymentChecks();
        List<PaymentCheckReference> removedChecks = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(removed, 10));
        for (RemovedPaymentCheckV2Dto check : removed) {
            // A removed check keeps only its id; its amount is dropped.
            removedChecks.add(new PaymentCheckReference(check.getPaymentCheckId()));
        }
        List<RejectedPaymentCheckV2Dto> checks = checksV2Dto.getRejectedPaymentChecks();
        List<PaymentCheckReference> rejectedChecks;
        if (checks != null) {
            rejectedChecks = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(checks, 10));
            for (RejectedPaymentCheckV2Dto check : checks) {
                rejectedChecks.add(new PaymentCheckReference(check.getPaymentCheckId()));
            }
        } else {
            rejectedChecks = null;
        }
        // A null rejected list is replaced by CollectionsKt.emptyList() and never passed on as null. The summary can
        // still be null.
        return new SimplifiedPaymentChecks(appliedChecks, removedChecks, rejectedChecks != null ? rejectedChecks : CollectionsKt.emptyList(), mapSummary(paymentChecksDto));
    }

    public UserOwnedChecks mapSummary(PaymentChecksDto paymentChecksDto) {
        // A null DTO yields a null summary, which both toCheckout and mapCheckout pass on
        // unchanged.
        if (paymentChecksDto == null) return null;
        // The max redeem amount is copied as is, followed by the available checks and then the
        // unavailable checks.
        return new UserOwnedChecks(paymentChecksDto.getMaxRedeemAmount(), mapItems(paymentChecksDto.getAvailablePaymentChecks()), mapItems(paymentChecksDto.getUnavailablePaymentChecks()));
    }
}
