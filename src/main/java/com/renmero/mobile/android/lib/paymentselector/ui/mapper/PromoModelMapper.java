/*
 * Maps a datamodel PaymentMethodGroup to the ui model class of the same simple name.
 */
package com.renmero.mobile.android.lib.paymentselector.ui.mapper;

import com.renmero.mobile.android.core.common.datamodel.promoselector.PaymentMethodGroup;

public interface PromoModelMapper {
    com.renmero.mobile.android.lib.paymentselector.ui.model.PaymentMethodGroup mapGroup(PaymentMethodGroup paymentMethodGroup);
}
