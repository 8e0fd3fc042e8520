/*
 * Contract that converts a PspSessionDto from the data layer into the domain PspSession model.
 */
package com.renmero.mobile.android.lib.paymentprovider.data;

import com.renmero.mobile.android.core.common.data.payment.PspSessionDto;
import com.renmero.mobile.android.core.common.domain.model.payments.PspSession;

public interface PaymentMapper {

    PspSession map(PspSessionDto dto);
}
