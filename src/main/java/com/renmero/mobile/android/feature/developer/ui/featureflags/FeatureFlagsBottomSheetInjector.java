package com.renmero.mobile.android.feature.developer.ui.featureflags;

/**
 * Hilt_FeatureFlagsBottomSheetFragment.inject casts the n2() result to this type.
 */
public interface FeatureFlagsBottomSheetInjector {
    void inject(FeatureFlagsBottomSheetFragment featureFlagsBottomSheetFragment);
}
