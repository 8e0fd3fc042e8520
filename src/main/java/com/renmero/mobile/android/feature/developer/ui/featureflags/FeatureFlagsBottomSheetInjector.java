package com.renmero.mobile.android.feature.developer.ui.featureflags;

/**
 * Hilt_FeatureFlagsBottomSheetFragment.inject casts the generatedComponent() result to this type.
 */
public interface FeatureFlagsBottomSheetInjector {
    void inject(FeatureFlagsBottomSheetFragment featureFlagsBottomSheetFragment);
}
