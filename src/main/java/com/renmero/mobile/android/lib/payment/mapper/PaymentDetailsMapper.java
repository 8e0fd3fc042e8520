/*
 * Contract mapping three update-payment responses (form, result and session) to their matching
 * PaymentUpdateResult variants, through methods named for bank, wallet and scheme details.
 */
package com.renmero.mobile.android.lib.payment.mapper;

import com.renmero.mobile.android.lib.payment.dto.UpdatePaymentFormResponseDto;
import com.renmero.mobile.android.lib.payment.dto.UpdatePaymentResultResponseDto;
import com.renmero.mobile.android.lib.payment.dto.UpdatePaymentSessionResponseDto;
import com.renmero.mobile.android.lib.payment.model.PaymentUpdateResult;

public interface PaymentDetailsMapper {

    PaymentUpdateResult.UpdatePaymentFormResponse mapBankDetails(UpdatePaymentFormResponseDto response);

    PaymentUpdateResult.UpdatePaymentResultResponse mapWalletDetails(UpdatePaymentResultResponseDto response);

    PaymentUpdateResult.UpdatePaymentSessionResponse mapSchemeDetails(UpdatePaymentSessionResponseDto response);

}
