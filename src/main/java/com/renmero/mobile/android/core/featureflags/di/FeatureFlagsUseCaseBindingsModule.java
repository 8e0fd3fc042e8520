/*
 * Application-wide Hilt bindings for the feature-flag use cases. Each @Binds method maps one
 * interface to its implementation, so callers inject the interface and Dagger builds the class
 * behind it. A second binding for any of these interfaces elsewhere in the singleton graph would
 * clash with these at compile time.
 */
package com.renmero.mobile.android.core.featureflags.di;

import com.renmero.mobile.android.core.common.domain.usecase.loyalty.LoyaltyCondition;
import com.renmero.mobile.android.core.featureflags.domain.usecase.getenabledfeatures.GetEnabledFeaturesUseCase;
import com.renmero.mobile.android.core.featureflags.domain.usecase.getenabledfeatures.GetEnabledFeaturesUseCaseImpl;
import com.renmero.mobile.android.core.featureflags.domain.usecase.loyalty.LoyaltyEnabledUseCase;
import com.renmero.mobile.android.core.featureflags.domain.usecase.syncfeatureswithserver.FeatureFlagsSyncer;
import com.renmero.mobile.android.core.featureflags.domain.usecase.syncfeatureswithserver.SyncFeaturesWithServerCoroutineUseCase;
import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@Module
@InstallIn(SingletonComponent.class)
public abstract class FeatureFlagsUseCaseBindingsModule {
    @Binds
    public abstract com.renmero.mobile.android.core.featureflags.domain.usecase.clearuserfeatures.ClearUserFeaturesUseCase bindClearUserFeaturesUseCase(com.renmero.mobile.android.core.featureflags.domain.usecase.clearuserfeatures.ClearUserFeaturesUseCaseImpl impl);

    @Binds
    public abstract com.renmero.mobile.android.core.featureflags.domain.usecase.getfeaturesmatchingquery.GetFeaturesMatchingQueryUseCase bindGetFeaturesMatchingQueryUseCase(com.renmero.mobile.android.core.featureflags.domain.usecase.getfeaturesmatchingquery.GetFeaturesMatchingQueryUseCaseImpl impl);

    @Binds
    public abstract com.renmero.mobile.android.core.featureflags.domain.usecase.updateuserfeature.UpdateUserFeatureUseCase bindUpdateUserFeatureUseCase(com.renmero.mobile.android.core.featureflags.domain.usecase.updateuserfeature.UpdateUserFeatureUseCaseImpl impl);

    /**
     * Code that asks for the common LoyaltyCondition is served by the feature-flag
     * LoyaltyEnabledUseCase.
     */
    @Binds
    public abstract LoyaltyCondition bindLoyaltyCondition(LoyaltyEnabledUseCase impl);

    /**
     * The suspending sync use case is served by FeatureFlagsSyncer.
     */
    @Binds
    public abstract SyncFeaturesWithServerCoroutineUseCase bindSyncFeaturesWithServerCoroutineUseCase(FeatureFlagsSyncer impl);

    @Binds
    public abstract GetEnabledFeaturesUseCase bindGetEnabledFeaturesUseCase(GetEnabledFeaturesUseCaseImpl impl);

    @Binds
    public abstract com.renmero.mobile.android.core.featureflags.domain.usecase.isuserfeaturetogglingenabled.IsUserFeatureTogglingEnabledUseCase bindIsUserFeatureTogglingEnabledUseCase(com.renmero.mobile.android.core.featureflags.domain.usecase.isuserfeaturetogglingenabled.IsUserFeatureTogglingEnabledUseCaseImpl impl);
}
