package com.renmero.mobile.android.feature.developer.ui.featureflags;

/**
 * Same string as FeatureFlagsSheetTags.className; the field is mutable, not final.
 */
public abstract class FeatureFlagScreenTags {
    // Fully qualified name of the keyed class.
    public static String className = "com.renmero.mobile.android.feature.developer.ui.featureflags.d0";
}
