/*
 * Runs the experiment sync behind two interfaces, SyncExperiments and the lib
 * ExperimentRepository, which share one fetch path. When the OPTIMIZLY_INTEGRATION flag is on, it
 * reads the current user id and forwards the map and id to the repository's suspending fetch.
 * Calls follow Kotlin's suspend convention: the continuation is passed through and the suspended
 * marker is returned unchanged. Otherwise the caller gets Unit.
 */
package com.renmero.mobile.android.feature.experiment.domain;

import com.renmero.mobile.android.core.featureflags.FeatureFlag;
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase;
import com.renmero.mobile.android.feature.experiment.data.repository.ExperimentRepository;
import com.renmero.mobile.android.lib.contentexperience.domain.usecase.ContentTitleProvider;
import com.renmero.mobile.android.lib.experiment.domain.usecase.SyncExperiments;

import java.util.Map;

import javax.inject.Inject;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class SyncExperimentsUseCase implements SyncExperiments, com.renmero.mobile.android.lib.experiment.domain.usecase.ExperimentRepository {
    public final IsFeatureEnabledUseCase isFeatureEnabled;
    public final ExperimentRepository repository;
    public final ContentTitleProvider userIdProvider;

    @Inject
    public SyncExperimentsUseCase(ExperimentRepository repository, ContentTitleProvider userIdProvider, IsFeatureEnabledUseCase isFeatureEnabled) {
        this.repository = repository;
        this.userIdProvider = userIdProvider;
        this.isFeatureEnabled = isFeatureEnabled;
    }

    @Override
    public Object fetchExperiments(Map map, Continuation continuation) {
        // With the flag off, the repository is not called and the sync finishes at once with Unit.
        if (this.isFeatureEnabled.isEnabled(FeatureFlag.OPTIMIZLY_INTEGRATION)) {
            String userId = this.userIdProvider.invoke();
            // A null user id is sent as an empty string, so the repository always receives a
            // non-null id.
            Object result = this.repository.fetchExperiments(map, userId == null ? "" : userId, continuation);
            // The IntrinsicsKt.getCOROUTINE_SUSPENDED() value is handed back unchanged; any other result is discarded in favour of
            // Unit.
            if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return result;
            }
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }

    /** The app's experiment sync (lib ExperimentRepository): the same fetch. */
    @Override
    public Object invoke(Map map, Continuation continuation) {
        // invoke and fetchExperiments behave the same, including the flag check.
        return fetchExperiments(map, continuation);
    }
}
