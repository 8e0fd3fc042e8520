/*
 * Fetches the refund data for an order and its date, and picks the source on every call from the
 * repository-refactor feature flag. With the flag off, it calls fetchRefundRequestView on the
 * network-layer repository. With it on, it calls fetchRefundConfig on the data-layer repository.
 * Both paths receive the same arguments and continuation.
 */
package com.renmero.mobile.android.feature.refund.domain;

import com.renmero.mobile.android.core.featureflags.FeatureFlag;
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase;
import com.renmero.mobile.android.feature.refund.data.RefundRepository;
import com.renmero.mobile.android.lib.refund.domain.RefundDataSource;

import java.time.ZonedDateTime;

public final class RefundNetworkRepository implements RefundDataSource {
    /**
     * FLAGS ORs the data repository's FLAGS with the network repository's mapperFlags.
     */
    public static final int FLAGS = RefundRepository.FLAGS | com.renmero.mobile.android.feature.refund.network.RefundRepository.mapperFlags;
    public final com.renmero.mobile.android.feature.refund.network.RefundRepository networkSource;
    public final RefundRepository repository;
    public final IsFeatureEnabledUseCase featureFlags;

    @javax.inject.Inject
    public RefundNetworkRepository(com.renmero.mobile.android.feature.refund.network.RefundRepository networkSource, RefundRepository repository,
            IsFeatureEnabledUseCase featureFlags) {
        this.networkSource = networkSource;
        this.repository = repository;
        this.featureFlags = featureFlags;
    }

    @Override
    public Object fetchRefund(String orderId, ZonedDateTime orderDate, kotlin.coroutines.Continuation continuation) {
        if (featureFlags.invoke(FeatureFlag.SELF_SERVICE_REFUNDS_REPOSITORY_REFACTOR)) {
            return fetchRefactored(orderId, orderDate, continuation);
        }
        return fetchLegacy(orderId, orderDate, continuation);
    }

    public final Object fetchLegacy(String orderId, ZonedDateTime orderDate, kotlin.coroutines.Continuation continuation) {
        return networkSource.fetchRefundRequestView(orderId, orderDate, continuation);
    }

    public final Object fetchRefactored(String orderId, ZonedDateTime orderDate, kotlin.coroutines.Continuation continuation) {
        return repository.fetchRefundConfig(orderId, orderDate, continuation);
    }
}
