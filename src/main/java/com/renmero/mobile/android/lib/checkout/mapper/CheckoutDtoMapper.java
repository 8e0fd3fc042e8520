/*
 * Declares the mapper between checkout domain models and DTOs. It builds the checkout request and
 * payment method payloads. It also turns server responses such as Braintree info, completion, 3DS
 * challenge, summaries, terms and restrictions into domain results. checkoutRequest$default fills
 * in omitted arguments by mask bit.
 */
package com.renmero.mobile.android.lib.checkout.mapper;

import com.renmero.mobile.android.core.common.domain.model.checkout.CheckoutSummaryData;
import com.renmero.mobile.android.lib.checkout.data.CartCheckoutSummaryDto;
import com.renmero.mobile.android.lib.checkout.data.CartCheckoutSummaryV2Dto;
import com.renmero.mobile.android.lib.checkout.data.CheckoutBraintreeDto;
import com.renmero.mobile.android.lib.checkout.data.CheckoutCompleteDto;
import com.renmero.mobile.android.lib.checkout.data.PaymentMethodUpdateDto;
import com.renmero.mobile.android.lib.checkout.data.PspWeb3DSChallengeRequestedDto;
import com.renmero.mobile.android.lib.checkout.data.ShippingGroupTypeDto;
import com.renmero.mobile.android.lib.checkout.data.TermsAndConditionsDto;
import com.renmero.mobile.android.lib.checkout.domain.model.CheckoutResult;
import com.renmero.mobile.android.lib.checkout.domain.model.CheckoutRestrictions;
import com.renmero.mobile.android.lib.checkout.domain.model.ExtendedTermsAndConditions;
import com.renmero.mobile.android.lib.checkout.model.SelectedPaymentMethodGroup;
import com.renmero.mobile.android.lib.checkout.model.payment.CheckoutDto;
import com.renmero.mobile.core.basket.data.datasource.network.dto.CartCheckoutRestrictionsDto;

import java.util.List;

import kotlin.collections.CollectionsKt;


public interface CheckoutDtoMapper {

    /**
     * Each mask bit stands for one argument, in order: 1 paymentToken, 2 paymentMethods (set to an
     * empty list), 4 verifyMode (set to true), 8 shippingAddressId, 0x10 billingAddressId, 0x20
     * deliveryToken, 0x40 parameterToken and 0x80 orderId. Every argument not given another value
     * becomes null. For example, mask 0x06 keeps paymentToken, replaces paymentMethods with an
     * empty list and sets verifyMode to true.
     */
    static CheckoutDto checkoutRequest$default(CheckoutDtoMapper mapper, String paymentToken, List paymentMethods,
            boolean verifyMode, String shippingAddressId, String billingAddressId, String deliveryToken,
            String parameterToken, String orderId, int mask, Object marker) {
        if (marker == null) {
            return mapper.checkoutRequest((mask & 1) != 0 ? null : paymentToken,
                    (mask & 2) != 0 ? CollectionsKt.emptyList() : paymentMethods, (mask & 4) != 0 ? true : verifyMode,
                    (mask & 8) != 0 ? null : shippingAddressId, (mask & 0x10) != 0 ? null : billingAddressId,
                    (mask & 0x20) != 0 ? null : deliveryToken, (mask & 0x40) != 0 ? null : parameterToken,
                    (mask & 0x80) != 0 ? null : orderId);
        }
        // Any non-null marker throws UnsupportedOperationException without calling the mapper.
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: checkoutRequest");
    }

    CheckoutDto checkoutRequest(String paymentToken, List paymentMethods, boolean verifyMode,
            String shippingAddressId, String billingAddressId, String deliveryToken, String parameterToken,
            String orderId);

    CheckoutDto mapPaymentMethod(String shippingAddressId, String paymentToken, String parameterToken);

    ShippingGroupTypeDto mapPaymentRequest(String type);

    CheckoutResult.BraintreeInfo mapCheckoutResult(CheckoutBraintreeDto dto);

    /**
     * Overloaded by a variant that takes a SelectedPaymentMethodGroup and returns a
     * PaymentMethodUpdateDto; the call is resolved by argument type.
     */
    CheckoutResult.Complete mapCheckoutModel(CheckoutCompleteDto completeDto, boolean first, boolean second);

    /**
     * Overloaded by a variant that takes the V2 summary DTO; both produce CheckoutSummaryData.
     */
    CheckoutSummaryData mapCheckoutDetails(CartCheckoutSummaryDto checkoutSummaryDto);

    CheckoutSummaryData mapCheckoutDetails(CartCheckoutSummaryV2Dto checkoutSummaryDto);

    /**
     * Judge these methods by their types rather than their names: this one turns a
     * TermsAndConditionsDto into ExtendedTermsAndConditions, and the next two take restrictions
     * and a 3DS challenge.
     */
    ExtendedTermsAndConditions mapDeliveryTime(TermsAndConditionsDto termsAndConditionsDto);

    CheckoutRestrictions mapPaymentCard(CartCheckoutRestrictionsDto restrictions);

    CheckoutResult mapAddress(PspWeb3DSChallengeRequestedDto challengeRequestedDto);

    /**
     * Returns a list for a single code string.
     */
    List mapErrorCodes(String code);

    PaymentMethodUpdateDto mapCheckoutModel(SelectedPaymentMethodGroup checkoutModel);
}
