package com.renmero.mobile.android.lib.checkout.mapper;

import com.renmero.mobile.android.core.common.data.datasource.network.dto.UnavailableItemDto;
import com.renmero.mobile.android.core.common.data.datasource.network.dto.checkout.PaymentMethodDto;
import com.renmero.mobile.android.core.common.domain.model.checkout.CheckoutSummaryData;
import com.renmero.mobile.android.core.common.ui.payment.PspWeb3DSChallenge;
import com.renmero.mobile.android.lib.checkout.data.CartCheckoutSummaryDto;
import com.renmero.mobile.android.lib.checkout.data.CartCheckoutSummaryV2Dto;
import com.renmero.mobile.android.lib.checkout.data.CheckoutBraintreeDto;
import com.renmero.mobile.android.lib.checkout.data.CheckoutCompleteDto;
import com.renmero.mobile.android.lib.checkout.data.ConsentDataDto;
import com.renmero.mobile.android.lib.checkout.data.PaymentMethodUpdateDto;
import com.renmero.mobile.android.lib.checkout.data.PspWeb3DSChallengeRequestedDto;
import com.renmero.mobile.android.lib.checkout.data.RequestPaymentCheckDto;
import com.renmero.mobile.android.lib.checkout.data.SelectedPaymentMethodGroupDto;
import com.renmero.mobile.android.lib.checkout.data.ShippingGroupTypeDto;
import com.renmero.mobile.android.lib.checkout.data.TermsAndConditionsDto;
import com.renmero.mobile.android.lib.checkout.domain.model.CheckoutResult;
import com.renmero.mobile.android.lib.checkout.domain.model.CheckoutRestrictions;
import com.renmero.mobile.android.lib.checkout.domain.model.Consent;
import com.renmero.mobile.android.lib.checkout.domain.model.ExtendedTermsAndConditions;
import com.renmero.mobile.android.lib.checkout.model.SelectedPaymentMethodGroup;
import com.renmero.mobile.android.lib.checkout.model.payment.CheckoutDto;
import com.renmero.mobile.android.lib.paymentprovider.data.PaymentMapper;
import com.renmero.mobile.android.lib.slot.mapper.UnavailableItemDtoMapper;
import com.renmero.mobile.core.basket.data.datasource.network.dto.CartCheckoutRestrictionsDto;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import kotlin.collections.CollectionsKt;

/**
 * Builds the checkout requests and maps the checkout responses. The PSP session and the unavailable
 * items go through the injected mappers.
 */
public final class CheckoutDtoMapperImpl implements CheckoutDtoMapper {

    public final PaymentMapper pspSessionMapper;
    public final UnavailableItemDtoMapper unavailableItemMapper;

    @Inject
    public CheckoutDtoMapperImpl(PaymentMapper pspSessionMapper, UnavailableItemDtoMapper unavailableItemMapper) {
        this.pspSessionMapper = pspSessionMapper;
        this.unavailableItemMapper = unavailableItemMapper;
    }

    /**
     * The place-order request: the payment method (nonce as instrument, group, type, save flag and
     * financing provider), the payment check ids and the billing address. The device data has no
     * field in the request.
     */
    @Override
    public CheckoutDto checkoutRequest(String paymentMethodGroupId, List paymentCheckIds, boolean toSave,
            String paymentType, String financingProviderId, String nonce, String deviceData,
            String billingAddressId) {
        PaymentMethodDto paymentMethod = new PaymentMethodDto(nonce, toSave, paymentType, paymentMethodGroupId,
                new PaymentMethodDto.InstallmentsOptionsDto(null, financingProviderId));
        return new CheckoutDto(null, paymentMethod, (List<String>) paymentCheckIds, billingAddressId);
    }

    /** The quick-add request: its slot and cart, and the billing address. */
    @Override
    public CheckoutDto mapPaymentMethod(String slotId, String cartId, String billingAddressId) {
        return new CheckoutDto(new CheckoutDto.QuickAddDto(slotId, cartId), null, null, billingAddressId);
    }

    @Override
    public ShippingGroupTypeDto mapPaymentRequest(String type) {
        return new ShippingGroupTypeDto(type);
    }

    @Override
    public CheckoutResult.BraintreeInfo mapCheckoutResult(CheckoutBraintreeDto dto) {
        return new CheckoutResult.BraintreeInfo(dto.getParameterToken(), pspSessionMapper.map(dto.getPspSession()));
    }

    /** Not written yet: the order-placed response needs mappers for most of its 25 fields. */
    @Override
    public CheckoutResult.Complete mapCheckoutModel(CheckoutCompleteDto completeDto, boolean first, boolean second) {
        throw new UnsupportedOperationException("mapCheckoutModel(CheckoutCompleteDto) is not written yet");
    }

    /** Not written yet: the summary needs mappers for most of its 30 fields. */
    @Override
    public CheckoutSummaryData mapCheckoutDetails(CartCheckoutSummaryDto checkoutSummaryDto) {
        throw new UnsupportedOperationException("mapCheckoutDetails(CartCheckoutSummaryDto) is not written yet");
    }

    @Override
    public CheckoutSummaryData mapCheckoutDetails(CartCheckoutSummaryV2Dto checkoutSummaryDto) {
        throw new UnsupportedOperationException("mapCheckoutDetails(CartCheckoutSummaryV2Dto) is not written yet");
    }

    /** Consents without content are dropped; a consent has a link only when both its text and target are given. */
    @Override
    public ExtendedTermsAndConditions mapDeliveryTime(TermsAndConditionsDto termsAndConditionsDto) {
        List<Consent> consents = new ArrayList<>();
        for (ConsentDataDto consent : termsAndConditionsDto.getTermsAndConditions()) {
            if (consent.hasContent()) {
                Consent.Link link = consent.getLinkText() != null && consent.getLink() != null
                        ? new Consent.Link(consent.getLinkText(), consent.getLink()) : null;
                consents.add(new Consent(consent.getPreLinkText(), link, consent.getPostLinkText()));
            }
        }
        return new ExtendedTermsAndConditions(termsAndConditionsDto.getGdprPrivacyPolicyUrl(), consents);
    }

    @Override
    public CheckoutRestrictions mapPaymentCard(CartCheckoutRestrictionsDto restrictions) {
        List<Object> items = new ArrayList<>();
        for (UnavailableItemDto item : restrictions.getUnavailableItems()) {
            items.add(unavailableItemMapper.mapUnavailableItem(item));
        }
        return new CheckoutRestrictions(items, restrictions.getCartSplitRequired());
    }

    @Override
    public CheckoutResult mapAddress(PspWeb3DSChallengeRequestedDto dto) {
        return new CheckoutResult.PspWeb3DSChallenge(new PspWeb3DSChallenge(dto.getPsp(), dto.getPspWebUrl(),
                dto.getSuccessRedirect(), dto.getSuccessParam(), dto.getErrorRedirect(), dto.getCancelledRedirect()));
    }

    /** The payment check to request; none without an id. */
    @Override
    public List mapErrorCodes(String code) {
        return code != null ? CollectionsKt.listOf(new RequestPaymentCheckDto(code)) : CollectionsKt.emptyList();
    }

    @Override
    public PaymentMethodUpdateDto mapCheckoutModel(SelectedPaymentMethodGroup checkoutModel) {
        return new PaymentMethodUpdateDto(new SelectedPaymentMethodGroupDto(checkoutModel.getPaymentMethodGroupId(),
                checkoutModel.getFinancingProviderId()));
    }
}
