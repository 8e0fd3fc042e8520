/*
 * Builds the checkout payment selector state in three steps. First, the selector info's method
 * groups and wallet methods are split into available, expired and unavailable lists. Next, a
 * selection is picked from those lists, together with the loyalty details, the waiting flag and
 * the previous reference. Finally, the same lists are mapped for display. The three injected
 * collaborators run in that fixed order inside buildSelectorState, which returns a
 * PaymentFlowResult in the Select state on every call.
 */
package com.renmero.mobile.android.feature.checkout.ui.summary;

import com.renmero.mobile.android.core.common.datamodel.promoselector.PaymentMethodGroup;
import com.renmero.mobile.android.core.common.datamodel.promoselector.PaymentSelectorInfo;
import com.renmero.mobile.android.feature.checkout.domain.model.PaymentSelectionLists;
import com.renmero.mobile.android.feature.checkout.domain.usecase.PaymentMethodSelector;
import com.renmero.mobile.android.feature.checkout.domain.usecase.WalletItemsMapper;
import com.renmero.mobile.android.feature.checkout.ui.mapper.PaymentMethodUiMapper;
import com.renmero.mobile.android.feature.checkout.ui.summary.model.PaymentFlowResult;
import com.renmero.mobile.android.feature.checkout.ui.summary.model.SelectionState;
import com.renmero.mobile.android.lib.paymentselector.domain.model.PaymentSelection;
import javax.inject.Inject;

public final class SelectorStateFactory {

    /**
     * REQUIRED_FLAGS is the bitwise OR of constants from the three collaborator classes. Nothing
     * in this class reads it.
     */
    public static final int REQUIRED_FLAGS =
            PaymentMethodUiMapper.defaultCount |
                    PaymentMethodSelector.DEFAULT_MAPPER_ID |
                    WalletItemsMapper.ITEM_FLAGS;

    public final WalletItemsMapper selectorUseCase;
    public final PaymentMethodSelector buildUseCase;
    public final PaymentMethodUiMapper viewMapper;

    @Inject
    public SelectorStateFactory(
            WalletItemsMapper selectorUseCase,
            PaymentMethodSelector buildUseCase,
            PaymentMethodUiMapper viewMapper) {
        this.selectorUseCase = selectorUseCase;
        this.buildUseCase = buildUseCase;
        this.viewMapper = viewMapper;
    }

    public final PaymentFlowResult buildSelectorState(
            PaymentSelectorInfo selectorInfo,
            PaymentMethodGroup.Loyalty loyaltyPaymentDetails,
            boolean isWaitingForPrimer,
            String previousReference,
            PaymentSelection paymentFlowSelection) {
        SummaryFormatKt.logPaymentFlow("InternalSelector");
        // selectorInfo and its wallet info are dereferenced directly, so both must be non-null.
        // The lists built here feed both the selection and the display mapping, so the two stay
        // consistent.
        PaymentSelectionLists inputs = this.selectorUseCase.buildWalletItems(
                selectorInfo.getPaymentMethodGroups(),
                selectorInfo.getWalletInfo().getPaymentMethods());
        // The selection must come after the wallet items are built, because it consumes their
        // three lists.
        PaymentSelection selection = this.buildUseCase.selectPaymentMethod(
                selectorInfo,
                loyaltyPaymentDetails,
                isWaitingForPrimer,
                previousReference,
                inputs.getAvailable(),
                inputs.getExpired(),
                inputs.getUnavailable(),
                paymentFlowSelection);
        // The view mapper reuses the same inputs object and receives the internal-wallet display
        // flag. The returned state is fixed to SelectionState.Select.
        return new PaymentFlowResult(
                selection,
                this.viewMapper.mapPaymentMethods(inputs, selectorInfo.isInternalWalletDisplayable()),
                SelectionState.Select);
    }
}
