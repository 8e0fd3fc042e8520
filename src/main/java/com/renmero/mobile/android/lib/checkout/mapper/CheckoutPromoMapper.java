/*
 * Declares two converters from DTO to domain model: one for the selected payment method group, one
 * for the payment selector info.
 */
package com.renmero.mobile.android.lib.checkout.mapper;

import com.renmero.mobile.android.core.common.datamodel.promoselector.PaymentSelectorInfo;
import com.renmero.mobile.android.core.common.datamodel.promoselector.PaymentSelectorInfoDto;
import com.renmero.mobile.android.lib.checkout.data.SelectedPaymentMethodGroupDto;
import com.renmero.mobile.android.lib.checkout.model.SelectedPaymentMethodGroup;

public interface CheckoutPromoMapper {

    /**
     * Despite the promo name, both the input and the output are payment method group types.
     */
    SelectedPaymentMethodGroup mapCheckoutPromo(SelectedPaymentMethodGroupDto promo);

    PaymentSelectorInfo mapPromoSelector(PaymentSelectorInfoDto promoSelector);
}
