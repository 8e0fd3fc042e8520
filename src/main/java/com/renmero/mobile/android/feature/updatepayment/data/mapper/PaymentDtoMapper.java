/*
 * Implements PaymentDetailsMapper by turning three payment update response DTOs into their
 * PaymentUpdateResult counterparts. Session responses keep the parameter token and have the PSP
 * session converted by the injected PaymentMapper; result responses keep only the payment id; form
 * responses copy the PSP web URL and the success, error and cancelled redirect data.
 */
package com.renmero.mobile.android.feature.updatepayment.data.mapper;

import com.renmero.mobile.android.lib.payment.dto.UpdatePaymentFormResponseDto;
import com.renmero.mobile.android.lib.payment.dto.UpdatePaymentResultResponseDto;
import com.renmero.mobile.android.lib.payment.dto.UpdatePaymentSessionResponseDto;
import com.renmero.mobile.android.lib.payment.mapper.PaymentDetailsMapper;
import com.renmero.mobile.android.lib.payment.model.PaymentUpdateResult;
import com.renmero.mobile.android.lib.paymentprovider.data.PaymentMapper;

import javax.inject.Inject;

public final class PaymentDtoMapper implements PaymentDetailsMapper {

    public final PaymentMapper paymentProviderData;

    @Inject
    public PaymentDtoMapper(PaymentMapper paymentProviderData) {
        this.paymentProviderData = paymentProviderData;
    }

    @Override
    public PaymentUpdateResult.UpdatePaymentSessionResponse mapSchemeDetails(UpdatePaymentSessionResponseDto responseDto) {
        // Only this mapping uses paymentProviderData; the PSP session goes through it instead of
        // being passed on as is.
        return new PaymentUpdateResult.UpdatePaymentSessionResponse(responseDto.getParameterToken(), paymentProviderData.map(responseDto.getPspSession()));
    }

    @Override
    public PaymentUpdateResult.UpdatePaymentResultResponse mapWalletDetails(UpdatePaymentResultResponseDto responseDto) {
        return new PaymentUpdateResult.UpdatePaymentResultResponse(responseDto.getPaymentId());
    }

    @Override
    public PaymentUpdateResult.UpdatePaymentFormResponse mapBankDetails(UpdatePaymentFormResponseDto responseDto) {
        // Argument order must match the constructor: web URL, success redirect, success parameter,
        // error redirect, cancelled redirect.
        return new PaymentUpdateResult.UpdatePaymentFormResponse(responseDto.getPspWebUrl(), responseDto.getSuccessRedirect(), responseDto.getSuccessParam(),
                responseDto.getErrorRedirect(), responseDto.getCancelledRedirect());
    }
}
