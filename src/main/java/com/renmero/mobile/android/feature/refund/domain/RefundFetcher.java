/*
 * Routes a refund call for an order id to one of two repositories, chosen on each call by the
 * repository-refactor feature flag. With the flag off, it calls removeItem on the domain-layer
 * repository. With it on, it calls deselectProduct on the data-layer repository.
 */
package com.renmero.mobile.android.feature.refund.domain;

import com.renmero.mobile.android.core.featureflags.FeatureFlag;
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase;
import com.renmero.mobile.android.feature.refund.data.RefundRepository;

public final class RefundFetcher implements RefundRemoteSource {
    /**
     * FLAGS combines the two repositories' flag constants with a bitwise OR.
     */
    public static final int FLAGS = RefundRepository.FLAGS | com.renmero.mobile.android.feature.refund.domain.RefundRepository.NETWORK_FLAGS;
    public final com.renmero.mobile.android.feature.refund.domain.RefundRepository remoteSource;
    public final RefundRepository repository;
    public final IsFeatureEnabledUseCase featureFlags;

    @javax.inject.Inject
    public RefundFetcher(com.renmero.mobile.android.feature.refund.domain.RefundRepository remoteSource, RefundRepository repository,
            IsFeatureEnabledUseCase featureFlags) {
        this.remoteSource = remoteSource;
        this.repository = repository;
        this.featureFlags = featureFlags;
    }

    @Override
    public Object fetchRefund(String orderId, kotlin.coroutines.Continuation continuation) {
        if (featureFlags.invoke(FeatureFlag.SELF_SERVICE_REFUNDS_REPOSITORY_REFACTOR)) {
            return fetchRefundRefactored(orderId, continuation);
        }
        return fetchRefundLegacy(orderId, continuation);
    }

    public final Object fetchRefundLegacy(String orderId, kotlin.coroutines.Continuation continuation) {
        return remoteSource.removeItem(orderId, continuation);
    }

    public final Object fetchRefundRefactored(String orderId, kotlin.coroutines.Continuation continuation) {
        return repository.deselectProduct(orderId, continuation);
    }
}
