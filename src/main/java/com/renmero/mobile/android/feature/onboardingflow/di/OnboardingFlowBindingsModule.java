/*
 * Sends OnboardingStateListener requests to MarkOnboardingItemCompletedUseCase app-wide. The seen
 * and next-item bindings live in OnboardingFlowBindModule.
 */
package com.renmero.mobile.android.feature.onboardingflow.di;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@Module
@InstallIn(SingletonComponent.class)
public abstract class OnboardingFlowBindingsModule {
    @Binds
    public abstract com.renmero.mobile.android.lib.onboardingflow.domain.usecase.OnboardingStateListener bindOnboardingStateListener(com.renmero.mobile.android.feature.onboardingflow.domain.usecase.MarkOnboardingItemCompletedUseCase impl);
}
