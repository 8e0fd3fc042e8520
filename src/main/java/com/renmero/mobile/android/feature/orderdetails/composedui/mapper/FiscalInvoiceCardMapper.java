/*
 * Decides whether the fiscal invoice card is shown for a placed order by combining the order's
 * status with a feature flag read through the injected use case.
 */
package com.renmero.mobile.android.feature.orderdetails.composedui.mapper;

import com.renmero.mobile.android.core.featureflags.FeatureFlag;
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase;
import com.renmero.mobile.android.core.common.domain.model.order.OrderStatus;
import com.renmero.mobile.android.lib.order.details.domain.model.PlacedOrder;

public final class FiscalInvoiceCardMapper {
    public final IsFeatureEnabledUseCase featureFlags;

    @javax.inject.Inject
    public FiscalInvoiceCardMapper(IsFeatureEnabledUseCase featureFlags) {
        featureFlags.getClass();
        this.featureFlags = featureFlags;
    }

    public final boolean isFiscalInvoiceVisible(PlacedOrder order) {
        order.getClass();
        // Both conditions must hold, and the status test comes first, so the flag is only queried
        // for delivered orders.
        return order.getStatus() == OrderStatus.DELIVERED && featureFlags.isEnabled(FeatureFlag.FISCAL_INVOICE_CARD);
    }
}
