package com.renmero.mobile.android.feature.developer.ui.featureflags;

/**
 * Hilt_FeatureFlagsBottomSheetFragment.inject casts the generatedComponent() result to this type.
 */
@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface FeatureFlagsBottomSheetInjector {
    void inject(FeatureFlagsBottomSheetFragment featureFlagsBottomSheetFragment);
}
