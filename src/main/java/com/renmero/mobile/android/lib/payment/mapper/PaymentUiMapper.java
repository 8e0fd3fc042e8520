/*
 * Contract mapping a list of payment methods to a payment UI model, plus a static bridge that
 * fills in showAdjustments when the caller leaves it out.
 */
package com.renmero.mobile.android.lib.payment.mapper;

import com.renmero.mobile.android.lib.payment.ui.PaymentUiModel;

import java.util.List;


public interface PaymentUiMapper {
    PaymentUiModel mapToUiModel(List paymentsInfo, boolean showAdjustments);

    // Default-argument bridge: bit 2 of the mask means showAdjustments was left out
    static PaymentUiModel mapToUiModelDefault(PaymentUiMapper mapper, List list, boolean showAdjustments, int mask, java.lang.Object marker) {
        // A non-null marker means a super call, which this bridge rejects by throwing.
        if (marker == null) {
            if ((mask & 2) != 0) {
                showAdjustments = false;
            }
            return mapper.mapToUiModel(list, showAdjustments);
        }
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: map");
    }
}
