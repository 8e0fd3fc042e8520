/*
 * Holds six startup use cases for configuration, authentication and feature-flag syncing, injected
 * together and exposed through getters. Each is null-checked at construction and stored in a final
 * field, so the holder never changes after creation.
 */
package com.renmero.mobile.android.feature.startup.init;

import com.renmero.mobile.android.core.featureflags.domain.usecase.syncfeatureswithserver.SyncFeaturesWithServerCoroutineUseCase;
import com.renmero.mobile.android.core.featureflags.domain.usecase.syncfeatureswithserver.SyncFeaturesWithServerUseCase;
import com.renmero.mobile.android.lib.auth.domain.usecase.FetchTokenUseCase;
import com.renmero.mobile.android.lib.auth.domain.usecase.ObserveAuthStateUseCase;
import com.renmero.mobile.android.lib.config.domain.usecase.ConfigFlowUseCase;
import com.renmero.mobile.android.lib.config.domain.usecase.SuspendConfigUseCase;
import javax.inject.Inject;

public final class StartupConfigUseCases {
    /**
     * Field names differ from the types: authUseCase is the FetchTokenUseCase and sessionUseCase
     * the ObserveAuthStateUseCase.
     */
    public final FetchTokenUseCase authUseCase;
    public final SuspendConfigUseCase configUseCase;
    /**
     * Two feature sync use cases are kept: syncFeaturesUseCase is the coroutine variant,
     * syncFeatureFlagsUseCase the other.
     */
    public final SyncFeaturesWithServerCoroutineUseCase syncFeaturesUseCase;
    public final ObserveAuthStateUseCase sessionUseCase;
    public final SyncFeaturesWithServerUseCase syncFeatureFlagsUseCase;
    /**
     * configRefreshUseCase is the ConfigFlowUseCase, distinct from the SuspendConfigUseCase held
     * in configUseCase.
     */
    public final ConfigFlowUseCase configRefreshUseCase;

    @Inject
    public StartupConfigUseCases(FetchTokenUseCase fetchTokenUseCase, SuspendConfigUseCase suspendConfigUseCase, SyncFeaturesWithServerCoroutineUseCase syncFeaturesWithServerCoroutineUseCase, ObserveAuthStateUseCase observeAuthStateUseCase, SyncFeaturesWithServerUseCase syncFeaturesWithServerUseCase, ConfigFlowUseCase configFlowUseCase) {
        // getClass() on each argument throws NullPointerException on null before any field is
        // assigned, so a partly filled object is never built.
        fetchTokenUseCase.getClass();
        suspendConfigUseCase.getClass();
        syncFeaturesWithServerCoroutineUseCase.getClass();
        observeAuthStateUseCase.getClass();
        syncFeaturesWithServerUseCase.getClass();
        configFlowUseCase.getClass();
        this.authUseCase = fetchTokenUseCase;
        this.configUseCase = suspendConfigUseCase;
        this.syncFeaturesUseCase = syncFeaturesWithServerCoroutineUseCase;
        this.sessionUseCase = observeAuthStateUseCase;
        this.syncFeatureFlagsUseCase = syncFeaturesWithServerUseCase;
        this.configRefreshUseCase = configFlowUseCase;
    }

    /**
     * Getters return the stored instances unchanged; each getter's name matches its field, not its
     * type.
     */
    public final ConfigFlowUseCase getConfigRefreshUseCase() {
        return this.configRefreshUseCase;
    }

    public final SyncFeaturesWithServerUseCase getSyncFeatureFlagsUseCase() {
        return this.syncFeatureFlagsUseCase;
    }

    public final SuspendConfigUseCase getConfigUseCase() {
        return this.configUseCase;
    }

    public final SyncFeaturesWithServerCoroutineUseCase getSyncFeaturesUseCase() {
        return this.syncFeaturesUseCase;
    }

    public final ObserveAuthStateUseCase getSessionUseCase() {
        return this.sessionUseCase;
    }

    public final FetchTokenUseCase getAuthUseCase() {
        return this.authUseCase;
    }
}
