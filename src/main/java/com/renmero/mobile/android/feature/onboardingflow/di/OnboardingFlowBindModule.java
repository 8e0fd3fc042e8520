/*
 * OnboardingFlowBindingsModule binds the state listener. A type bound in both modules would fail
 * the build, because both install into the same component.
 */
package com.renmero.mobile.android.feature.onboardingflow.di;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

/** The onboarding flow use cases, bound to the lib.onboardingflow interfaces. */
@Module
@InstallIn(SingletonComponent.class)
public abstract class OnboardingFlowBindModule {
    @Binds
    abstract com.renmero.mobile.android.lib.onboardingflow.domain.usecase.OnboardingResultListener bindOnboardingResultListener(com.renmero.mobile.android.feature.onboardingflow.domain.usecase.MarkOnboardingItemSeenUseCase impl);

    @Binds
    abstract com.renmero.mobile.android.lib.onboardingflow.domain.usecase.OnboardingStepUseCase bindOnboardingStepUseCase(com.renmero.mobile.android.feature.onboardingflow.domain.usecase.NextOnboardingItemUseCase impl);
}
