/*
 * Turns the creation state's product and selections into a SelectRefundItemRequest and hands it to
 * one of two repositories. The request is built before the feature flag is read, so both routes
 * receive an identical request. With the repository-refactor flag on, the request goes to
 * selectProduct on the data-layer repository. With it off, it goes to selectItem on the
 * domain-layer repository.
 */
package com.renmero.mobile.android.feature.refund.domain;

import com.renmero.mobile.android.core.featureflags.FeatureFlag;
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase;
import com.renmero.mobile.android.feature.refund.data.RefundRepository;
import com.renmero.mobile.android.feature.refund.domain.model.SelectRefundItemRequest;
import com.renmero.mobile.android.feature.refund.ui.model.ProductRefundCreationState;

public final class SubmitRefundUseCase implements RefundSubmitter {
    public static final int FLAGS = RefundRepository.FLAGS | com.renmero.mobile.android.feature.refund.domain.RefundRepository.NETWORK_FLAGS;
    public final com.renmero.mobile.android.feature.refund.domain.RefundRepository remoteSource;
    public final RefundRepository repository;
    public final IsFeatureEnabledUseCase featureFlags;

    @javax.inject.Inject
    public SubmitRefundUseCase(com.renmero.mobile.android.feature.refund.domain.RefundRepository remoteSource, RefundRepository repository,
            IsFeatureEnabledUseCase featureFlags) {
        this.remoteSource = remoteSource;
        this.repository = repository;
        this.featureFlags = featureFlags;
    }

    @Override
    public Object submit(ProductRefundCreationState creationState, String comment, kotlin.coroutines.Continuation continuation) {
        // The constructor takes product, quantity, category, reason and then comment. The comment
        // comes from the caller, not from the creation state.
        SelectRefundItemRequest request = new SelectRefundItemRequest(creationState.getProduct(),
                creationState.getSelectedQuantity(), creationState.getSelectedCategory(),
                creationState.getSelectedReason(), comment);
        // The flag is evaluated on every submit, and the delegate's return value is passed back
        // unchanged along with the continuation.
        if (featureFlags.invoke(FeatureFlag.SELF_SERVICE_REFUNDS_REPOSITORY_REFACTOR)) {
            return submitRefactored(request, continuation);
        }
        return submitLegacy(request, continuation);
    }

    public final Object submitLegacy(SelectRefundItemRequest request, kotlin.coroutines.Continuation continuation) {
        return remoteSource.selectItem(request, continuation);
    }

    public final Object submitRefactored(SelectRefundItemRequest request, kotlin.coroutines.Continuation continuation) {
        return repository.selectProduct(request, continuation);
    }
}
