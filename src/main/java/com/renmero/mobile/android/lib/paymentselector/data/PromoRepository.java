/*
 * Contract that builds a domain PaymentMethodGroup from a PaymentMethodGroupV2Dto and a promo id
 * string.
 */
package com.renmero.mobile.android.lib.paymentselector.data;

import com.renmero.mobile.android.core.common.datamodel.promoselector.PaymentMethodGroup;
import com.renmero.mobile.android.core.common.datamodel.promoselector.PaymentMethodGroupV2Dto;

public interface PromoRepository {

    PaymentMethodGroup getPromo(PaymentMethodGroupV2Dto type, String promoId);
}
