/*
 * Picks the payment selection to preselect at checkout. An enabled loyalty group wins, then the
 * preferred method from the list, then the list's first entry, and each is mapped through
 * PaymentSelectionMapper.
 */
package com.renmero.mobile.android.feature.checkout.domain.usecase;

import com.renmero.mobile.android.core.common.datamodel.promoselector.PaymentMethodGroup;
import com.renmero.mobile.android.feature.checkout.domain.mapper.PaymentSelectionMapper;
import com.renmero.mobile.android.lib.paymentselector.PromoSelectorUtils;
import com.renmero.mobile.android.lib.paymentselector.domain.model.PaymentSelection;

import java.util.List;

import kotlin.collections.CollectionsKt;
import javax.inject.Inject;

public final class SelectedPaymentUseCase {
    /**
     * Mirrors PaymentSelectionMapper.DEFAULT_VALUE, which is 0.
     */
    public static final int DEFAULT_MAPPER = PaymentSelectionMapper.DEFAULT_VALUE;
    public final PaymentSelectionMapper paymentMapper;

    @Inject
    public SelectedPaymentUseCase(PaymentSelectionMapper paymentMapper) {
        this.paymentMapper = paymentMapper;
    }

    public final PaymentSelection mapSelectedPayment(List<? extends PaymentMethodGroup> paymentMethods, PaymentMethodGroup.Loyalty loyalty, boolean z) {
        // Loyalty counts only when z is true; a loyalty group with z false is dropped, and
        // selection falls back to the list.
        if (loyalty != null) {
            if (!z) {
                loyalty = null;
            }
            if (loyalty != null) {
                return this.paymentMapper.mapToPaymentSelection(loyalty);
            }
        }
        PaymentMethodGroup preferred = PromoSelectorUtils.findPreferredPaymentMethod(paymentMethods);
        // With no preferred method the first entry is used; an empty list leaves nothing to pick,
        // so the result is null.
        if (preferred == null) {
            preferred = (PaymentMethodGroup) CollectionsKt.firstOrNull(paymentMethods);
        }
        if (preferred != null) {
            return this.paymentMapper.mapToPaymentSelection(preferred);
        }
        return null;
    }
}
