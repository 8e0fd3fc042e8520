/*
 * Converts the payment service session DTO into the domain PspSession, formatting the amount with
 * AmountFormatter and mapping nested DTOs through the helper methods. The 3-D Secure action
 * becomes a nullable Boolean. Optional nested blocks such as the 3-D Secure payload, card holder
 * context, frontend context and address map to null when missing. Client token, PSP name, vault
 * flag, nonce and operation type are copied as they are.
 */
package com.renmero.mobile.android.feature.paymentprovider.braintree.data;

import app.core.si;

import com.renmero.mobile.android.core.common.data.payment.CardHolderContextDto;
import com.renmero.mobile.android.core.common.data.payment.FrontendContextDto;
import com.renmero.mobile.android.core.common.data.payment.PaymentMethodsConfigDto;
import com.renmero.mobile.android.core.common.data.payment.PspSessionDto;
import com.renmero.mobile.android.core.common.data.payment.ThreeDSecureInfoPayloadDto;
import com.renmero.mobile.android.core.common.domain.model.payments.CardHolderContext;
import com.renmero.mobile.android.core.common.domain.model.payments.FrontendContext;
import com.renmero.mobile.android.core.common.domain.model.payments.PaymentMethodsConfig;
import com.renmero.mobile.android.core.common.domain.model.payments.PspSession;
import com.renmero.mobile.android.core.common.domain.model.payments.RequiredAuthenticationAction;
import com.renmero.mobile.android.core.common.domain.model.payments.ThreeDSecureInfoPayload;

import org.jetbrains.annotations.NotNull;
import javax.inject.Inject;

public final class PaymentMapper implements com.renmero.mobile.android.lib.paymentprovider.data.PaymentMapper {
    /**
     * Supplies the amount string, so a blank or invalid amount reaches PspSession as "0.00".
     */
    public final AmountFormatter formatter;

    @Inject
    public PaymentMapper(@NotNull AmountFormatter formatter) {
        this.formatter = formatter;
    }

    @NotNull
    @Override
    public PspSession map(@NotNull PspSessionDto dto) {
        String clientToken = dto.getClientToken();
        String pspName = dto.getPspName();
        String amount = this.formatter.formatAmount(dto.getAmount());
        // The three-way authentication action is reduced to a nullable Boolean; see
        // mapThreeDsMode.
        Boolean threeDsMode = mapThreeDsMode(dto.getRequiredAuthenticationAction());
        Boolean vaultManager = dto.getVaultManager();
        // The payment methods config is mapped without a null check, unlike the 3-D Secure payload
        // below.
        PaymentMethodsConfig paymentMethodsConfig = mapAddress(dto.getPaymentMethodsConfig());
        ThreeDSecureInfoPayloadDto paymentInfo = dto.getThreeDSecureInfoPayload();
        // Argument order must match the PspSession constructor: token, PSP name, amount, 3-D
        // Secure mode, vault flag, config, payload, nonce, operation type.
        return new PspSession(clientToken, pspName, amount, threeDsMode, vaultManager, paymentMethodsConfig, paymentInfo != null ? mapPaymentInfo(paymentInfo) : null, dto.getNonce(), dto.getOperationType());
    }

    /**
     * Copies the card holder fields one to one; only the nested address is optional.
     */
    public final CardHolderContext mapPaymentMethod(CardHolderContextDto dto) {
        String email = dto.getEmail();
        String fullName = dto.getFullName();
        String firstName = dto.getFirstName();
        String lastName = dto.getLastName();
        String phoneNumber = dto.getPhoneNumber();
        CardHolderContextDto.AddressDto address = dto.getAddress();
        // The address is built from country code, postal code, city code, first address line and
        // address name, in that order.
        CardHolderContext.Address mappedAddress = address != null ? new CardHolderContext.Address(address.getCountryCode(), address.getPostalCode(), address.getCityCode(), address.getAddressLine1(), address.getAddressName()) : null;
        return new CardHolderContext(email, fullName, firstName, lastName, phoneNumber, mappedAddress);
    }

    /**
     * Carries only user agent and IP address into the domain model.
     */
    public final FrontendContext mapPaymentDetails(FrontendContextDto dto) {
        return new FrontendContext(dto.getUserAgent(), dto.getIpAddress());
    }

    /**
     * Keeps the PSP name and the Apple Pay and PayPal enabled flags.
     */
    public final PaymentMethodsConfig mapAddress(PaymentMethodsConfigDto dto) {
        return new PaymentMethodsConfig(dto.getPspName(), dto.isApplePayEnabled(), dto.isPaypalEnabled());
    }

    /**
     * SKIP gives null, REQUEST gives false and ENFORCE gives true, so callers must tell null apart
     * from false.
     */
    public final Boolean mapThreeDsMode(RequiredAuthenticationAction requiredAuthenticationAction) {
        switch (requiredAuthenticationAction) {
            case SKIP:
                return null;
            case REQUEST:
                return Boolean.FALSE;
            case ENFORCE:
                return Boolean.TRUE;
            default:
                // Any other value calls si.a and falls back to null.
                si.a();
                return null;
        }
    }

    /**
     * Card holder and frontend contexts are each mapped only when present; the SCA exemption is
     * passed through unchanged.
     */
    public final ThreeDSecureInfoPayload mapPaymentInfo(ThreeDSecureInfoPayloadDto dto) {
        CardHolderContextDto cardHolderContext = dto.getCardHolderContext();
        CardHolderContext cardHolderContextMapPaymentMethod = cardHolderContext != null ? mapPaymentMethod(cardHolderContext) : null;
        FrontendContextDto frontendContext = dto.getFrontendContext();
        return new ThreeDSecureInfoPayload(cardHolderContextMapPaymentMethod, frontendContext != null ? mapPaymentDetails(frontendContext) : null, dto.getScaExemption());
    }
}
