/*
 * Contract mapping multi-payment DTOs to domain payment data: one payment info, a charge time from
 * a card info, and card lists built with or without a lock flag.
 */
package com.renmero.mobile.android.lib.payment.mapper;

import com.renmero.mobile.android.core.common.data.datasource.network.dto.MultiPaymentInfoDto;
import com.renmero.mobile.android.core.common.data.datasource.network.dto.MultiPaymentPaymentInfoDto;
import com.renmero.mobile.android.core.common.domain.model.payments.ChargeTime;
import com.renmero.mobile.android.core.common.domain.model.payments.PaymentInfo;

import java.util.List;

public interface PaymentsMapper {
    PaymentInfo mapPaymentInfo(MultiPaymentPaymentInfoDto multiPaymentPaymentInfoDto);

    ChargeTime mapCard(MultiPaymentInfoDto info);

    List mapCards(MultiPaymentInfoDto info);

    List mapCardsWithFlag(MultiPaymentInfoDto info, boolean lockHadDisabled);
}
