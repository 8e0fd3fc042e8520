package com.renmero.mobile.android.lib.paymentselector.ui.mapper;

import com.renmero.mobile.android.core.common.datamodel.promoselector.PaymentMethodGroup;
import com.renmero.mobile.android.lib.paymentselector.ui.model.PaymentMethodGroupUiModel;

public interface PromoModelMapper {
    /**
     * Builds the UI model for one payment method group.
     */
    PaymentMethodGroupUiModel mapGroup(PaymentMethodGroup paymentMethodGroup);
}
