/*
 * Binds two settings-feature use cases to lib.settings interfaces in the singleton graph, so code
 * that depends only on FetchSettings or RefreshSettings receives them.
 */
package com.renmero.mobile.android.feature.settings.di;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

/** The marketing onboarding use case, bound as lib.settings FetchSettings. */
@Module
@InstallIn(SingletonComponent.class)
public abstract class SettingsBindModule {
    @Binds
    abstract com.renmero.mobile.android.lib.settings.domain.usecase.FetchSettings bindFetchSettings(com.renmero.mobile.android.feature.settings.domain.usecase.MarketingOnboardingUseCase impl);

    /**
     * RefreshSettings is served by the consent dialog use case, a class apart from the
     * FetchSettings one above.
     */
    @Binds
    abstract com.renmero.mobile.android.lib.settings.domain.usecase.RefreshSettings bindRefreshSettings(com.renmero.mobile.android.feature.settings.domain.usecase.MarketingConsentDialogUseCase impl);
}
