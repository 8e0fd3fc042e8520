/*
 * Classifies a payment update response DTO as an int code, testing types from the case chosen by
 * the second argument onward: null gives -1, a result DTO 0, a form DTO 1, a session DTO 2,
 * anything else -2.
 */
package com.renmero.mobile.android.feature.updatepayment.data;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.lib.payment.dto.UpdatePaymentFormResponseDto;
import com.renmero.mobile.android.lib.payment.dto.UpdatePaymentResultResponseDto;
import com.renmero.mobile.android.lib.payment.dto.UpdatePaymentSessionResponseDto;

public abstract class PaymentStatusMapper {
    public static int toPaymentResultCode(Object result, int toPaymentResultCode) {
        IndexChecks.checkIndex(toPaymentResultCode, 4);
        if(result == null) {
            return -1;
        }
        // Each case falls through to the type checks after it.
        switch(toPaymentResultCode) {
            case 0:
                if(result instanceof UpdatePaymentResultResponseDto) {
                    return 0;
                }
            // Starting here skips the result DTO test, so with index 1 a result DTO falls through
            // every check and returns -2.
            case 1:
                if(result instanceof UpdatePaymentFormResponseDto) {
                    return 1;
                }
            case 2:
                if(result instanceof UpdatePaymentSessionResponseDto) {
                    return 2;
                }
                return -2;
            // Index 3 has no case, so any non-null object gets -2.
            default:
                return -2;
        }
    }
}
