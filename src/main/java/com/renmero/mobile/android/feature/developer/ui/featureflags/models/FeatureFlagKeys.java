/*
 * Builds per-flag keys by appending a fixed suffix to the flag name: "beta" gives "beta_id",
 * "beta_title", "beta_description", "beta_switch" and "beta_cookie".
 */
package com.renmero.mobile.android.feature.developer.ui.featureflags.models;

public final class FeatureFlagKeys {

    public static final FeatureFlagKeys INSTANCE = new FeatureFlagKeys();

    /**
     * A null name yields "null_id", because Java concatenation prints null.
     */
    public final String idKey(String str) {
        return str + "_id";
    }

    public final String titleKey(String str) {
        return str + "_title";
    }

    public final String descriptionKey(String str) {
        return str + "_description";
    }

    public final String switchKey(String str) {
        return str + "_switch";
    }

    public final String cookieKey(String str) {
        return str + "_cookie";
    }
}
