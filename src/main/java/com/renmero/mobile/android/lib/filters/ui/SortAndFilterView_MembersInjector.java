/*
 * Fills the injectable field of a SortAndFilterView. injectMembers pulls an
 * IsFeatureEnabledUseCase from the held Provider and writes it into the view's isFeatureEnabled
 * field through the static helper.
 */
package com.renmero.mobile.android.lib.filters.ui;

import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class SortAndFilterView_MembersInjector implements MembersInjector<SortAndFilterView> {
    private final Provider<IsFeatureEnabledUseCase> isFeatureEnabledUseCaseProvider;

    public SortAndFilterView_MembersInjector(Provider<IsFeatureEnabledUseCase> isFeatureEnabledUseCaseProvider) {
        this.isFeatureEnabledUseCaseProvider = isFeatureEnabledUseCaseProvider;
    }

    @Override
    public void injectMembers(SortAndFilterView instance) {
        // Calls get() afresh on each injection, so whether instances are shared depends on the
        // provider's binding, not on this class.
        injectIsFeatureEnabledUseCase(instance, this.isFeatureEnabledUseCaseProvider.get());
    }

    public static void injectIsFeatureEnabledUseCase(SortAndFilterView instance, IsFeatureEnabledUseCase isFeatureEnabledUseCase) {
        instance.isFeatureEnabled = isFeatureEnabledUseCase;
    }
}
