/*
 * Returns the current refund request config and chooses its source on every call from the
 * repository-refactor feature flag. With the flag on, it asks the data-layer repository to publish
 * its cached config, then reads the config from its state flow. With it off, it asks the
 * domain-layer repository to load the config, then reads its config flow.
 */
package com.renmero.mobile.android.feature.refund.domain;

import com.renmero.mobile.android.core.featureflags.FeatureFlag;
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase;
import com.renmero.mobile.android.feature.refund.data.RefundRepository;
import com.renmero.mobile.android.feature.refund.domain.model.RefundRequestConfig;

public final class CurrentRefundProvider implements RefundGetter {
    public static final int FLAGS = RefundRepository.FLAGS | com.renmero.mobile.android.feature.refund.domain.RefundRepository.NETWORK_FLAGS;
    public final com.renmero.mobile.android.feature.refund.domain.RefundRepository remoteSource;
    public final RefundRepository repository;
    public final IsFeatureEnabledUseCase featureFlags;

    @javax.inject.Inject
    public CurrentRefundProvider(com.renmero.mobile.android.feature.refund.domain.RefundRepository remoteSource, RefundRepository repository,
            IsFeatureEnabledUseCase featureFlags) {
        this.remoteSource = remoteSource;
        this.repository = repository;
        this.featureFlags = featureFlags;
    }

    public final RefundRequestConfig getLegacyRefund() {
        // The flow is read right after loadConfig returns, so the result is whatever value the
        // flow holds at that moment.
        remoteSource.loadConfig();
        return remoteSource.getConfigFlow().getValue();
    }

    public final RefundRequestConfig getRefactoredRefund() {
        repository.publishCachedConfig();
        return repository.getStateFlow().getValue().getConfig();
    }

    @Override
    public RefundRequestConfig invoke() {
        if (featureFlags.invoke(FeatureFlag.SELF_SERVICE_REFUNDS_REPOSITORY_REFACTOR)) {
            return getRefactoredRefund();
        }
        return getLegacyRefund();
    }
}
