package com.renmero.mobile.android.feature.developer.ui.featureflags;

/**
 * Identical value to FeatureFlagScreenTags.className; changing one leaves the other unchanged.
 */
public abstract class FeatureFlagsSheetTags {
    // Fully qualified name of the keyed class.
    public static String className = "com.renmero.mobile.android.feature.developer.ui.featureflags.d0";
}
